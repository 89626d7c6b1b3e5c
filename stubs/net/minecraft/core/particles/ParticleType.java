// Stand-in for the host's ParticleType.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    public final String name;

    protected ParticleType(String name) {
        this.name = name;
    }
}
