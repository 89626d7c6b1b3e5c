// Stand-in for the host's AbstractFurnaceBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public abstract class AbstractFurnaceBlock extends Block {
    public static final DirectionProperty f_48683_ = BlockStateProperties.f_61374_;

    protected AbstractFurnaceBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only facing is added here; the game's furnace also registers a lit flag.
        builder.m_61104_(f_48683_);
    }
}
