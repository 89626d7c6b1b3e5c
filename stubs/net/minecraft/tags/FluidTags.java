// Stand-in for the host's FluidTags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class FluidTags {
    public static final TagKey<Fluid> f_13131_ = new TagKey<>(new ResourceLocation("water"));
    public static final TagKey<Fluid> f_13132_ = new TagKey<>(new ResourceLocation("lava"));
}
