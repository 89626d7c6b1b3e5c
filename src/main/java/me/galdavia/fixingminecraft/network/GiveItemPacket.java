package me.galdavia.fixingminecraft.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by a client; the server gives the stack to the sending player.
 */
public class GiveItemPacket {
    private final ItemStack stack;

    public GiveItemPacket(ItemStack stack) {
        this.stack = stack;
    }

    public GiveItemPacket(FriendlyByteBuf buffer) {
        this(buffer.m_130267_());
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeItemStack(stack, false);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // What doesn't fit in the inventory is dropped at the player's feet.
            if (player != null && !player.m_150109_().m_36054_(stack)) {
                player.m_36176_(stack, false);
            }
        });
        ctx.setPacketHandled(true);
    }
}
