/*
 * Checks that DeletePopup dims the activity window to half alpha while shown and sizes itself to
 * the screen width less 30 dp. It also checks that the delete view reports to the callback without
 * closing, and that cancel closes the popup and restores full alpha.
 */
package app.news.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeletePopupTest {

    @Test
    public void dimsTheWindowReportsDeleteAndClosesOnCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        float density = activity.getResources().getDisplayMetrics().density;
        DeletePopup popup = new DeletePopup(activity);
        // A one-element array lets the lambda count clicks, since captured locals must be
        // effectively final.
        int[] deletes = {0};
        popup.setCallback(() -> deletes[0]++);
        popup.show();
        assertTrue(popup.isShowing());
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);
        // This is 30 dp turned into pixels with rounding: at density 2.0, 30 * 2 + 0.5 = 60.5
        // truncates to 60, so the expected width is widthPixels - 60.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels - (int) (30 * density + 0.5f),
                popup.getWidth());

        popup.deleteView.performClick();
        assertEquals(1, deletes[0]);
        assertTrue(popup.isShowing());

        popup.cancelView.performClick();
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }
}
