package dimen;

import android.content.res.Resources;

/** dp to pixels on the device's display. */
public class DensityUtils {

    public static int dipToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
