// Stand-in for the host's DragonEggBlock (plain, for running the mod outside the game).
package net.minecraft.world.level.block;

public class DragonEggBlock extends FallingBlock {
    public DragonEggBlock(Properties properties) {
        super(properties);
    }
}
