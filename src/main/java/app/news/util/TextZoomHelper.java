/*
 * Maps a zoom level from 1 to 4 onto a WebView text-zoom percentage. A larger scale is used when
 * the site supports the aging version and the stored preference for it is on.
 */
package app.news.util;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

import app.config.SiteInfoHelper;

import qg.PrefsUtil;

public class TextZoomHelper {


    /**
     * A null WebView does nothing. Any index outside 1 to 4 gives 100 percent in both tables.
     */
    public static void applyTextZoom(int zoomIndex, WebView webView, Context context) {
        if (webView == null) {
            return;
        }

        // 适老化版本使用更大的缩放比例
        if (SiteInfoHelper.supportsAgingVersion() && PrefsUtil.getBoolean(context, "KEY_AGING_VERSION", false)) {
            // The aging scale runs 100, 110, 120, 130; level 2 therefore gives 110 here but 100 in
            // the normal table, whose steps are 94, 100, 106, 115.
            switch (zoomIndex) {
                case 1:
                    webView.getSettings().setTextZoom(100);
                    break;
                case 2:
                    webView.getSettings().setTextZoom(110);
                    break;
                case 3:
                    webView.getSettings().setTextZoom(120);
                    break;
                case 4:
                    webView.getSettings().setTextZoom(130);
                    break;
                default:
                    webView.getSettings().setTextZoom(100);
                    break;
            }

        } else {
            switch (zoomIndex) {
                case 1:
                    webView.getSettings().setTextZoom(94);
                    break;
                case 2:
                    webView.getSettings().setTextZoom(100);
                    break;
                case 3:
                    webView.getSettings().setTextZoom(106);
                    break;
                case 4:
                    webView.getSettings().setTextZoom(115);
                    break;
                default:
                    webView.getSettings().setTextZoom(100);
                    break;
            }
        }
    }

}
