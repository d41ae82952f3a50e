/*
 * Reads and writes int and boolean settings in one private SharedPreferences file named app_prefs.
 * Each call looks that file up again through the application context.
 */
package qg;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store (keys such as WORD_SIZE and KEY_AGING_VERSION).
 */
public class PrefsUtil {

    private static final String NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() writes to disk in the background. A read right after it already sees the new
        // value, but the write may not be on disk yet.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
