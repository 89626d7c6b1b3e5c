// Stand-in for the host's Registry (plain, for running the mod outside the game).
package net.minecraft.core;

public interface Registry<T> {
}
