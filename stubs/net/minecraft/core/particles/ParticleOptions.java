// Stand-in for the host's ParticleOptions (plain, for running the mod outside the game).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
