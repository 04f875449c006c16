// Stand-in for the app's servers (they cannot be reached here): reading the fields of the JSON the
// app sends, which Gson may have written as strings, numbers (2 becomes 2.0) or nulls.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Json {
    private Json() {
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key, double fallback) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The user a request names: its own userid, else base.userid, else param.userid ("" if none). */
    static String userId(JsonObject body) {
        for (String id : new String[]{str(body, "userid"), str(obj(body, "base"), "userid"), str(obj(body, "param"), "userid")}) {
            if (!id.isEmpty()) {
                return id;
            }
        }
        return "";
    }
}
