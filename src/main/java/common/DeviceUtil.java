/*
 * Static device lookups: screen width and density conversions from display metrics, and whether a
 * package is installed.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * Device facts: screen measures in pixels, installed apps.
 */
public class DeviceUtil {

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Uses the system's resources instead of an app context, so it works before any context
     * exists. The result is unrounded, for example 10dp at density 2.75 gives 27.5.
     */
    public static float dpToPxNoContext(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that is
            // mapped to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
