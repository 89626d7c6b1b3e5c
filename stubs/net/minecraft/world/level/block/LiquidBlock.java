// Stand-in for the host's LiquidBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

/** A fluid block: LEVEL 0 is the source, higher levels flowing fluid. */
public class LiquidBlock extends Block {
    public static final IntegerProperty f_54688_ = BlockStateProperties.f_61422_;
    private final FlowingFluid source;
    private final FlowingFluid flowing;

    public LiquidBlock(FlowingFluid source, FlowingFluid flowing, Properties properties) {
        super(properties);
        this.source = source;
        this.flowing = flowing;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54688_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return new VoxelShape(null);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Every level above 0 gives the same flowing state; the game gives level n from 1 to 7
        // amount 8 - n, and 8 up a falling state.
        return (state.m_61143_(f_54688_) == 0 ? source : flowing).m_76145_();
    }
}
