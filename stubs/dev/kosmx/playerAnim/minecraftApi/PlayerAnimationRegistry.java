// Stand-in for playerAnimator's PlayerAnimationRegistry.
package dev.kosmx.playerAnim.minecraftApi;

import com.google.gson.JsonParser;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import harness.Resources;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationRegistry {
    private static final Map<ResourceLocation, KeyframeAnimation> ANIMATIONS = new HashMap<>();

    public static KeyframeAnimation getAnimation(ResourceLocation id) {
        return ANIMATIONS.get(id);
    }

    // Loads assets/<ns>/player_animation/<name>.json as ns:name; each file is one JSON object.
    public static void reload() {
        ANIMATIONS.clear();
        Resources.find("assets", "player_animation").forEach((id, text) ->
                ANIMATIONS.put(id, new KeyframeAnimation(id.m_135815_(), JsonParser.parseString(text).getAsJsonObject())));
    }
}
