// Stand-in for the host's DragonEggBlock.
package net.minecraft.world.level.block;

public class DragonEggBlock extends FallingBlock {
    public DragonEggBlock(Properties properties) {
        super(properties);
    }
}
