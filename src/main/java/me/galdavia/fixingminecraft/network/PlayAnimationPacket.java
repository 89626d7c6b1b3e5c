/*
 * Carries a player UUID and an animation name between sides. encode writes the UUID then the
 * string, and decode must read them back in that same order. handle hands the packet to
 * ClientPacketHandlerClass only when it arrives at a client.
 */
package me.galdavia.fixingminecraft.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells clients to play the named animation on a player; an empty name stops it.
 */
public record PlayAnimationPacket(UUID player, String animation) {

    public static void encode(PlayAnimationPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130077_(packet.player());
        buffer.m_130070_(packet.animation());
    }

    public static PlayAnimationPacket decode(FriendlyByteBuf buffer) {
        return new PlayAnimationPacket(buffer.m_130259_(), buffer.m_130277_());
    }

    public static void handle(PlayAnimationPacket packet, Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        // Only a client plays animations.
        if (ctx.getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
            // Queued rather than run at once, so the client handler runs on the game's main thread
            // instead of the network thread.
            ctx.enqueueWork(() -> ClientPacketHandlerClass.handleAnimationPacket(packet));
        }
        ctx.setPacketHandled(true);
    }
}
