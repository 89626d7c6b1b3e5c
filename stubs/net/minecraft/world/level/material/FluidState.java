// Stand-in for the host's FluidState.
package net.minecraft.world.level.material;

import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public final class FluidState extends StateHolder<Fluid, FluidState> {
    FluidState(Fluid fluid) {
        // Every fluid gets one state with no properties, whereas the game's flowing fluids carry
        // level and falling values.
        super(fluid, Map.of());
    }

    @Override
    protected FluidState with(Map<Property<?>, Comparable<?>> values) { return this; }

    public Fluid m_76152_() { return f_61112_; }

    public boolean m_164512_(Fluid fluid) { return f_61112_ == fluid; }

    public boolean m_205070_(TagKey<Fluid> tag) { return f_61112_.m_205067_(tag); }

    public boolean m_76170_() { return f_61112_ == Fluids.f_76193_ || f_61112_ == Fluids.f_76195_; }

    public boolean m_76178_() { return f_61112_ == Fluids.f_76191_; }
}
