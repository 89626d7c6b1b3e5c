// Part of the stand-in host: the example run (loads the mod into the harness's game, as a player would start it).
package harness;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/** Starts a single-player game with the mod, runs a few ticks and prints what the mod registered. */
public final class Example {
    public static void main(String[] args) {
        Game game = Game.start();
        game.tick(20);
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) print(registry);
        for (String vanilla : new String[]{"gunpowder", "lightning_rod"})
            System.out.println("minecraft:" + vanilla + " is now " + ForgeRegistries.ITEMS.getValue(new ResourceLocation(vanilla)).getClass().getSimpleName());
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("fixingminecraft", "fixingminecraft_tab"));
        System.out.println("tab " + tab.m_40786_().getString() + " (icon " + tab.m_40787_() + "): " + tab.m_261235_());
        SimpleChannel channel = NetworkRegistry.findChannel(new ResourceLocation("fixingminecraft", "main"));
        System.out.println("channel fixingminecraft:main messages " + channel.messageIndices());
        System.out.println("ticked " + game.serverPlayer.f_19797_ + " ticks");
    }

    private static <V> void print(IForgeRegistry<V> registry) {
        StringBuilder line = new StringBuilder(registry.getRegistryKey().location() + ":");
        for (V value : registry.getValues()) {
            ResourceLocation id = registry.getKey(value);
            if (id.m_135827_().equals("fixingminecraft") || value.getClass().getName().startsWith("me.")) line.append(' ').append(id);
        }
        System.out.println(line);
    }
}
