// Stand-in for the host's EntityDataAccessor (plain, for running the mod outside the game).
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
