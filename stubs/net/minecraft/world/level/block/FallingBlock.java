// Stand-in for the host's FallingBlock (plain, for running the mod outside the game).
package net.minecraft.world.level.block;

public class FallingBlock extends Block {
    public FallingBlock(Properties properties) {
        super(properties);
    }
}
