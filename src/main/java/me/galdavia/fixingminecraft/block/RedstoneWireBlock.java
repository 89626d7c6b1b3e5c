package me.galdavia.fixingminecraft.block;

import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base of the mod's wires: carries power the way redstone dust does.
 */
public class RedstoneWireBlock extends RedStoneWireBlock {
    public RedstoneWireBlock(Properties properties) {
        super(properties);
    }

    public int getPower(BlockState state) {
        return state.m_61143_(f_55500_);
    }
}
