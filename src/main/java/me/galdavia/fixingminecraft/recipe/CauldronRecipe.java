/*
 * Defines a single-ingredient cauldron recipe together with its JSON and network serializer.
 * Matching tests only container slot 0 against the first ingredient, behind a level-side check.
 * The serializer builds recipes from a JSON output object and ingredients array. Over the network
 * it writes and reads an ingredient count, then the ingredients, then the output stack, so both
 * directions must keep that order.
 */
package me.galdavia.fixingminecraft.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.galdavia.fixingminecraft.registry.RecipeRegistry;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class CauldronRecipe implements Recipe<SimpleContainer> {
    private final NonNullList<Ingredient> inputItems;
    private final ItemStack output;
    private final ResourceLocation id;

    public CauldronRecipe(NonNullList<Ingredient> inputItems, ItemStack output, ResourceLocation id) {
        this.inputItems = inputItems;
        this.output = output;
        this.id = id;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Never matches on the client.
        if (pLevel.m_5776_()) {
            return false;
        }
        // Only the first ingredient and slot 0 take part, so further ingredients or container
        // slots never affect a match.
        return this.inputItems.get(0).test(pContainer.m_8020_(0));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.inputItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer, RegistryAccess pRegistryAccess) {
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return this.output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeRegistry.CAULDRON_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeRegistry.CAULDRON_RECIPE_TYPE.get();
    }

    @Override
    public String m_6076_() { return "misc"; }

    /**
     * Singleton type with the id string cauldron. The recipe itself reports the type registered in
     * RecipeRegistry rather than this INSTANCE.
     */
    public static class Type implements RecipeType<CauldronRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "cauldron";
    }

    public static class Serializer implements RecipeSerializer<CauldronRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("fixingminecraft", "cauldron");

        @Override
        public CauldronRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // The list is fixed at one element, so only ingredients[0] is parsed: extra array
            // entries are ignored, and an empty array fails at get(0).
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(1, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new CauldronRecipe(inputs, output, pRecipeId);
        }

        @Override
        public @Nullable CauldronRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            // The count written by m_6178_ sizes the list, and each ingredient is then read in
            // write order, before the output stack.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }

            ItemStack output = pBuffer.m_130267_();
            return new CauldronRecipe(inputs, output, pRecipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, CauldronRecipe pRecipe) {
            // The size goes first so that the reader can allocate the list before reading any
            // ingredients.
            pBuffer.writeInt(pRecipe.inputItems.size());

            for (Ingredient ingredient : pRecipe.m_7527_()) {
                ingredient.m_43923_(pBuffer);
            }
            // Passing null works because m_8043_, like m_5874_, ignores its argument and only
            // returns a value derived from the stored output.
            pBuffer.writeItemStack(pRecipe.m_8043_(null), false);
        }
    }
}
