// Stand-in for net.minecraft.util.GsonHelper (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    private static JsonElement need(JsonObject o, String k) {
        if (!o.has(k)) throw new JsonSyntaxException("Missing " + k);
        return o.get(k);
    }
    public static JsonArray m_13933_(JsonObject o, String k) { // getAsJsonArray
        JsonElement e = need(o, k);
        if (!e.isJsonArray()) throw new JsonSyntaxException("Expected " + k + " to be a JsonArray");
        return e.getAsJsonArray();
    }
    public static JsonObject m_13930_(JsonObject o, String k) { // getAsJsonObject
        JsonElement e = need(o, k);
        if (!e.isJsonObject()) throw new JsonSyntaxException("Expected " + k + " to be a JsonObject");
        return e.getAsJsonObject();
    }
    /**
     * A non-number goes to Gson's getAsInt as is; the game throws JsonSyntaxException for it.
     */
    public static int m_13824_(JsonObject o, String k, int def) { return o.has(k) ? o.get(k).getAsInt() : def; } // getAsInt
    public static float m_13820_(JsonObject o, String k, float def) { return o.has(k) ? o.get(k).getAsFloat() : def; } // getAsFloat
}
