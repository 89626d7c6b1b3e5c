// Stand-in for the host's ClientGamePacketListener (plain, for running the mod outside the game).
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
