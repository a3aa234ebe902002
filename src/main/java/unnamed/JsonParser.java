/*
 * Wraps one shared Gson for both directions; fromJson catches only JsonSyntaxException, so other
 * Gson failures still reach the caller, and every result must be checked for null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON to beans and back, through Gson. Empty or malformed JSON gives null.
 */
public class JsonParser {
    public static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
