package util;

import android.graphics.Color;
import android.view.Window;

/** The look of the share sheets' windows: a white navigation bar under the white sheet. */
public class WindowHelper {

    private static final WindowHelper INSTANCE = new WindowHelper();

    public static WindowHelper getInstance() {
        return INSTANCE;
    }

    public void applyWindowStyle(Window window) {
        if (window != null) {
            window.setNavigationBarColor(Color.WHITE);
        }
    }
}
