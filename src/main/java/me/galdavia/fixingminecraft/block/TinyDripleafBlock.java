/*
 * A plain block with no behaviour of its own beyond its properties.
 */
package me.galdavia.fixingminecraft.block;

import net.minecraft.world.level.block.Block;

public class TinyDripleafBlock extends Block {
    public TinyDripleafBlock(Properties properties) {
        super(properties);
    }
}
