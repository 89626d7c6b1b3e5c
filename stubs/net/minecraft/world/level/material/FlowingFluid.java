// Stand-in for the host's FlowingFluid.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class FlowingFluid extends Fluid {
    public FlowingFluid(Set<TagKey<Fluid>> tags) {
        super(tags);
    }
}
