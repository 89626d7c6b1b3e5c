/*
 * Replaces the parent dripleaf's handling of entities inside the block with nothing. Both shape
 * overrides return one flat box that reaches well past the block's own cell.
 */
package me.galdavia.fixingminecraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BigDripleafBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HugeDripleafBlock extends BigDripleafBlock {
    public HugeDripleafBlock(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Entities inside the block trigger nothing
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Box units are sixteenths of a block. So -16 to 32 runs from one block before the origin
        // to two past it, three blocks wide on both horizontal axes, and 11 to 15 is a 4/16-thick
        // slab near the top. The collision shape below uses the same box.
        return m_49796_(-16d, 11d, -16d, 32d, 15d, 32d);
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return m_49796_(-16d, 11d, -16d, 32d, 15d, 32d);
    }
}
