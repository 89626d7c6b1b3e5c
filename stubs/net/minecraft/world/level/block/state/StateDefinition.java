// Stand-in for the host's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    public static class Builder<O, S extends StateHolder<O, S>> {
        public final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> m_61104_(Property<?>... added) {
            // Adds without any check, so a repeated property appears twice, whereas the game's
            // builder throws IllegalArgumentException on a duplicate property name.
            properties.addAll(List.of(added));
            return this;
        }
    }
}
