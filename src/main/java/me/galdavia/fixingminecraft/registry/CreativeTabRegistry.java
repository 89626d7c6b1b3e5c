/*
 * Registers the mod's single creative tab, titled by the translation key itemGroup.<MOD_ID>_tab
 * and shown with an icon built from Items.f_42415_.
 */
package me.galdavia.fixingminecraft.registry;

import me.galdavia.fixingminecraft.FixingMinecraft;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabRegistry {
    private static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "fixingminecraft");

    public static final RegistryObject<CreativeModeTab> CREATIVE_MODE_TAB = TABS.register(FixingMinecraft.MOD_ID + "_tab", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup." + FixingMinecraft.MOD_ID + "_tab"))
                    .m_257737_(Items.f_42415_::m_7968_).m_257501_((displayParams, output) -> {
                        // The item list is read from ItemRegistry.ITEMS whenever the tab's
                        // contents are built, so every item registered there appears without a
                        // separate list to keep in sync.
                        for (RegistryObject<Item> entry : ItemRegistry.ITEMS.getEntries())
                            output.m_246326_(entry.get());
                    }).m_257652_()
    );

    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }
}
