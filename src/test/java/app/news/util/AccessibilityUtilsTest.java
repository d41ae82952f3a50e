/*
 * Checks AccessibilityUtils against Robolectric's AccessibilityManager shadow: a null context
 * reports disabled, and enabling the shadowed service makes the check true. setContentDesc keeps
 * an earlier description when it is then given an empty one.
 */
package app.news.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityUtilsTest {

    @Test
    public void readsTheServiceStateAndSetsDescriptionsButNotEmptyOnes() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(AccessibilityUtils.isAccessibilityEnabled(null));
        // The shadow's enabled flag is the service state the check reads in this test.
        shadowOf((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        assertTrue(AccessibilityUtils.isAccessibilityEnabled(context));

        View view = new View(context);
        AccessibilityUtils.setContentDesc(view, "新闻");
        AccessibilityUtils.setContentDesc(view, "");
        assertEquals("新闻", view.getContentDescription());
    }
}
