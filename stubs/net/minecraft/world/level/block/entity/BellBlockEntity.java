// Stand-in for the host's BellBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Nothing here rings the bell or advances these fields.
 */
public class BellBlockEntity extends BlockEntity {
    public int f_58813_;
    public boolean f_58814_;
    public Direction f_58815_;

    public BellBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.f_58909_, pos, state);
    }
}
