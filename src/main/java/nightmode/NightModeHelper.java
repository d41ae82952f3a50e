package nightmode;

import android.content.Context;

import qg.PrefsUtil;

/** Whether the app shows its night theme (the setting KEY_NIGHT_MODE). */
public class NightModeHelper {

    public static boolean isNightMode(Context context) {
        return PrefsUtil.getBoolean(context, "KEY_NIGHT_MODE", false);
    }

    public static void setNightMode(Context context, boolean night) {
        PrefsUtil.putBoolean(context, "KEY_NIGHT_MODE", night);
    }
}
