// Stand-in for the host's EntityDataSerializer (plain, for running the mod outside the game).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
