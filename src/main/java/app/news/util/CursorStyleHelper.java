/*
 * Picks blue or red theme resources according to the shared theme instance. One method returns a
 * progress drawable; the other tints a cursor drawable and installs it on an EditText.
 */
package app.news.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

import java.lang.reflect.Field;

public class CursorStyleHelper {


    /**
     * Returns the blue progress drawable when the theme reports blue, and the red one in every
     * other case.
     */
    public static Drawable getProgressDrawable(Context context) {
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            return ContextCompat.getDrawable(context, R.drawable.blue_progress_bar);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.red_progress_bar);
        }
    }

    public static void applyCursorDrawable(Context context, EditText editText) {
        // The resource is cast to GradientDrawable so that its fill color and size can be set
        // before it is installed.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.edittext_cursor_drawable);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            drawable.setColor(ContextCompat.getColor(context, R.color.color_theme_blue));
        } else {
            drawable.setColor(ContextCompat.getColor(context, R.color.color_theme_red));
        }
        // Gives the cursor an intrinsic size of 4 by 20 pixels, width first.
        drawable.setSize(4, 20);
        try {
            // Android 10 and later take the drawable itself. Earlier ones get it by writing a
            // private TextView field by reflection; any failure is swallowed, and the cursor
            // stays as it was.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                editText.setTextCursorDrawable(drawable);
                return;
            }
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(editText, drawable);
        } catch (Exception ignored) {

        }
    }

}
