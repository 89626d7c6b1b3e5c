// Stand-in for the host's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        super(block, values);
    }

    @Override
    protected BlockState with(Map<Property<?>, Comparable<?>> values) {
        return f_61112_.stateFor(values);
    }
}
