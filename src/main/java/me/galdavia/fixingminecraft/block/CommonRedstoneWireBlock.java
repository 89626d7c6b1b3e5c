/*
 * A redstone wire subclass that adds nothing to its parent and only passes its properties up.
 */
package me.galdavia.fixingminecraft.block;

public class CommonRedstoneWireBlock extends RedstoneWireBlock {
    public CommonRedstoneWireBlock(Properties properties) {
        super(properties);
    }
}
