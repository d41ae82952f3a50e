/*
 * Wraps Gson for converting objects to JSON, parsing JSON into a class, and mapping URI query
 * parameters onto a class. A new Gson is created for each call.
 */
package json;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JsonUtils {

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }

    /**
     * Malformed JSON is printed and turned into null instead of being thrown.
     */
    public static <T> T fromJsonSafe(String json, Class<T> classT) {
        T t;
        try {
            t = fromJson(json, classT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            t = null;
        }
        return t;
    }

    /**
     * Query parameters become a string map, which is serialised and then parsed into classT. Every
     * field therefore arrives as a JSON string, and for a repeated key getQueryParameter supplies
     * the first value.
     */
    public static <T> T fromUriQuery(Uri uri, Class<T> classT) throws JsonSyntaxException {
        T t;
        Set<String> names = uri.getQueryParameterNames();
        if (names != null) {
            Map<String, String> map = new HashMap<>(10);
            for (String key : names) {
                String value = uri.getQueryParameter(key);
                map.put(key, value);
            }
            Gson gson = new Gson();
            t = gson.fromJson(gson.toJson(map), classT);
        } else {
            t = null;
        }
        return t;
    }

    public static <T> T fromJson(String json, Class<T> classT) throws JsonSyntaxException {
        return new Gson().fromJson(json, classT);
    }
}
