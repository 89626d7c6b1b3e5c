// Stand-in for the host's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    /** Loads recipe files (id to JSON text) through the serializer named by each file's "type". */
    public void load(Map<ResourceLocation, String> files) {
        recipes.clear();
        files.forEach((id, text) -> {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(GsonHelper.m_13906_(json, "type")));
            // An unknown type is skipped silently, and a parse or serializer exception aborts the
            // whole load; Minecraft logs each failing recipe and loads the rest.
            if (serializer != null) recipes.put(id, serializer.m_6729_(id, json));
        });
    }

    public java.util.Collection<Recipe<?>> m_44051_() { return recipes.values(); }

    public void m_44024_(Iterable<Recipe<?>> replacement) {
        recipes.clear();
        replacement.forEach(r -> recipes.put(r.m_6423_(), r));
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return recipes.values().stream().filter(r -> r.m_6671_() == type).map(r -> (T) r)
                .filter(r -> r.m_5818_(container, level)).findFirst();
    }

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
        return Optional.ofNullable(recipes.get(id));
    }
}
