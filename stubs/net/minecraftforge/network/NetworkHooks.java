// Stand-in for the host's NetworkHooks.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextContainerId;

    public record SpawnEntity(Entity entity) implements Packet<ClientGamePacketListener> { }

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(entity);
    }

    /**
     * Opens the provider's menu for the server player, and on the client builds the menu from the sent
     * position through the menu type's factory and opens its registered screen.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int id = ++nextContainerId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        FriendlyByteBuf data = new FriendlyByteBuf();
        data.m_130064_(pos);
        Minecraft minecraft = Minecraft.m_91087_();
        AbstractContainerMenu clientMenu = ((MenuType<?>) menu.m_6772_()).create(id, minecraft.f_91074_.m_150109_(), data);
        minecraft.f_91074_.f_36096_ = clientMenu;
        minecraft.m_91152_(MenuScreens.create(clientMenu, minecraft.f_91074_.m_150109_(), provider.m_5446_()));
    }
}
