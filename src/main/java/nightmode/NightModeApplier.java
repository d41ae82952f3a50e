package nightmode;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

/** Switches the app's theme between day and night (AppCompat recreates the open screens). */
public class NightModeApplier {

    public static void apply(Activity activity, boolean night) {
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
