package app.news.util;

import android.content.Context;
import android.content.res.Resources;

/** Sizes of the system bars. */
public class DisplayUtils {

    /** The navigation bar's height in pixels; 0 where the system declares none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
