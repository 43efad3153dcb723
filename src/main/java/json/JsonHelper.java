package json;

import com.google.gson.Gson;

/**
 * The one Gson the app keeps objects in the preferences with.
 */
public final class JsonHelper {
    public static final JsonHelper instance = new JsonHelper();

    private final Gson gson = new Gson();

    private JsonHelper() {
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** The object the JSON text holds, or null for null or empty text. */
    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
