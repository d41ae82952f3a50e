/*
 * Checks that applyTextZoom turns a zoom index into a WebView text zoom percentage: the standard
 * steps normally, and the aging steps only when both the user's aging preference and the
 * site.agingVersion system property are on. Each call to zoom builds a fresh WebView, so no
 * setting carries over from one check to the next.
 */
package app.news.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qg.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class TextZoomHelperTest {

    @After
    public void clearSettings() {
        // The aging property is cleared so that it cannot reach other tests run in the same JVM.
        System.clearProperty("site.agingVersion");
    }

    private static int zoom(int index) {
        Context context = RuntimeEnvironment.getApplication();
        WebView webView = new WebView(context);
        // The zoom is read back from the WebView's settings, so each check shows what
        // applyTextZoom actually set.
        TextZoomHelper.applyTextZoom(index, webView, context);
        return webView.getSettings().getTextZoom();
    }

    @Test
    public void zoomIndexGivesTheStandardStepsAndTheAgingStepsWhenAgingIsOn() {
        assertEquals(94, zoom(1));
        assertEquals(115, zoom(4));
        assertEquals(100, zoom(9));

        // the user's aging switch counts only on a site that has the aging version
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "KEY_AGING_VERSION", true);
        // With only the user's preference on, index 1 still gives the standard 94.
        assertEquals(94, zoom(1));
        System.setProperty("site.agingVersion", "true");
        assertEquals(100, zoom(1));
        assertEquals(130, zoom(4));
    }
}
