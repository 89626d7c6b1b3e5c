// Stand-in for the host's BigDripleafBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A leaf that tilts when an entity is inside it (the host's tilt, as one flag). */
public class BigDripleafBlock extends HorizontalDirectionalBlock {
    public static final BooleanProperty TILT = BlockStateProperties.f_155999_;

    public BigDripleafBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, TILT);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Nothing here clears the flag once set; the game's leaf tilts in stages on scheduled
        // ticks, springs back and reshapes with its tilt.
        if (!level.f_46443_ && !state.m_61143_(TILT)) level.m_46597_(pos, state.m_61124_(TILT, true));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_49796_(0, 11, 0, 16, 15, 16);
    }
}
