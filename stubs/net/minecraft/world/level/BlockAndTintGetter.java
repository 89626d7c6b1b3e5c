// Stand-in for the host's BlockAndTintGetter (plain, for running the mod outside the game).
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
