// Stand-in for the host's RedStoneWireBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Redstone dust: its POWER (0-15) is what it carries; this stand-in does not compute circuits. */
public class RedStoneWireBlock extends Block {
    public static final IntegerProperty f_55500_ = BlockStateProperties.f_61426_;

    public RedStoneWireBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_55500_);
    }
}
