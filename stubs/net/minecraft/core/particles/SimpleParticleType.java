// Stand-in for the host's SimpleParticleType (plain, for running the mod outside the game).
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(String name) {
        super(name);
    }

    public SimpleParticleType m_6012_() { return this; }
}
