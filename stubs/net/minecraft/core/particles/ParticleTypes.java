// Stand-in for the host's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>("item") { };
    public static final SimpleParticleType f_123753_ = new SimpleParticleType("item_slime");
    public static final SimpleParticleType f_123756_ = new SimpleParticleType("lava");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke");
    public static final SimpleParticleType f_123772_ = new SimpleParticleType("bubble_pop");
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("crit");
}
