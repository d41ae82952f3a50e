package com.dravator.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {

    /** Density-independent pixels to whole pixels on this device, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
