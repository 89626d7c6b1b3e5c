// Stand-in for the host's Fluids.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.FluidTags;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(Set.of()) { };
    public static final FlowingFluid f_76192_ = new FlowingFluid(Set.of(FluidTags.f_13131_));
    public static final FlowingFluid f_76193_ = new FlowingFluid(Set.of(FluidTags.f_13131_));
    public static final FlowingFluid f_76194_ = new FlowingFluid(Set.of(FluidTags.f_13132_));
    public static final FlowingFluid f_76195_ = new FlowingFluid(Set.of(FluidTags.f_13132_));
}
