// Stand-in for the host's ShapedRecipe.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
    /** A result written as {"item": "ns:id", "count": n}. */
    public static ItemStack m_151274_(JsonObject json) {
        return new ItemStack(m_151278_(json), json.has("count") ? json.get("count").getAsInt() : 1);
    }

    public static Item m_151278_(JsonObject json) {
        String id = GsonHelper.m_13906_(json, "item");
        // Air is accepted here; Minecraft rejects it as an invalid item.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }
}
