/*
 * Checks that CursorStyleHelper picks the red progress drawable by default. Once the
 * site.blueTheme system property is "true", it picks the blue progress drawable and a blue cursor
 * colour.
 */
package app.news.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;


import com.dravator.basic.core.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CursorStyleHelperTest {

    @After
    public void clearTheme() {
        // System properties are shared by the whole test JVM, so the theme switch is removed to
        // keep later tests on the default.
        System.clearProperty("site.blueTheme");
    }

    @Test
    public void progressBarFollowsTheTheme() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's drawable shadow records the resource id a drawable was loaded from.
        assertEquals(R.drawable.red_progress_bar, shadowOf(CursorStyleHelper.getProgressDrawable(context)).getCreatedFromResId());
        System.setProperty("site.blueTheme", "true");
        Drawable blue = CursorStyleHelper.getProgressDrawable(context);
        assertEquals(R.drawable.blue_progress_bar, shadowOf(blue).getCreatedFromResId());
        EditText text = new EditText(context);
        CursorStyleHelper.applyCursorDrawable(context, text);
        // With the blue theme on, the cursor drawable is expected to be a GradientDrawable filled
        // with color_theme_blue.
        assertEquals(context.getColor(R.color.color_theme_blue),
                ((GradientDrawable) text.getTextCursorDrawable()).getColor().getDefaultColor());
    }
}
