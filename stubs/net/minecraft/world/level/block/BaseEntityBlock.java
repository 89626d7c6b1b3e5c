// Stand-in for the host's BaseEntityBlock (plain, for running the mod outside the game).
package net.minecraft.world.level.block;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    protected BaseEntityBlock(Properties properties) {
        super(properties);
    }
}
