package util;

import android.content.Context;

/** Screen sizes in pixels. */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The height a bottom sheet first opens to: the whole screen, so it opens fully. */
    public static int getPeekHeight(Context context) {
        return getScreenHeight(context);
    }
}
