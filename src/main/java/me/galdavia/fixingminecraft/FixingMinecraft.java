/*
 * Sets up the mod when Forge builds the @Mod class: the constructor takes the mod event bus,
 * passes it to seven registries in a fixed order, then registers two packet types on one channel.
 * The static fields hold the mod id, a logger, a per-UUID map and the channel, and they exist
 * before the constructor runs.
 */
package me.galdavia.fixingminecraft;

import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.galdavia.fixingminecraft.network.GiveItemPacket;
import me.galdavia.fixingminecraft.network.PlayAnimationPacket;
import me.galdavia.fixingminecraft.registry.BlockEntityRegistry;
import me.galdavia.fixingminecraft.registry.BlockRegistry;
import me.galdavia.fixingminecraft.registry.CreativeTabRegistry;
import me.galdavia.fixingminecraft.registry.EntityRegistry;
import me.galdavia.fixingminecraft.registry.ItemRegistry;
import me.galdavia.fixingminecraft.registry.MenuRegistry;
import me.galdavia.fixingminecraft.registry.RecipeRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.slf4j.Logger;

@Mod(FixingMinecraft.MOD_ID)
public class FixingMinecraft {

    public static final String MOD_ID = "fixingminecraft";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * This map is static and shared by any code that reaches it. Each UUID maps to a set of
     * integers, so adding the same number twice for one UUID keeps it only once.
     */
    public static final Map<UUID, Set<Integer>> CLICKED_STARS = new HashMap<>();

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both acceptance checks test a peer's version against "1" by equality. A client or server
     * that reports any other string, for example "2", fails the check for this channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    public FixingMinecraft() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        EntityRegistry.register(modEventBus);
        BlockRegistry.register(modEventBus);
        BlockEntityRegistry.register(modEventBus);
        MenuRegistry.register(modEventBus);
        ItemRegistry.register(modEventBus);
        RecipeRegistry.register(modEventBus);
        CreativeTabRegistry.register(modEventBus);

        // Discriminator 0 tags this packet type on the wire, and each type on the channel needs
        // its own id.
        CHANNEL.registerMessage(0, PlayAnimationPacket.class,
                PlayAnimationPacket::encode,
                PlayAnimationPacket::decode,
                PlayAnimationPacket::handle);

        // Id 1 decodes through the packet's constructor, not through a static decode method.
        CHANNEL.registerMessage(1, GiveItemPacket.class,
                GiveItemPacket::encode,
                GiveItemPacket::new,
                GiveItemPacket::handle);
    }
}
