/*
 * Checks what the mod registers once the game has started: how many entries each Forge registry
 * holds under the mod's namespace, the two vanilla items it replaces, its network channel and its
 * creative tab. The game starts only once for the whole class, since these tests read registries
 * and change nothing.
 */
package me.galdavia.fixingminecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import harness.Game;
import me.galdavia.fixingminecraft.item.LightningRodItem;
import me.galdavia.fixingminecraft.registry.ItemRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @BeforeAll
    static void start() {
        Game.start();
    }

    /**
     * Counts only the values whose key namespace is fixingminecraft, which leaves out vanilla
     * entries and those of other mods.
     */
    private static <V> long modEntries(IForgeRegistry<V> registry) {
        return registry.getValues().stream().filter(v -> registry.getKey(v).m_135827_().equals("fixingminecraft")).count();
    }

    @Test
    void registersEverythingUnderTheModAndReplacesTwoVanillaItems() {
        assertEquals(5, modEntries(ForgeRegistries.BLOCKS));
        assertEquals(18, modEntries(ForgeRegistries.ITEMS));
        assertEquals(12, modEntries(ForgeRegistries.ENTITY_TYPES));
        assertEquals(3, modEntries(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(1, modEntries(ForgeRegistries.MENU_TYPES));
        assertTrue(ForgeRegistries.RECIPE_TYPES.containsKey(new ResourceLocation("fixingminecraft", "cauldron_type")));
        assertTrue(ForgeRegistries.RECIPE_SERIALIZERS.containsKey(new ResourceLocation("fixingminecraft", "cauldron")));
        assertTrue(ForgeRegistries.CREATIVE_MODE_TABS.containsKey(new ResourceLocation("fixingminecraft", "fixingminecraft_tab")));
        // The vanilla keys gunpowder and lightning_rod now resolve to the mod's own item classes.
        assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("gunpowder")) instanceof ItemNameBlockItem);
        assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("lightning_rod")) instanceof LightningRodItem);
    }

    @Test
    void channelCarriesBothMessagesAndAcceptsProtocolOneOnly() {
        SimpleChannel channel = NetworkRegistry.findChannel(new ResourceLocation("fixingminecraft", "main"));
        // The channel has exactly two message ids, 0 and 1. Only the protocol string "1" is
        // accepted from either side, and "2" and "" are refused.
        assertEquals(Set.of(0, 1), channel.messageIndices());
        assertTrue(channel.acceptsClientVersion("1"));
        assertTrue(channel.acceptsServerVersion("1"));
        assertFalse(channel.acceptsClientVersion("2"));
        assertFalse(channel.acceptsServerVersion(""));
    }

    @Test
    void creativeTabListsEveryModItemInOrder() {
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("fixingminecraft", "fixingminecraft_tab"));
        assertEquals("itemGroup.fixingminecraft_tab", tab.m_40786_().getString());
        assertTrue(tab.m_40787_().m_150930_(Items.f_42415_));
        List<?> expected = ItemRegistry.ITEMS.getEntries().stream().map(e -> e.get()).toList();
        // The tab shows items in the order ItemRegistry.ITEMS registered them, and the 18 here
        // matches the item count in the registry test.
        assertEquals(expected, tab.m_261235_().stream().map(ItemStack::m_41720_).toList());
        assertEquals(18, expected.size());
    }
}
