// Stand-in for the host's IForgeBlockEntity (plain, for running the mod outside the game).
package net.minecraftforge.common.extensions;

public interface IForgeBlockEntity {
    default void onLoad() {
    }
}
