// Stand-in for the host's Tag (plain, for running the mod outside the game).
package net.minecraft.nbt;

public interface Tag {
}
