// Stand-in for the host's FlowingFluid (plain, for running the mod outside the game).
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class FlowingFluid extends Fluid {
    public FlowingFluid(Set<TagKey<Fluid>> tags) {
        super(tags);
    }
}
