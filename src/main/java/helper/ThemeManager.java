/*
 * A singleton whose isNightMode asks NightModeHelper afresh on each call, using AppContextHolder's
 * context; nothing is cached here.
 */
package helper;

import nightmode.NightModeHelper;
import qg.AppContextHolder;

/** The app's day or night look. */
public class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        return NightModeHelper.isNightMode(AppContextHolder.getContext());
    }
}
