// Stand-in for the host's Fluid.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.TagKey;

public abstract class Fluid {
    private final Set<TagKey<Fluid>> tags;
    private final FluidState defaultState = new FluidState(this);

    protected Fluid(Set<TagKey<Fluid>> tags) {
        this.tags = tags;
    }

    public FluidState m_76145_() { return defaultState; }

    /**
     * Tags are fixed at construction, unlike the game's.
     */
    public boolean m_205067_(TagKey<Fluid> tag) { return tags.contains(tag); }
}
