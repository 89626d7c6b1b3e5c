/*
 * Registers the single menu type used by the cauldron screen under the mod namespace, attached to
 * the mod bus through register.
 */
package me.galdavia.fixingminecraft.registry;

import me.galdavia.fixingminecraft.menu.CauldronMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MenuRegistry {
    private static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "fixingminecraft");

    /**
     * IForgeMenuType.create takes a factory that also receives a packet buffer, so the client can
     * rebuild the menu from extra data the server writes when opening it.
     */
    public static final RegistryObject<MenuType<CauldronMenu>> CAULDRON_MENU =
            MENU_TYPES.register("cauldron_menu", () -> IForgeMenuType.create(CauldronMenu::new));

    public static void register(IEventBus bus) {
        MENU_TYPES.register(bus);
    }
}
