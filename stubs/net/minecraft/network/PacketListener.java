// Stand-in for the host's PacketListener (plain, for running the mod outside the game).
package net.minecraft.network;

public interface PacketListener {
}
