// Stand-in for the host's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(of("ambient.cave"));
    public static final SoundEvent f_11699_ = of("block.bell.use");
    public static final SoundEvent f_11871_ = of("entity.experience_orb.pickup");
    public static final SoundEvent f_11914_ = of("block.fire.extinguish");
    public static final SoundEvent f_12321_ = of("entity.player.burp");
    public static final SoundEvent f_12512_ = of("entity.tnt.primed");
    public static final SoundEvent f_144243_ = of("block.amethyst_block.chime");
    public static final SoundEvent f_11877_ = of("entity.egg.throw");

    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation(name)); }
}
