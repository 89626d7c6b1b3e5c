// Stand-in for the host's GsonHelper.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    private static JsonElement member(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key);
        return json.get(key);
    }

    public static JsonObject m_13930_(JsonObject json, String key) { return m_13918_(member(json, key), key); }

    public static JsonArray m_13933_(JsonObject json, String key) {
        JsonElement e = member(json, key);
        if (!e.isJsonArray()) throw new JsonSyntaxException("Expected " + key + " to be a JsonArray");
        return e.getAsJsonArray();
    }

    /**
     * No string check is made here, unlike the host, which throws JsonSyntaxException for a
     * non-string member.
     */
    public static String m_13906_(JsonObject json, String key) { return member(json, key).getAsString(); }

    public static JsonObject m_13918_(JsonElement e, String name) {
        if (!e.isJsonObject()) throw new JsonSyntaxException("Expected " + name + " to be a JsonObject");
        return e.getAsJsonObject();
    }
}
