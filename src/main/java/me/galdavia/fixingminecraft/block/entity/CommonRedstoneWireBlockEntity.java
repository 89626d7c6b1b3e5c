/*
 * A block entity that only binds itself to the type registered as COMMON_REDSTONE_WIRE. It carries
 * no data or logic of its own, so it stores nothing beyond the base class.
 */
package me.galdavia.fixingminecraft.block.entity;

import me.galdavia.fixingminecraft.registry.BlockEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CommonRedstoneWireBlockEntity extends BlockEntity {
    public CommonRedstoneWireBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(BlockEntityRegistry.COMMON_REDSTONE_WIRE.get(), blockPos, blockState);
    }
}
