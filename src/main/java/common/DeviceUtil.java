package common;

import android.content.Context;

/**
 * Screen measures of this device.
 */
public class DeviceUtil {

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
