package tools;

import android.os.SystemClock;

/** Drops a second tap that comes within half a second of the one before. */
public class ClickGuard {

    private static final long MIN_INTERVAL = 500;
    private static long lastClick = -MIN_INTERVAL;

    /** True for a tap within half a second after the one before (a clock set back counts as no time). */
    public static boolean isFastClick() {
        long gap = SystemClock.elapsedRealtime() - lastClick;
        lastClick += gap;
        return gap >= 0 && gap < MIN_INTERVAL;
    }
}
