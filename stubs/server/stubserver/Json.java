/*
 * Part of the server stand-in: small builders for the JSON replies.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

final class Json {

    private static final Gson GSON = new Gson();

    private Json() {
    }

    /** An object of name/value pairs; values become JSON through Gson (JsonElements stay as they are). */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            object.add(String.valueOf(pairs[i]), value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return object;
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** A refusal as most of the app's parsers read one: state false, a code and a message. */
    static JsonObject fail(int code, String message) {
        return obj("state", false, "code", code, "errno", code, "message", message, "error", message);
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
