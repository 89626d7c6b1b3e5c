// Stand-in for the host's FurnaceBlock (plain, for running the mod outside the game).
package net.minecraft.world.level.block;

public class FurnaceBlock extends AbstractFurnaceBlock {
    public FurnaceBlock(Properties properties) {
        super(properties);
    }
}
