/*
 * Builds a web-link share for the share library and sends it to the chosen platform. shareWeb
 * fills the title, description and thumbnail from the share bean, falling back to theme defaults.
 * For WeChat sessions it flattens transparency in the default thumbnail onto white. It stops with
 * a toast when the WeChat or QQ app that the platform needs is not installed. Results are reported
 * through toasts from ShareCallback.
 */
package app.news.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.others.LiveShareBean;

import java.lang.ref.WeakReference;
import java.util.List;

import common.ImageUtil;
import qg.AppContextHolder;
import qg.ToastUtil;

public class ShareHelper {

    /**
     * Reads pixels one by one into a row-major array, index = y * width + x, and returns a new
     * opaque ARGB_8888 bitmap; the source bitmap is left unchanged.
     */
    public static Bitmap flattenAlphaOnWhite(Bitmap src) {
        if (src == null) {
            return null;
        }

        final int width = src.getWidth();
        final int height = src.getHeight();
        final int[] pixels = new int[width * height];
        int index = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++, index++) {
                pixels[index] = blendPixelWithWhite(src.getPixel(x, y));
            }
        }

        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public static int blendPixelWithWhite(int color) {
        final int alpha = Color.alpha(color);
        final int red = blendChannel(Color.red(color), alpha);
        final int green = blendChannel(Color.green(color), alpha);
        final int blue = blendChannel(Color.blue(color), alpha);
        return Color.rgb(red, green, blue);
    }

    public static int blendChannel(int channel, int alpha) {
        // Compositing over white: channel times alpha over 255, plus the white share, 255 minus
        // alpha. Example: channel 100 and alpha 128 give 12800/255 = 50, plus 127, for 177. Alpha
        // 0 gives 255, pure white.
        final int value = channel * alpha / 255 + 255 - alpha;
        return value > 255 ? 255 : value;
    }

    public static boolean isWeChatInstalled(Context context) {
        boolean isWeChatInstalled = false;
        // Checks every installed package for an exact package-name match; a null or empty list
        // gives false.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equals("com.tencent.mm")) {
                    isWeChatInstalled = true;
                    break;
                }
            }
        }
        return isWeChatInstalled;
    }

    public static boolean isQqInstalled(Context context) {
        boolean isQqInstalled = false;
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equals("com.tencent.mobileqq")) {
                    isQqInstalled = true;
                    break;
                }
            }
        }
        return isQqInstalled;
    }

    public static void shareWeb(Activity activity, LiveShareBean shareBean) {
        UMWeb web = new UMWeb(shareBean.getShareUrl());
        web.setTitle(shareBean.getShareTitle());//标题

        // The description falls back from the bean's summary to the theme's default summary, and
        // finally to the title itself.
        if (!TextUtils.isEmpty(shareBean.getShareSummary())) {
            web.setDescription(shareBean.getShareSummary());
        } else if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getDefaultShareSummary())) {
            web.setDescription(AppThemeInstance.getInstance().getDefaultShareSummary());
        } else {
            web.setDescription(shareBean.getShareTitle());
        }

        if (!TextUtils.isEmpty(shareBean.getSharePic())) {
            web.setThumb(new UMImage(activity, shareBean.getSharePic()));
        } else {
            // Without a bean picture, the thumbnail is the theme's default picture, or a bundled
            // default image when that is empty too.
            String defaultSharePic = AppThemeInstance.getInstance().getDefaultSharePic();

            UMImage umImage;
            if (TextUtils.isEmpty(defaultSharePic)) {
                umImage = new UMImage(activity, ImageUtil.getDefaultShareImage(activity));
            } else {
                umImage = new UMImage(activity, defaultSharePic);
            }

            // Only WEIXIN, not WEIXIN_CIRCLE, gets its default thumbnail converted with asBitmap
            // and flattened onto white. A picture from the bean is never flattened.
            if (shareBean.getShareMedia() == SHARE_MEDIA.WEIXIN) {
                web.setThumb(new UMImage(activity, flattenAlphaOnWhite(umImage.asBitmap())));
            } else {
                web.setThumb(umImage);
            }
        }

        // The install checks run after the media object is built, so that work is done even when
        // the share stops here.
        if (shareBean.getShareMedia() == SHARE_MEDIA.WEIXIN || shareBean.getShareMedia() == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!isWeChatInstalled(activity)) {
                ToastUtil.show("你尚未安装微信");
                return;
            }
        }

        if (shareBean.getShareMedia() == SHARE_MEDIA.QQ || shareBean.getShareMedia() == SHARE_MEDIA.QZONE) {
            if (!isQqInstalled(activity)) {
                ToastUtil.show("你尚未安装QQ");
                return;
            }
        }

        // The callback holds the activity weakly, so a pending share does not keep the activity
        // alive.
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(shareBean.getShareMedia())
                .setCallback(new ShareCallback(activity)).share();
    }

    /**
     * Toasts use the application's context, as the activity may be gone when the result comes.
     */
    public static class ShareCallback implements UMShareListener {

        public WeakReference<Activity> activityRef;

        public ShareCallback(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(AppContextHolder.getContext(), " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(AppContextHolder.getContext(), " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(AppContextHolder.getContext(), " 分享取消了", Toast.LENGTH_SHORT).show();

        }
    }

}
