// Stand-in for the host's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.ShapedRecipe;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    public static Ingredient m_43929_(Item... items) { return new Ingredient(List.of(items)); }

    /** An ingredient written as {"item": "ns:id"}. */
    public static Ingredient m_43917_(JsonElement json) {
        // Only a single object with an item entry is read here; Minecraft also takes an array of
        // alternatives and a tag entry.
        return m_43929_(ShapedRecipe.m_151278_(GsonHelper.m_13918_(json, "ingredient")));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        int size = buffer.readInt();
        Item[] items = new Item[size];
        for (int i = 0; i < size; i++) items[i] = buffer.m_130267_().m_41720_();
        return m_43929_(items);
    }

    public void m_43923_(FriendlyByteBuf buffer) {
        buffer.writeInt(items.size());
        for (Item item : items) buffer.writeItemStack(new ItemStack(item), false);
    }

    @Override
    public boolean test(ItemStack stack) {
        return items.isEmpty() ? stack.m_41619_() : items.contains(stack.m_41720_());
    }
}
