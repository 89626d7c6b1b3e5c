// Stand-in for the host's Packet (plain, for running the mod outside the game).
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
}
