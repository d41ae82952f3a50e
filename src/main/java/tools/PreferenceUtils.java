package tools;

import android.content.Context;

import qg.PrefsUtil;

/** Boolean flags in the app's settings store (qg.PrefsUtil); an unset flag is false. */
public class PreferenceUtils {

    public static boolean getBoolean(Context context, String key) {
        return PrefsUtil.getBoolean(context, key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PrefsUtil.putBoolean(context, key, value);
    }
}
