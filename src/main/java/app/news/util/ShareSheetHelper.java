/*
 * Builds the app's share bottom sheets and sends shares through the Umeng ShareAction API. Each
 * show method fills the shared mediaList and shareItems, inflates a layout, connects a
 * RecyclerView through setupRecycler or setupSimpleRecycler, and stores the dialog in shareDialog.
 * A tap on a row goes to onShareItemClick or onPosterItemClick. Those handlers either run a local
 * action (copy, report, night mode, poster, save, delete, collect) or start a platform share, and
 * shareCallback then reports the outcome. All state lives in one singleton, so each sheet
 * overwrites what the previous one left, and a sheet's lists must be built before its clicks read
 * them by position. The fill methods bind the content of poster page views.
 */
package app.news.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import adapter.PosterAdapterA;
import adapter.PosterAdapterB;
import adapter.PosterAdapterC;
import adapter.PosterAdapterD;
import adapter.PosterAdapterE;
import adapter.PosterAdapterF;
import adapter.PosterAdapterG;
import adapter.ShareItemAdapter;

import analytics.Analytics;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import app.config.ImageLoader;
import app.config.SiteConfig;
import app.config.SiteInfoHelper;
import app.config.TimeFormat;

import dialog.DialogUtil;

import events.ShareResultEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import mapper.ShareEventMapper;

import entity.NewsEventBody;

import net.lucode.hackware.magicindicator.MagicIndicator;

import nightmode.NightModeApplier;
import nightmode.NightModeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.advert.NewsEventDispatcher;

import statistics.NewsStatistics;

import user.UserManager;

import qg.AppContextHolder;
import util.BlurTransformation;
import format.CountFormat;
import common.DeviceUtil;
import common.ImageUtil;
import util.MetaDataUtil;
import qg.PrefsUtil;
import util.QrCodeUtil;
import util.ScreenUtil;
import util.ScreenshotUtil;
import util.ShareRecorder;
import qg.ToastUtil;
import util.WindowHelper;

/**
 * Every field is public and is reassigned by the next show call. Code outside this class that
 * reads shareItems, shareInfo or posterPager sees whichever sheet was opened last.
 */
public class ShareSheetHelper {

    /**
     * The field is volatile and getInstance locks twice. Together these keep a second thread from
     * seeing a partly constructed instance.
     */
    public static volatile ShareSheetHelper instance;

    /**
     * Platform list built in parallel with a title/icon resource array. Row i takes
     * mediaList.get(i), so entry order must match the array index for index. Skipped titles still
     * use up their index, which keeps later rows paired with the right platform.
     */
    public List<SHARE_MEDIA> mediaList = new ArrayList<>();
    /**
     * The sheet built last. Cancel buttons, dismissDialog, shareItemAt and shareWithPlatform close
     * it. It stays null until the first show call.
     */
    public BottomSheetDialog shareDialog;
    /**
     * Rows of the current sheet. Click handlers index this list with the adapter position, so it
     * must be the same list handed to the adapter in setupRecycler or setupSimpleRecycler.
     */
    public ArrayList<ShareItem> shareItems;
    /**
     * Outer listener. shareCallback forwards each Umeng event to it when it is set. When it is
     * null, events are only handled internally.
     */
    public UMShareListener shareListener;

    /**
     * Must be assigned from the freshly inflated view before setupRecycler or setupSimpleRecycler
     * runs. Both set its layout manager and adapter on whatever this field holds.
     */
    public RecyclerView shareRecycler;
    /**
     * Content of the sheet opened last. needsGridLayout, isCollectVisible, the collect branch and
     * shareCallback.onResult read it. The click lambdas use the ShareInfo they captured at setup
     * instead.
     */
    public ShareInfo shareInfo;

    /**
     * 海报相关
     */
    public ViewPager2 posterPager;

    /**
     * Chosen per site variant in buildPosterView. When both this and posterPager are non-null, the
     * save-image row captures the current poster page.
     */
    public BaseMultiItemQuickAdapter posterAdapter;


    /**
     * When non-null on variant T, this layout is captured and blurred for image shares and saves,
     * in place of a poster page.
     */
    public ConstraintLayout posterLayout;

    /**
     * Together with clipData, holds the clipboard handle and the clip from the last copy-link tap.
     */
    public ClipboardManager cmb;

    public ClipData clipData;

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both passed the first check from each constructing one.
     */
    public static ShareSheetHelper getInstance() {
        if (instance == null) {
            synchronized (ShareSheetHelper.class) {
                if (instance == null) {
                    instance = new ShareSheetHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 关闭分享弹窗
     */
    public void dismissDialog() {
        // The dialog is created only by a show method, so calling this before any sheet was shown
        // does nothing.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    public void setShareListener(UMShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Decides whether a poster row is offered. A bitmap on the info is enough by itself. Otherwise
     * the content needs a cover or poster image, an accepted type, a list pattern that is not
     * excluded, and a type other than 5. Example: type 1, pattern 3, a cover image and no bitmap
     * gives true. The same with type 5 gives false.
     */
    public boolean needsPosterShare(ShareInfo shareInfo) {
        boolean noCoverImg;
        boolean noPosterImg;
        /**封面图片*/
        noCoverImg = TextUtils.isEmpty(shareInfo.getCoverImg());
        /**海报图片*/
        noPosterImg = TextUtils.isEmpty(shareInfo.getSharePoster());
        // True when at least one of the two image URLs is non-empty. It is false only when both
        // are empty.
        boolean hasImage = !(noCoverImg && noPosterImg);

        // Accepted types are 1, 2, 4 through 10, 53 and 1004. Pattern 4 always excludes. Pattern 8
        // excludes unless the site is lowerG or lowerE0. Example: type 2 with pattern 8 on another
        // site gives false.
        boolean isArticleOrPattern = (shareInfo.getType() == 1 || shareInfo.getType() == 2
                || (shareInfo.getType() >= 4 && shareInfo.getType() <= 10) ||
                shareInfo.getType() == 1004 || shareInfo.getType() == 53) &&
                !((!SiteInfoHelper.isVariantLowerG() && !SiteInfoHelper.isVariantLowerE0() && shareInfo.getmListPattern() == 8) || shareInfo.getmListPattern() == 4);
        // Type 5 falls inside the 4 to 10 range above, so it needs this separate check.
        boolean notVideo = shareInfo.getType() != 5;
        boolean hasBitmap = shareInfo.getBitmap() != null;

        // A bitmap bypasses every type, pattern and image check. With no bitmap, all three
        // conditions must hold.
        return (hasImage && isArticleOrPattern && notVideo) || hasBitmap;
    }

    /**
     * Passes true as needsCollect. It reaches buildMediaItems as isFavorite, which keeps the
     * WeChat favorites row when WeChat is usable.
     */
    public void showShareSheet(Activity context, ShareInfo shareInfo, boolean hasTabSize) {
        shareInternal(context, shareInfo, hasTabSize, true);
    }

    /**
     * needsCollect becomes the isCollect argument of either sheet. There is no delete callback,
     * and isDel is false, so the delete row is removed from the list.
     */
    public void shareInternal(Activity context, ShareInfo shareInfo, boolean hasTabSize, boolean needsCollect) {
        // Variant lowerC0 uses the poster-style sheet and all others use the legacy sheet. Copying
        // the link is allowed in both cases.
        if (SiteInfoHelper.isVariantLowerC0()) {
            showPosterShareDialog(context, shareInfo, hasTabSize, needsCollect, null, true, false);
        } else {
            showLegacyShareDialog(context, shareInfo, hasTabSize, needsCollect, null, true, false);
        }
    }


    //回调接口
    public interface CollectCallback {
        /**
         * Receives the content's current isCollect value. In buildMediaItems, 0 selects the
         * not-collected icon, so the receiver is expected to flip that state.
         */
        void onCollect(int isCollect);

        /**
         * Called from a sheet's dismiss listener, and only after needCollect was set. That happens
         * when a platform share ran for content that has an id.
         */
        void onShareDismiss();
    }

    public interface DeleteCallback {
        /**
         * Runs when the delete row is tapped. The delete branch does not close the sheet, so the
         * receiver must dismiss it if needed.
         */
        void onDelete();
    }

    /**
     * When this is null, the favorite row shows a not-supported toast instead of toggling
     * anything.
     */
    public CollectCallback collectCallback;

    public void setCollectCallback(CollectCallback callback) {
        this.collectCallback = callback;
    }

    /**
     * Draws the view onto a white ARGB_8888 bitmap of its current size, so transparent areas come
     * out white. The view must already be laid out: Bitmap.createBitmap throws for a width or
     * height of zero.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Row model for the share adapters. actionType is set to 2 for the delete row and stays 0
     * otherwise. Because the class is not static, each instance holds a reference to the helper.
     */
    public class ShareItem {
        public int iconRes;
        public String title;
        public SHARE_MEDIA media;
        public int actionType;

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public SHARE_MEDIA getMedia() {
            return media;
        }

        public void setMedia(SHARE_MEDIA media) {
            this.media = media;
        }

        public void setActionType(int type) {
            this.actionType = type;
        }
    }

    /**
     * Sends the share-click analytics used after a copy-link tap. A null info is ignored.
     */
    public void recordShare(ShareInfo shareInfo) {
        if (shareInfo != null) {
            Analytics.getInstance().trackShareClick(shareInfo.id,
                    shareInfo.getShareTitle(), shareInfo.shareUrl,
                    shareInfo.channelId, shareInfo.getChannelName());
        }
    }


    /**
     * Only type 55 shows the mini-program card, with its icon, the share title and the
     * introduction. When the introduction is empty, both the introduction and the tag are hidden.
     * The inflated layout must contain share_miniprogram_info.
     */
    public void bindMiniProgram(View view, ShareInfo shareInfo) {
        if (shareInfo.type == 55) {
            View include = view.findViewById(R.id.share_miniprogram_info);
            include.setVisibility(View.VISIBLE);
            ImageView ivLogo = include.findViewById(R.id.ivLogo);
            Glide.with(ivLogo).load(shareInfo.miniIcon).into(ivLogo);
            TextView tvName = include.findViewById(R.id.tvName);
            tvName.setText(shareInfo.shareTitle);
            TextView tvInfo = include.findViewById(R.id.tvInfo);
            TextView tvTag = include.findViewById(R.id.tvTag);
            if (TextUtils.isEmpty(shareInfo.miniIntroduction)) {
                tvInfo.setVisibility(View.GONE);
                tvTag.setVisibility(View.GONE);
            } else {
                tvInfo.setText(shareInfo.miniIntroduction);
            }

        }
    }

    /**
     * Shares a web link straight to one platform without a sheet. The thumbnail comes from
     * sharePic if set, then the app-wide default share picture, then the built-in default image.
     * The title and a description from buildShareDescription are attached.
     */
    public void shareLink(Activity context, ShareInfo shareInfo, SHARE_MEDIA media) {
        UMImage thumb = null;
        if (!TextUtils.isEmpty(shareInfo.sharePic)) {
            thumb = new UMImage(context, shareInfo.sharePic);
        } else {
            String appSharePic = AppThemeInstance.getInstance().getDefaultSharePic();
            if (!TextUtils.isEmpty(appSharePic)) {
                thumb = new UMImage(context, appSharePic);
            } else {
                thumb = new UMImage(context, ImageUtil.getDefaultShareImage(context));
            }
        }
        UMWeb umWeb = new UMWeb(shareInfo.shareUrl);
        umWeb.setThumb(thumb);
        umWeb.setTitle(shareInfo.getShareTitle());
        String desc = buildShareDescription(context, shareInfo);
        umWeb.setDescription(desc);
        new ShareAction(context)
                .withMedia(umWeb)
                .setPlatform(media)
                .setCallback(shareCallback)
                .share();

        // Count, integral and page-view events are posted as soon as the share starts, before the
        // outcome is known. Success-only reporting happens in shareCallback.onResult.
        reportShareEvents(context, shareInfo, media);
        postShareEvent(context, shareInfo, media);
    }

    /**
     * Only warns with a toast when WeChat or QQ is missing. The share still goes ahead, and other
     * platforms are not checked.
     */
    public final void checkAppInstalled(Activity context, SHARE_MEDIA media) {
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!DeviceUtil.isAppInstalled(context, "com.tencent.mm")) {
                ToastUtil.show(context.getString(R.string.check_we_chat));
            }
        } else if (media == SHARE_MEDIA.QQ || media == SHARE_MEDIA.QZONE) {
            if (!DeviceUtil.isAppInstalled(context, "com.tencent.mobileqq")) {
                ToastUtil.show(context.getString(R.string.check_qq));
            }
        }
    }

    /**
     * Shares the row at position to its platform. With isCapture it sends an image. Otherwise it
     * sends plain text, a WeChat mini program or a web link, depending on type and minId. The
     * sheet is closed afterwards. onShareItemClick passes isSimple as isCapture, so rows in the
     * three-column poster sheets send images.
     */
    public final void shareItemAt(int position, Activity context, ShareInfo shareInfo, boolean isCapture) {
        SHARE_MEDIA media = shareItems.get(position).getMedia();
        checkAppInstalled(context, media);
        // needCollect is set only when the content has an id. This is what lets the dismiss
        // listener call onShareDismiss after a real share.
        if (shareInfo != null && shareInfo.id != null) {
            needCollect = true;
            reportShareEvents(context, shareInfo, media);
        }
        // Runs even when shareInfo is null. postShareEvent itself returns early in that case.
        postShareEvent(context, shareInfo, media);
        if (isCapture) {
            Bitmap bitmap;
            // Picks the image in this order: the info's own bitmap, then the blurred posterLayout
            // on variant T, then the current poster page, and otherwise null. The assignment
            // inside the condition keeps the info's bitmap when it exists.
            if (shareInfo == null || (bitmap = shareInfo.bitmap) == null) {
                if (SiteInfoHelper.isVariantT() && posterLayout != null) {
                    bitmap = ScreenshotUtil.captureBlurred(posterLayout, 8);
                } else if (findPosterView() != null) {
                    View posterItem = findPosterView();
                    View posterView = posterItem.findViewById(R.id.cl_poster);
                    // When cl_poster is found, the capture is sized to its width and height.
                    // Either way the result is blurred with radius 8 before sharing.
                    if (posterView != null) {
                        int width = posterView.getWidth();
                        int height = posterView.getHeight();
                        bitmap = ScreenshotUtil.blurBitmap(ScreenshotUtil.captureViewSized(posterItem, width, height), 8);
                    } else {
                        bitmap = ScreenshotUtil.blurBitmap(ScreenshotUtil.captureView(posterItem), 8);
                    }
                } else {
                    bitmap = null;
                }
            }
            // The image serves as its own thumbnail, so the platform preview shows the same
            // picture.
            UMImage image = new UMImage(context, bitmap);
            image.setThumb(image);
            new ShareAction(context)
                    .withMedia(image)
                    .setPlatform(media)
                    .setCallback(shareCallback)
                    .share();
        } else {
            // Type 1000 shares only the title as plain text, with no link or thumbnail.
            if (shareInfo.getType() == 1000) {
                new ShareAction(context)
                        .setPlatform(media)
                        .withText(shareInfo.getShareTitle())
                        .setCallback(shareCallback)
                        .share();
            } else {
                // Thumbnail fallback chain: sharePic, then the app default share picture, then the
                // built-in default image decoded from resources.
                UMImage thumb = null;
                if (!TextUtils.isEmpty(shareInfo.sharePic)) {
                    thumb = new UMImage(context, shareInfo.sharePic);
                } else {
                    String appSharePic = AppThemeInstance.getInstance().getDefaultSharePic();
                    if (!TextUtils.isEmpty(appSharePic)) {
                        thumb = new UMImage(context, appSharePic);
                    } else {
                        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), ImageUtil.getDefaultShareImage(context));
                        thumb = new UMImage(context, bmp);
                    }
                    // Only when the fallback image is used and the tapped row is the first one,
                    // fully transparent pixels are turned white before sharing.
                    if (position == 0) {
                        Bitmap whiteBitmap = whiteBackground(thumb.asBitmap());
                        if (whiteBitmap != null) {
                            thumb = new UMImage(context, whiteBitmap);
                        }
                    }
                }
                // A WeChat share with a non-empty minId becomes a mini-program card that opens
                // minPath. minType "1" selects the test build and "2" the preview build. Any other
                // value leaves Config untouched.
                if (media == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(shareInfo.minId)) {
                    UMMin umMin = new UMMin(shareInfo.shareUrl);
                    umMin.setThumb(thumb);
                    umMin.setTitle(shareInfo.getShareTitle());
                    String desc = buildShareDescription(context, shareInfo);
                    umMin.setDescription(desc);
                    umMin.setPath(shareInfo.minPath);
                    if (TextUtils.equals("1", shareInfo.minType)) {
                        Config.setMiniTest();
                    } else if (TextUtils.equals("2", shareInfo.minType)) {
                        Config.setMiniPreView();
                    }
                    umMin.setUserName(shareInfo.minId);
                    new ShareAction(context)
                            .withMedia(umMin)
                            .setPlatform(media)
                            .setCallback(shareCallback)
                            .share();
                } else {
                    // Every other case is a web link with thumbnail, title and description, sent
                    // to the chosen platform.
                    UMWeb umWeb = new UMWeb(shareInfo.shareUrl);
                    umWeb.setThumb(thumb);
                    umWeb.setTitle(shareInfo.getShareTitle());
                    String desc = buildShareDescription(context, shareInfo);
                    umWeb.setDescription(desc);
                    new ShareAction(context)
                            .withMedia(umWeb)
                            .setPlatform(media)
                            .setCallback(shareCallback)
                            .share();
                }
            }
        }
        // The dialog is closed only when it is showing, so calling this with no open sheet does
        // nothing.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }


    /**
     * Returns a new opaque copy in which only pixels with alpha 0 become white. Partly transparent
     * pixels keep their value, and the input bitmap is not changed. A null or recycled input
     * returns null. It allocates width times height ints, for example 40,000 for 200 by 200.
     */
    public static Bitmap whiteBackground(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            if (Color.alpha(pixels[i]) == 0) {
                pixels[i] = Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Variant G always uses the template filled with the app name. Other sites use the content
     * summary, else the app default summary, each cut to 50 UTF-16 units. If both are empty, N and
     * lowerP get a single space and everything else gets the template. Example: an 80-character
     * summary becomes its first 50 characters.
     */
    public String buildShareDescription(Activity context, ShareInfo shareInfo) {
        String shareDesc = null;
        if (SiteInfoHelper.isVariantG()) {

            return context.getString(R.string.share_intro_template, context.getString(R.string.app_name));
        } else {

            String shareSummary = shareInfo.getShareSummary();
            String appShareSummary = AppThemeInstance.getInstance().getDefaultShareSummary();
            if (!TextUtils.isEmpty(shareSummary)) {
                if (shareSummary.length() > 50) {
                    shareSummary = shareSummary.substring(0, 50);
                }
                shareDesc = shareSummary;
            } else if (!TextUtils.isEmpty(appShareSummary)) {
                if (appShareSummary.length() > 50) {
                    appShareSummary = appShareSummary.substring(0, 50);
                }
                shareDesc = appShareSummary;
            } else {
                if (SiteInfoHelper.isVariantN() || SiteInfoHelper.isVariantLowerP()) {
                    shareDesc = " ";
                } else {
                    shareDesc = context.getString(R.string.share_intro_template, context.getString(R.string.app_name));
                }
            }
        }
        return shareDesc;
    }

    /**
     * Maps the platform to a name through ShareEventMapper and posts a ShareResultEvent on the
     * default EventBus. A null info posts nothing.
     */
    public final void postShareEvent(Context context, ShareInfo shareInfo, SHARE_MEDIA platform) {
        if (shareInfo == null) return;
        String platformName = ShareEventMapper.INSTANCE.toPlatformName(platform);
        EventBus.getDefault().post(new ShareResultEvent(platformName));
    }

    /**
     * Adds one to the content's share count and, except on variant W, one integral. It then
     * records a page-view click. On variant W the integral is posted later in
     * shareCallback.onResult, only on success.
     */
    public final void reportShareEvents(Context context, ShareInfo shareInfo, SHARE_MEDIA platform) {
        if (shareInfo != null) {
            EventBus.getDefault().post(new AddCountEvent(shareInfo.id, shareInfo.type, 1));
            if (!SiteInfoHelper.isVariantW()) {
                EventBus.getDefault().post(new AddIntegralEvent(shareInfo.id, shareInfo.type, 1));
            }
            recordPageView(shareInfo);
        }
    }

    /**
     * Copies id, media id, title, URL, publish time and type into a PageInfoBean for click
     * tracking. Live state is added only for type 7. info must not be null.
     */
    public final void recordPageView(ShareInfo info) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setContentId(info.getId());
        pageInfoBean.setMediaId(info.getMediaId());
        pageInfoBean.setTitle(info.getShareTitle());
        pageInfoBean.setUrl(info.getShareUrl());
        String pubTime = info.getPubTime();
        pageInfoBean.setPublishTime(pubTime);
        int type = info.getType();
        pageInfoBean.setContentType(type);
        if (info.getType() == 7) {
            pageInfoBean.setLiveState(info.getLiveState());
        }
        PageInfoFactory.trackClick(pageInfoBean);
    }

    /**
     * Localized display name for the five mapped platforms. Every other value, such as MORE or
     * WEIXIN_FAVORITE, gives an empty string.
     */
    public static String getMediaName(Context context, SHARE_MEDIA shareMedia) {
        switch (shareMedia) {
            case WEIXIN:
                return context.getString(R.string.weixin);
            case WEIXIN_CIRCLE:
                return context.getString(R.string.weixin_cricle);
            case QQ:
                return context.getString(R.string.tencent_qq);
            case SINA:
                return context.getString(R.string.sina);
            case QZONE:
                return context.getString(R.string.tencent_qzone);
            default:
                return "";
        }
    }

    /**
     * Fixed code for analytics. QZONE has no case, so it falls to "OTHER" along with every
     * unmapped platform.
     */
    public static String getMediaCode(SHARE_MEDIA shareMedia) {
        switch (shareMedia) {
            case WEIXIN:
                return "WEIXIN";
            case WEIXIN_CIRCLE:
                return "WEIXIN_CIRCLE";
            case QQ:
                return "QQ";
            case SINA:
                return "SINA";
            default:
                return "OTHER";
        }
    }

    /**
     * Runs from shareCallback.onResult after a successful share. It sends the same content to
     * analytics, the share recorder, the news event dispatcher and the action tracker, with the
     * platform given as name or code as each expects.
     */
    public final void shareToPlatform(Context context, ShareInfo shareInfo, SHARE_MEDIA shareMedia) {
        if (shareInfo != null) {
            Analytics.getInstance().trackShareEvent(getMediaName(context, shareMedia), shareInfo.id,
                    shareInfo.getShareTitle(), shareInfo.shareUrl, shareInfo.channelId, shareInfo.channelName);
            ShareRecorder.getInstance().record(shareInfo.shareUrl, getMediaName(context, shareMedia));

            NewsEventBody event = new NewsEventBody();
            event.setId(shareInfo.getId());
            event.setTitle(shareInfo.getShareTitle());
            event.setUrl(shareInfo.getShareUrl());
            event.setPublishTime(shareInfo.getPubTime());
            event.setChannelId(shareInfo.getChannelId());
            event.setCover(shareInfo.getSharePic());
            NewsEventDispatcher.getInstance().post(event);

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("id", shareInfo.getId());
            hashMap.put("title", shareInfo.getShareTitle());
            hashMap.put("url", shareInfo.getShareUrl());
            hashMap.put("channel_name", shareInfo.getChannelName());
            hashMap.put("share_platform", getMediaCode(shareMedia));
            NewsActionTracker.getInstance().trackShare(hashMap);
        }
    }

    /**
     * Sheet whose rows come from numeric ids. The font-size controls are hidden, and copying is
     * refused because setupRecycler gets allowCopy false. No dismiss listener is set, so
     * onShareDismiss is not called from this sheet.
     */
    public void showShareDialog(Activity context, ShareInfo shareInfo, List<Integer> shareIds) {
        if (shareInfo == null) return;
        WeakReference<Activity> activityWeakReference = new WeakReference<>(context);
        Activity activity = activityWeakReference.get();
        this.shareInfo = shareInfo;
        // The rows must exist before setupRecycler, which hands shareItems to the adapter.
        buildItemsById(activity, shareIds);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.bottom_share, null);
        View vLlTvSize = view.findViewById(R.id.ll_tv_size);
        vLlTvSize.setVisibility(View.GONE);
        RangeBar rangeBar = (RangeBar) view.findViewById(R.id.rangeBar);
        rangeBar.setVisibility(View.GONE);
        // The divider stays visible only on lowerC0. Every other site hides it.
        if (!SiteInfoHelper.isVariantLowerC0()) {
            View divider = view.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);
        }
        View tvChangeFont = view.findViewById(R.id.tv_change_font);
        tvChangeFont.setVisibility(View.GONE);
        TextView shareCancel = (TextView) view.findViewById(R.id.share_cancel);
        shareCancel.setOnClickListener(v -> {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        });

        shareRecycler = (RecyclerView) view.findViewById(R.id.share_container_recycler);
        setupRecycler(activity, shareInfo, false, false, null);

        // The design_bottom_sheet container is made transparent so the inflated layout's own
        // background and corners show.
        shareDialog = new BottomSheetDialog(activity, R.style.Theme_Dialog_BottomSheet);
        WindowHelper.getInstance().applyWindowStyle(shareDialog.getWindow());
        shareDialog.setContentView(view);
        shareDialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        shareDialog.show();
    }

    /**
     * Legacy sheet with the favorites row, delete row and font controls turned off, and copying
     * allowed.
     */
    public void shareDefault(Activity context, ShareInfo shareInfo) {
        showLegacyShareDialog(context, shareInfo, false, false, null, true, false);
    }

    /**
     * Layout choice: a simple sheet uses a three-column grid, grid content a five-column grid, and
     * everything else a horizontal list. The adapter style gives grid content precedence: 3 for
     * grid content even when simple, else 2 when simple and 1 otherwise. Example: a poster sheet
     * for pattern 8 content has three columns with style 3.
     */
    public final void setupRecycler(Activity activity, ShareInfo shareInfo, boolean isSimple, boolean allowCopy, DeleteCallback deleteCallback) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        Activity currentActivity = activityWeakReference.get();
        if (isSimple) {
            GridLayoutManager layoutManager = new GridLayoutManager(currentActivity, 3);
            shareRecycler.setLayoutManager(layoutManager);
        } else if (needsGridLayout()) {
            GridLayoutManager layoutManager = new GridLayoutManager(currentActivity, 5);
            shareRecycler.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(currentActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            shareRecycler.setLayoutManager(layoutManager);
        }

        ShareItemAdapter adapter = new ShareItemAdapter(currentActivity);
        if (needsGridLayout()) {
            adapter.setLayoutStyle(3);
        } else {
            adapter.setLayoutStyle(isSimple ? 2 : 1);
        }
        adapter.setItems(false, shareItems);
        shareRecycler.setAdapter(adapter);

        // The lambda captures shareInfo, allowCopy, deleteCallback and isSimple as they are now,
        // so later changes to the shareInfo field do not reach this sheet's clicks.
        adapter.setOnShareItemClickListener((position, data, view) -> onShareItemClick(shareInfo, allowCopy, currentActivity, deleteCallback, isSimple, position, data, view));
    }

    /**
     * 显示简单的分享视图
     *
     * @param context
     * @param shareInfo
     */
    public void showSimpleShareDialog(Activity context, ShareInfo shareInfo) {
        // Horizontal-list sheet whose taps go to onPosterItemClick. buildMediaItems is called with
        // every option off, so favorites, poster and delete rows are removed.
        if (shareInfo == null) return;
        WeakReference<Activity> activityWeakReference = new WeakReference<>(context);
        Activity activity = activityWeakReference.get();
        this.shareInfo = shareInfo;
        buildMediaItems(activity, false, false, false, shareInfo);

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.bottom_share, null);
        View vLlTvSize = view.findViewById(R.id.ll_tv_size);
        vLlTvSize.setVisibility(View.GONE);
        RangeBar rangeBar = (RangeBar) view.findViewById(R.id.rangeBar);
        rangeBar.setVisibility(View.GONE);
        if (!SiteInfoHelper.isVariantLowerC0()) {
            View divider = view.findViewById(R.id.divider);
            divider.setVisibility(View.GONE);
        }
        View tvChangeFont = view.findViewById(R.id.tv_change_font);
        tvChangeFont.setVisibility(View.GONE);
        View shareCancel = view.findViewById(R.id.share_cancel);
        shareCancel.setOnClickListener(v -> {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        });

        shareRecycler = (RecyclerView) view.findViewById(R.id.share_container_recycler);
        /**列表形式*/
        setupSimpleRecycler(activity, shareInfo);

        shareDialog = new BottomSheetDialog(activity, R.style.Theme_Dialog_BottomSheet);
        WindowHelper.getInstance().applyWindowStyle(shareDialog.getWindow());
        shareDialog.setContentView(view);
        shareDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(R.color.transparent);
        shareDialog.show();
        // The listener is attached after show but only fires on a later dismiss. It reports once
        // and then clears needCollect.
        shareDialog.setOnDismissListener(dialog -> {
            if (collectCallback != null && needCollect) {
                collectCallback.onShareDismiss();
                needCollect = false;
            }
        });
    }

    /**
     * The list always scrolls horizontally with adapter style 1. The weak reference is passed to
     * the click lambda, which calls get() when the share starts.
     */
    public final void setupSimpleRecycler(Activity activity, ShareInfo shareInfo) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        activity = activityWeakReference.get();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecycler.setLayoutManager(layoutManager);

        ShareItemAdapter adapter = new ShareItemAdapter(activity);
        adapter.setLayoutStyle(1);
        adapter.setItems(false, shareItems);
        shareRecycler.setAdapter(adapter);
        Activity finalActivity = activity;
        adapter.setOnShareItemClickListener((position, data, view) -> onPosterItemClick(finalActivity, shareInfo, activityWeakReference, position, data, view));
    }

    /**
     * Builds rows from ids in list order: 1 WeChat, 2 Moments, 3 QQ, 4 WeChat favorites, 5 QQ
     * zone, 6 Weibo. A report row with media MORE is added at the end. Example: [1, 3] gives
     * WeChat, QQ and report. mediaList is rebuilt to match.
     */
    public final void buildItemsById(Activity activity, List<Integer> shareIds) {

        if (mediaList.size() > 0) {
            mediaList.clear();
        }

        shareItems = new ArrayList<>();

        ShareItem shareItem;
        for (int i = 0; i < shareIds.size(); i++) {
            shareItem = new ShareItem();
            if (shareIds.get(i) == 1) {
                SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;
                shareItem.setMedia(media);
                shareItem.setTitle("微信");
                shareItem.setIconRes(R.drawable.ic_share_wechat);
                mediaList.add(media);
            } else if (shareIds.get(i) == 2) {
                SHARE_MEDIA media = SHARE_MEDIA.WEIXIN_CIRCLE;
                shareItem.setMedia(media);
                shareItem.setTitle("朋友圈");
                shareItem.setIconRes(R.drawable.ic_share_wxcircle);
                mediaList.add(media);
            } else if (shareIds.get(i) == 3) {
                SHARE_MEDIA media = SHARE_MEDIA.QQ;
                shareItem.setMedia(media);
                shareItem.setTitle("QQ");
                shareItem.setIconRes(R.drawable.ic_share_qq);
                mediaList.add(media);
            } else if (shareIds.get(i) == 4) {
                SHARE_MEDIA media = SHARE_MEDIA.WEIXIN_FAVORITE;
                shareItem.setMedia(media);
                shareItem.setTitle("微信收藏");
                shareItem.setIconRes(R.drawable.ic_share_wechat_like);
                mediaList.add(media);
            } else if (shareIds.get(i) == 5) {
                SHARE_MEDIA media = SHARE_MEDIA.QZONE;
                shareItem.setMedia(media);
                shareItem.setTitle("QQ空间");
                shareItem.setIconRes(R.drawable.ic_share_qzone);
                mediaList.add(media);
            } else if (shareIds.get(i) == 6) {
                SHARE_MEDIA media = SHARE_MEDIA.SINA;
                shareItem.setMedia(media);
                shareItem.setTitle("微博");
                shareItem.setIconRes(R.drawable.ic_share_sina);
                mediaList.add(media);
            }

            shareItems.add(shareItem);
        }
        shareItem = new ShareItem();
        shareItem.setMedia(SHARE_MEDIA.MORE);
        shareItem.setTitle("举报");
        shareItem.setIconRes(R.drawable.ic_share_report);

        shareItems.add(shareItem);
    }

    /**
     * Builds the main sheet's rows from the share_texts and share_icons arrays. Titles are
     * filtered by platform availability and the option flags. isFavorite controls the WeChat
     * favorites row, showPoster the poster row and isDel the delete row. Collect and night-mode
     * rows get state-specific icons and titles.
     */
    public final void buildMediaItems(Activity context, boolean isFavorite, boolean showPoster, boolean isDel, ShareInfo shareInfo) {
        if (!mediaList.isEmpty()) {
            mediaList.clear();
        }

        // A platform is unusable when its app key is missing from the manifest metadata or its app
        // is not installed. Either condition hides its rows below.
        boolean qqInvalid = TextUtils.isEmpty(MetaDataUtil.getMetaData("QQ_APPID")) || !DeviceUtil.isAppInstalled(context, "com.tencent.mobileqq");
        boolean wxInvalid = TextUtils.isEmpty(MetaDataUtil.getMetaData("WECHAT_APPID")) || !DeviceUtil.isAppInstalled(context, "com.tencent.mm");
        boolean weiboInvalid = TextUtils.isEmpty(MetaDataUtil.getMetaData("WEIBO_APPKEY")) || !DeviceUtil.isAppInstalled(context, "com.sina.weibo");


        // The twelve entries pair with the resource arrays by index: 0 WeChat, 1 Moments, 4 QQ, 5
        // QQ zone, 6 Weibo, 7 WeChat favorites. Index 2, index 3 and indices 8 to 11 are local
        // actions carrying MORE.
        mediaList.add(SHARE_MEDIA.WEIXIN);
        mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaList.add(SHARE_MEDIA.MORE);

        mediaList.add(SHARE_MEDIA.MORE);
        mediaList.add(SHARE_MEDIA.QQ);
        mediaList.add(SHARE_MEDIA.QZONE);
        mediaList.add(SHARE_MEDIA.SINA);
        mediaList.add(SHARE_MEDIA.WEIXIN_FAVORITE);

        mediaList.add(SHARE_MEDIA.MORE);
        mediaList.add(SHARE_MEDIA.MORE);
        mediaList.add(SHARE_MEDIA.MORE);
        mediaList.add(SHARE_MEDIA.MORE);
        Resources resources = context.getResources();
        // The TypedArray must be recycled once the loop is done, which happens at the end of this
        // method.
        String[] shareStrings = resources.getStringArray(R.array.share_texts);
        TypedArray shareItemIcons = resources.obtainTypedArray(R.array.share_icons);

        shareItems = new ArrayList<>();

        ShareItem shareItem = null;
        // Example: with QQ not installed, the QQ and QQ zone titles are skipped. Their indices are
        // still consumed, so the Weibo row at index 6 still gets SINA.
        for (int i = 0; i < shareStrings.length; i++) {
            String title = shareStrings[i];
            if (qqInvalid && (TextUtils.equals(title, resources.getString(R.string.qq)) ||
                    TextUtils.equals(title, resources.getString(R.string.qq_zone)))) {
                // 如果不支持QQ分享就将QQ和QQ空间分享隐藏掉
                continue;
            } else if (wxInvalid && (TextUtils.equals(title, resources.getString(R.string.wx_circle)) ||
                    TextUtils.equals(title, resources.getString(R.string.wechat)) ||
                    TextUtils.equals(title, resources.getString(R.string.wechat_like)))) {
                // 如果不支持微信分享，就将微信好友、朋友圈、微信收藏隐藏
                continue;
            } else if (weiboInvalid && TextUtils.equals(title, resources.getString(R.string.sina))) {
                // 微博支持的情况下，才显示微博
                continue;
            } else if (!isFavorite && TextUtils.equals(title, resources.getString(R.string.wechat_like))) {
                // 不需要时隐藏微信收藏
                continue;
            } else if (!showPoster && TextUtils.equals(title, resources.getString(R.string.share_poster))) {
                // 不支持海报时移除分享海报
                continue;
            } else if (!needsGridLayout() && !isCollectVisible() && TextUtils.equals(title, resources.getString(R.string.collect))) {
                // 将收藏移除
                continue;
            } else if (!isDel && TextUtils.equals(title, resources.getString(R.string.share_del))) {
                // 不可删除时移除删除
                continue;
            } else if ((shareInfo.hideReport || TextUtils.isEmpty(shareInfo.id)) && TextUtils.equals(title, resources.getString(R.string.share_report))) {
                // 隐藏举报或内容无id时移除举报
                continue;
            }
            // The icon is read by the same index i as the title, so titles and icons must stay
            // aligned in the two resource arrays.
            shareItem = new ShareItem();
            shareItem.setIconRes(shareItemIcons.getResourceId(i, 0));
            shareItem.setTitle(title);
            shareItem.setMedia(mediaList.get(i));
            //收藏状态图标
            if (needsGridLayout() || isCollectVisible()) {
                if (TextUtils.equals(title, resources.getString(R.string.collect))) {
                    shareItem.setIconRes(shareInfo.isCollect == 0
                            ? R.drawable.ic_share_un_collect : R.drawable.ic_share_collect);
                }
            }
            if (TextUtils.equals(title, resources.getString(R.string.share_del))) {
                shareItem.setActionType(2);
            }
            // The row offers the opposite of the current mode. In night mode it reads day mode
            // with the day icon, and the reverse in day mode.
            if (TextUtils.equals(title, resources.getString(R.string.string_night_mode))) {
                boolean isNightMode = NightModeHelper.isNightMode(context);
                if (isNightMode) {
                    shareItem.setTitle(context.getString(R.string.string_day_mode));
                    shareItem.setIconRes(R.drawable.ic_day_mode);
                } else {
                    shareItem.setTitle(context.getString(R.string.string_night_mode));
                    shareItem.setIconRes(R.drawable.ic_night_mode);
                }
            }

            shareItems.add(shareItem);
        }
        shareItemIcons.recycle();
    }

    /**
     * Dispatches a tap by the row's title, checked in a fixed order, and falls through to a
     * platform share. needCollect is cleared first so only a new share can set it. The share URL
     * gets shareAppId appended before any branch, so copying and sharing both use the extended
     * URL.
     */
    public final void onShareItemClick(ShareInfo shareInfo, boolean allowCopy, Activity context,
                                       DeleteCallback deleteCallback, boolean isSimple, int position, Object data, View view) {
        needCollect = false;
        appendShareAppId(shareInfo);
        String title = shareItems.get(position).title;
        // The title is compared with a literal, so the resource text must match it exactly for the
        // copy branch to run.
        if (TextUtils.equals(title, "复制链接")) {
            // allowCopy is the flag given to setupRecycler. When it is false,
            // copying is refused with a toast.
            if (allowCopy) {
                cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("text", shareInfo.shareUrl);
                cmb.setPrimaryClip(clipData);
                ToastUtil.show(context.getString(R.string.copied));
                recordShare(shareInfo);
            } else {
                ToastUtil.show(context.getString(R.string.copy_not_allow));
            }
            // The sheet closes whether the copy succeeded or was refused.
            dismissDialog();
        } else if (TextUtils.equals(title, "举报")) {
            // Reporting needs a logged-in user. Without one, the login screen opens and the sheet
            // stays open.
            if (UserManager.getInstance().isLogin()) {
                ARouter.getInstance().build("/main/LiveReportActivity")
                        .withString("mediaId", shareInfo.getMediaId())
                        .withString("title", shareInfo.getShareTitle())
                        .withString("contentId", shareInfo.getId())
                        .withInt("contentType", shareInfo.getType())
                        .navigation();
                dismissDialog();
            } else {
                NewsNavigator.openLogin(context);
            }
        } else if (TextUtils.equals(title, context.getString(R.string.string_day_mode)) || TextUtils.equals(title, context.getString(R.string.string_night_mode))) {
            // Reads the current mode, applies the opposite one, then stores it. Both calls use the
            // same flipped value, so the stored mode matches what was applied.
            boolean isNightMode = NightModeHelper.isNightMode(context);
            NightModeApplier.apply(context, !isNightMode);
            NightModeHelper.setNightMode(context, !isNightMode);
            dismissDialog();
        } else if (shareItems.get(position).title.equalsIgnoreCase("分享海报")) {
            // The sheet closes first, because the poster dialogs that may open next reassign
            // shareDialog.
            dismissDialog();
            // Type 1004 hands poster creation to its callback, if one is set. Other content shows
            // the bitmap poster when a bitmap exists, and otherwise the generated poster pager.
            if (shareInfo.getType() == 1004) {
                // 本地生活海报
                if (shareInfo.getLocalLifePostImageCallback() != null)
                    shareInfo.getLocalLifePostImageCallback().getPostImage();
            } else {
                if (shareInfo.getBitmap() != null) {
                    showLocalLifePoster(context, shareInfo);
                } else {
                    showPosterDialog(context, shareInfo);
                }
            }
        } else if (shareItems.get(position).title.equalsIgnoreCase("保存图片")) {
            // The saved image is picked in this order: the type 1004 bitmap, the info's bitmap,
            // the current poster page when pager and adapter exist, then the blurred posterLayout
            // on variant T. Only the poster-page save is tracked here.
            if (shareInfo.getType() == 1004) {
                ScreenshotUtil.saveBitmap(context, shareInfo.getBitmap());
            } else if (shareInfo.bitmap != null) {
                ScreenshotUtil.saveBitmap(context, shareInfo.bitmap);
            } else if (posterPager != null && posterAdapter != null) {
                savePosterImage();
                NewsStatistics.getInstance().trackSaveImage(shareInfo.id, "保存图片",
                        shareInfo.shareUrl, shareInfo.channelId);
            } else if (SiteInfoHelper.isVariantT() && posterLayout != null) {
                ScreenshotUtil.saveBitmap(context, ScreenshotUtil.blurBitmap(ScreenshotUtil.captureView(posterLayout), 8));
            }
            dismissDialog();
        } else if (context.getString(R.string.share_del).equalsIgnoreCase(shareItems.get(position).title)) {
            // The delete branch only calls the callback and leaves the sheet open.
            if (deleteCallback != null) {
                deleteCallback.onDelete();
            }
        } else if (shareItems.get(position).title.equalsIgnoreCase(context.getResources().getString(R.string.main_collection))) {
            if (collectCallback != null) {
                if (NewsItemBean.isSubscribe(this.shareInfo.getType())
                        && this.shareInfo.getMediaCheckState() == 3
                        || NewsItemBean.isArticle(this.shareInfo.getType())
                        || isCollectVisible()) {
                    collectCallback.onCollect(shareInfo.getIsCollect());
                }
            } else {
                ToastUtil.show(context.getResources().getString(R.string.not_support_collect));
            }

            if (shareDialog != null && shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        } else {
            // When downloads are supported, a confirmation dialog names the app about to open and
            // shares only on the positive button. Platforms without a case, such as MORE, leave
            // the app name empty in the message.
            if (SiteConfig.isDownloadSupported()) {
                SHARE_MEDIA media = shareItems.get(position).getMedia();
                String mediaName = "";
                switch (media) {
                    case WEIXIN:
                        mediaName = "微信";
                        break;
                    case WEIXIN_CIRCLE:
                        mediaName = "微信";
                        break;
                    case WEIXIN_FAVORITE:
                        mediaName = "微信";
                        break;
                    case QQ:
                        mediaName = "QQ";
                        break;
                    case QZONE:
                        mediaName = "QQ";
                        break;
                    case SINA:
                        mediaName = "微博";
                        break;
                }

                new DialogUtil.DialogBuilder(context)
                        .setNegativeText(context.getString(R.string.cancel))
                        .setNegativeTextSize(16)
                        .setNegativeTextColor(R.color.black_40)
                        .setPositiveText("允许")
                        .setPositiveTextSize(16)
                        .setPositiveTextColor(R.color.color_theme_blue)
                        .setMessage(String.format("即将离开%s，打开\"%s\"", context.getString(R.string.app_name), mediaName))
                        .setMessageTextSize(16)
                        .setMessagePadding(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(25.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(25.0F))
                        .setPositiveListener(new DialogUtil.PositiveListener() {
                            @Override
                            public void onClick(View view) {
                                // isSimple becomes isCapture, so rows in the three-column poster
                                // sheets send an image rather than a link.
                                shareItemAt(position, context, shareInfo, isSimple);
                            }
                        })
                        .build()
                        .show();
            } else {
                shareItemAt(position, context, shareInfo, isSimple);
            }
        }
    }

    /**
     * Click handler for the simple list sheet. Copying is always allowed here. Any other row
     * shares the URL as a web link with the sharePic thumbnail and no description, reports the
     * share immediately, and closes the sheet.
     */
    public final void onPosterItemClick(Activity activity, ShareInfo shareInfo,
                                        WeakReference<Activity> activityRef, int position, Object data, View view) {
        needCollect = false;
        if (shareItems.get(position).title.equalsIgnoreCase("复制链接")) {
            cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipData = ClipData.newPlainText("text", shareInfo.shareUrl);
            cmb.setPrimaryClip(clipData);
            ToastUtil.show(activity.getString(R.string.copied));
            recordShare(shareInfo);
            dismissDialog();
        } else {
            SHARE_MEDIA media = shareItems.get(position).getMedia();

            // The share URL goes out as a web link, with sharePic as its thumbnail.
            UMWeb web = new UMWeb(shareInfo.getShareUrl());
            web.setTitle(shareInfo.getShareTitle());
            web.setThumb(new UMImage(activity, shareInfo.getSharePic()));

            // The activity comes from the weak reference captured when the list was set up.
            new ShareAction(activityRef.get())
                    .withMedia(web)
                    .setPlatform(media)
                    .setCallback(shareCallback)
                    .share();
            reportShareEvents(activity, shareInfo, media);
            postShareEvent(activity, shareInfo, media);
            if (shareDialog != null && shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        }
    }

    /**
     * Shared by every ShareAction here. onResult reads the shareInfo field, so it credits the
     * content of the sheet opened last. Each event is forwarded to shareListener when one is set.
     */
    public UMShareListener shareCallback = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (shareListener != null) {
                shareListener.onStart(share_media);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Variant W posts its integral only here, on success, because reportShareEvents skips
            // it for that variant.
            if (SiteInfoHelper.isVariantW()) {
                if (shareInfo != null) {
                    EventBus.getDefault().post(new AddIntegralEvent(shareInfo.id, shareInfo.type, 1));
                }
            }
            // WeChat favorites are left out of the per-platform analytics. The application context
            // is used because the activity may already be gone when the result arrives.
            if (share_media != SHARE_MEDIA.WEIXIN_FAVORITE && shareInfo != null) {
                shareToPlatform(AppContextHolder.getContext(), shareInfo, share_media);
            }
            if (shareListener != null) {
                shareListener.onResult(share_media);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (shareListener != null) {
                shareListener.onError(share_media, throwable);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (shareListener != null) {
                shareListener.onCancel(share_media);
            }
        }
    };

    /**
     * Builds a ShareInfo from loose values and opens the poster sheet for it. An empty pubTime is
     * replaced with the current time. type must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    public void shareWithParams(String url, String title, String pubTime, String cover, String type, Activity context) {
        ShareInfo shareBean = new ShareInfo();
        shareBean.setShareUrl(url);
        shareBean.setCoverImg(cover);
        shareBean.setShareTitle(title);
        // pubTime is stored as the publish time when it is not empty. Otherwise the current date
        // formatted by TimeFormat is used.
        shareBean.setPubTime(CountFormat.isEmptyText(pubTime) ? TimeFormat.formatTime(new Date().getTime(), "yyyy-MM-dd HH:mm:ss") : pubTime);
        shareBean.setmListPattern(imageTypeToImageSwitch(type));
        showPosterDialog(context, shareBean);
    }

    /**
     * Maps an image ratio string to a list pattern: "16:9" gives 10, "4:1" gives 7, "3:2" gives 1,
     * "2:1" gives 2. Any other string gives 20.
     */
    public final int imageTypeToImageSwitch(String imageStyle) {
        int imageSwitch;
        switch (imageStyle) {
            case "16:9":
                imageSwitch = 10;
                break;
            case "4:1":
                imageSwitch = 7;
                break;
            case "3:2":
                imageSwitch = 1;
                break;
            case "2:1":
                imageSwitch = 2;
                break;
            default:
                imageSwitch = 20;
                break;
        }
        return imageSwitch;
    }


    /**
     * Sheet used on lowerC0, with a row of small poster previews above the share rows. Previews
     * come only for lowerC0, in order: blurred cover background (3), cover (2), poster image (1).
     * Images load asynchronously through PosterLoader. The sheet opens fully expanded and skips
     * the collapsed state.
     */
    public void showPosterShareDialog(Activity context, ShareInfo shareInfo, boolean hasTabSize,
                                      boolean isCollect, DeleteCallback deleteCallback, boolean allowCopy, boolean isDel) {
        if (shareInfo == null) return;
        WeakReference<Activity> activityWeakReference = new WeakReference<>(context);
        Activity activity = activityWeakReference.get();
        if (SiteConfig.isPosterShareEnabled()) {
            needsPosterShare(shareInfo);
        }
        this.shareInfo = shareInfo;
        // showPoster is false here, so the poster row is always removed from this sheet's list.
        buildMediaItems(activity, isCollect, false, isDel, shareInfo);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.pzh_bottom_share, null);
        View vLayoutInvisibleView = view.findViewById(R.id.layout_invisible_view);
        vLayoutInvisibleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        bindMiniProgram(view, shareInfo);
        View vLlTvSize = view.findViewById(R.id.ll_tv_size);
        // With the size bar, the stored WORD_SIZE (1 to 4, default 2) becomes a zero-based thumb
        // index. Example: stored 3 puts the thumb at index 2. Moving it saves the size and
        // notifies listeners.
        if (hasTabSize) {
            RangeBar rangeBar = (RangeBar) view.findViewById(R.id.rangeBar);
            int prefTextSize = PrefsUtil.getInt(activity, "WORD_SIZE", 2);
            rangeBar.setThumbIndices(prefTextSize - 1);
            rangeBar.setOnRangeBarChangeListener((rangeBar1, thumbIndex) -> onPosterTextSizeChanged(activity, rangeBar1, thumbIndex));
        } else {
            vLlTvSize.setVisibility(View.GONE);
            RangeBar rangeBar = (RangeBar) view.findViewById(R.id.rangeBar);
            rangeBar.setVisibility(View.GONE);
            TextView tvChangeFont = (TextView) view.findViewById(R.id.tv_change_font);
            tvChangeFont.setVisibility(View.GONE);
        }
        TextView shareCancel = (TextView) view.findViewById(R.id.share_cancel);
        shareCancel.setOnClickListener(v -> {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        });

        shareRecycler = (RecyclerView) view.findViewById(R.id.share_container_recycler);
        /**列表形式*/
        setupRecycler(activity, shareInfo, false, allowCopy, deleteCallback);
        List<SharePosterBean> beanList = new ArrayList<>();
        if (SiteInfoHelper.isVariantLowerC0()) {
            if (!CountFormat.isEmptyText(shareInfo.getCoverImg())) {
                SharePosterBean posterCoverBg = new SharePosterBean();
                posterCoverBg.setShareInfo(shareInfo);
                posterCoverBg.setPosterType(3);
                beanList.add(posterCoverBg);
            }
            if (!CountFormat.isEmptyText(shareInfo.getCoverImg())) {
                SharePosterBean posterCover = new SharePosterBean();
                posterCover.setShareInfo(shareInfo);
                posterCover.setPosterType(2);
                beanList.add(posterCover);
            }
            if (!CountFormat.isEmptyText(shareInfo.getSharePoster())) {
                SharePosterBean posterImg = new SharePosterBean();
                posterImg.setShareInfo(shareInfo);
                posterImg.setPosterType(1);
                beanList.add(posterImg);
            }
        }

        View vContentLayout = view.findViewById(R.id.layout_share_poster_small_image);
        // The preview area is shown only when at least one preview bean was created. A site other
        // than lowerC0 always hides it.
        if (!beanList.isEmpty()) {
            vContentLayout.setVisibility(View.VISIBLE);
        } else {
            vContentLayout.setVisibility(View.GONE);
        }

        /**===============================海报===============================*/
        View vSmallShareSmallBig = view.findViewById(R.id.view_small_share_small_big);
        View vSmallShareSmall = view.findViewById(R.id.view_small_share_small);
        View vSmallShareSmall3 = view.findViewById(R.id.view_small_share_small_3);
        RecyclerView posterRecyclerView = view.findViewById(R.id.pzh_share_poster_rv);
        // PosterLoader gets this helper, the bean list and the three preview slots plus the list
        // view. ImageRatioHelper then loads both images and hands the results to it.
        PosterLoader posterLoader = new PosterLoader(this, beanList, activity, vSmallShareSmallBig, vSmallShareSmall3, vSmallShareSmall, posterRecyclerView, shareInfo);
        ImageRatioHelper.loadImages(activity, shareInfo.getCoverImg(), shareInfo.getSharePoster(), posterLoader);
        /**===============================海报===============================*/
        shareDialog = new BottomSheetDialog(activity, R.style.Theme_Dialog_BottomSheet);
        WindowHelper.getInstance().applyWindowStyle(shareDialog.getWindow());
        shareDialog.setContentView(view);
        shareDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(R.color.transparent);

        // Expanding and skipping the collapsed state make the sheet open at full height, and a
        // downward drag closes it instead of stopping halfway.
        BottomSheetBehavior<FrameLayout> behavior = shareDialog.getBehavior();
        if (behavior != null) {
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        shareDialog.show();
        shareDialog.setOnDismissListener(dialog -> {
            if (collectCallback != null && needCollect) {
                collectCallback.onShareDismiss();
                needCollect = false;
            }
        });
    }

    /**
     * Standard sheet used outside lowerC0. isCollect reaches buildMediaItems as isFavorite. The
     * poster row depends on the site flag and needsPosterShare. The font-size bar appears only
     * when hasTabSize is true.
     */
    public void showLegacyShareDialog(Activity context, ShareInfo shareInfo, boolean hasTabSize,
                                      boolean isCollect, DeleteCallback deleteCallback, boolean allowCopy, boolean isDel) {
        if (shareInfo == null) return;
        WeakReference<Activity> activityWeakReference = new WeakReference<>(context);
        Activity activity = activityWeakReference.get();
        // The poster row is kept only when the site flag is on and needsPosterShare agrees. The
        // flag reaches buildMediaItems as showPoster, which removes the poster title when false.
        boolean isPosterMode = SiteConfig.isPosterShareEnabled() && needsPosterShare(shareInfo);
        this.shareInfo = shareInfo;
        buildMediaItems(activity, isCollect, isPosterMode, isDel, shareInfo);

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.bottom_share, null);
        bindMiniProgram(view, shareInfo);
        // WORD_SIZE holds 1 to 4 and the bar uses 0 to 3, hence the minus one. Example: the
        // default 2 selects index 1.
        if (hasTabSize) {
            RangeBar rangeBar = (RangeBar) view.findViewById(R.id.rangeBar);
            int prefTextSize = PrefsUtil.getInt(activity, "WORD_SIZE", 2);
            rangeBar.setThumbIndices(prefTextSize - 1);
            rangeBar.setOnRangeBarChangeListener((rangeBar1, thumbIndex) -> onTextSizeChanged(activity, rangeBar1, thumbIndex));
        } else {
            View vLlTvSize = view.findViewById(R.id.ll_tv_size);
            vLlTvSize.setVisibility(View.GONE);
            RangeBar rangeBar = (RangeBar) view.findViewById(R.id.rangeBar);
            rangeBar.setVisibility(View.GONE);
            // Without the size bar, the divider stays only on lowerC0, as in the other standard
            // sheets.
            if (!SiteInfoHelper.isVariantLowerC0()) {
                View divider = view.findViewById(R.id.divider);
                divider.setVisibility(View.GONE);
            }
            View tvChangeFont = view.findViewById(R.id.tv_change_font);
            tvChangeFont.setVisibility(View.GONE);
        }
        TextView shareCancel = (TextView) view.findViewById(R.id.share_cancel);
        shareCancel.setOnClickListener(v -> {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        });

        shareRecycler = (RecyclerView) view.findViewById(R.id.share_container_recycler);
        setupRecycler(activity, shareInfo, false, allowCopy, deleteCallback);

        shareDialog = new BottomSheetDialog(activity, R.style.Theme_Dialog_BottomSheet);
        WindowHelper.getInstance().applyWindowStyle(shareDialog.getWindow());
        shareDialog.setContentView(view);
        shareDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(R.color.transparent);
        shareDialog.show();
        // onShareDismiss fires once per share. needCollect is cleared here so a second dismiss
        // does not repeat it.
        shareDialog.setOnDismissListener(dialog -> {
            if (collectCallback != null && needCollect) {
                collectCallback.onShareDismiss();
                needCollect = false;
            }
        });
    }

    /**
     * 处理分享面板中追加shareAppId
     */
    public final void appendShareAppId(ShareInfo shareInfo) {

        // Appends shareAppId once and edits shareInfo in place. A URL "u" becomes
        // "u?shareAppId=<id>", and "u?p=1" becomes "u?p=1&shareAppId=<id>". Any URL already
        // containing the text shareAppId anywhere is left unchanged, which stops repeat taps from
        // adding it twice.
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShareUrl())) {
            String shareUrl = shareInfo.getShareUrl();
            if (!shareUrl.contains("shareAppId")) {
                String shareAppId = AppThemeInstance.getInstance().getShareAppId();
                shareUrl = String.format("%s%s%s=%s",
                        shareUrl, shareUrl.contains("?") ? "&" : "?", "shareAppId", shareAppId);
                shareInfo.setShareUrl(shareUrl);
            }
        }
    }

    /**
     * Legacy sheet without the font-size bar. The caller controls the delete callback, copy
     * permission and delete row.
     */
    public void showShareDialogWithListener(Activity context, ShareInfo shareInfo, DeleteCallback deleteCallback, boolean allowCopy, boolean isDel) {
        // The favorite row is enabled here, and delete and copying follow the arguments.
        showLegacyShareDialog(context, shareInfo, false, true, deleteCallback, allowCopy, isDel);
    }


    /**
     * Grid content is type 4 with pattern 5, any content with pattern 8, and types 13 and 18. A
     * missing shareInfo counts as not grid. Example: type 4 with pattern 3 gives false.
     */
    public final boolean needsGridLayout() {
        if (shareInfo == null) {
            return false;
        }
        if (shareInfo.getType() == 4) {
            if (shareInfo.getmListPattern() == 5)
                return true;
        }
        if (shareInfo.getmListPattern() == 8) {
            return true;
        }
        if (shareInfo.getType() == 13) {
            return true;
        }

        if (shareInfo.getType() == 18) {
            return true;
        }
        return false;
    }

    public final boolean isCollectVisible() {
        return SiteInfoHelper.isVariantI() && shareInfo != null && shareInfo.getType() == 6;
    }

    /**
     * The preference is saved before the event is posted, so subscribers reading WORD_SIZE get the
     * new value.
     */
    public final void onTextSizeChanged(Activity activity, RangeBar rangeBar, int leftThumbIndex) {
        saveTextSize(activity, leftThumbIndex);
        EventBus.getDefault().post(new ChangeTextSizeEvent());
    }

    /**
     * Stores the thumb index plus one: 0 to 3 become 1 to 4. Any other index leaves the stored
     * size unchanged.
     */
    public final void saveTextSize(Activity activity, int leftThumbIndex) {
        switch (leftThumbIndex) {
            case 0:
                PrefsUtil.putInt(activity, "WORD_SIZE", 1);
                break;
            case 1:
                PrefsUtil.putInt(activity, "WORD_SIZE", 2);
                break;
            case 2:
                PrefsUtil.putInt(activity, "WORD_SIZE", 3);
                break;
            case 3:
                PrefsUtil.putInt(activity, "WORD_SIZE", 4);
                break;
        }
    }

    /**
     * Same sequence as onTextSizeChanged, attached to the poster-style sheet's size bar.
     */
    public final void onPosterTextSizeChanged(Activity activity, RangeBar rangeBar, int leftThumbIndex) {
        saveTextSize(activity, leftThumbIndex);
        EventBus.getDefault().post(new ChangeTextSizeEvent());
    }

    /**
     * 处理海报底部弹窗点击事件
     */
    public final void onDialogItemClick(BaseQuickAdapter adapter, View view, int position) {

        // A tap on a poster page only closes the sheet.
        dismissDialog();
    }


    // 分享后为true，关闭弹窗时通知收藏回调
    public boolean needCollect = false;

    /**
     * Saves the poster page currently shown. It captures the cl_poster content when that id is
     * found, and otherwise the whole view. It does nothing when no page view is available.
     */
    public final void savePosterImage() {

        View view = findPosterView();
        if (view == null) return;
        View poster = view.findViewById(R.id.cl_poster);
        if (poster != null) {
            ScreenshotUtil.saveBitmap(view.getContext(), ScreenshotUtil.captureContent(poster));
        } else {
            ScreenshotUtil.saveViewAsImage(view);
        }
    }

    /**
     * ViewPager2's first child is its internal RecyclerView. The current page's holder is found
     * through its layout manager. The result is null when the pager is unset or the page has not
     * been laid out yet.
     */
    public final View findPosterView() {
        if (posterPager == null) return null;
        // 通过ViewPager2找到其内部RecyclerView，然后找到当前页的ViewHolder
        RecyclerView rv = (RecyclerView) posterPager.getChildAt(0);
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm != null) {
            View currentChild = lm.findViewByPosition(posterPager.getCurrentItem());
            if (currentChild != null) {
                RecyclerView.ViewHolder vh = rv.getChildViewHolder(currentChild);
                if (vh != null) {
                    return vh.itemView.findViewById(R.id.cl_poster);
                }
            }
        }
        return null;
    }

    /**
     * Shares a bitmap as an image with itself as thumbnail. No count or analytics events are
     * posted here. The outcome still reaches shareCallback.
     */
    public void shareBitmap(Activity context, Bitmap imageBitmap, SHARE_MEDIA platform) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(context);
        UMImage image = new UMImage(activityWeakReference.get(), imageBitmap);
        image.setThumb(image);
        new ShareAction(activityWeakReference.get())
                .withMedia(image)
                .setPlatform(platform)
                .setCallback(shareCallback)
                .share();
    }

    /**
     * Direct share to a given platform without a sheet. A bitmap on the info is compressed and
     * sent as an image. Otherwise it follows the same text, mini-program or web-link choice as
     * shareItemAt. shareInfo must not be null from the bitmap check on.
     */
    public void shareWithPlatform(Activity context, ShareInfo shareInfo, SHARE_MEDIA platform) {
        checkAppInstalled(context, platform);
        if (shareInfo != null && shareInfo.id != null) {
            needCollect = true;
            reportShareEvents(context, shareInfo, platform);
        }
        postShareEvent(context, shareInfo, platform);
        if (shareInfo.bitmap != null) {
            UMImage image = new UMImage(context, ScreenshotUtil.compressBitmap(shareInfo.bitmap));
            image.setThumb(image);
            new ShareAction(context)
                    .withMedia(image)
                    .setPlatform(platform)
                    .setCallback(shareCallback)
                    .share();
        } else if (shareInfo.getType() == 1000) {
            /**纯文本类型*/
            new ShareAction(context)
                    .setPlatform(platform)
                    .withText(shareInfo.getShareTitle())
                    .setCallback(shareCallback)
                    .share();
        } else {
            UMImage thumb = null;
            if (!TextUtils.isEmpty(shareInfo.sharePic)) {
                thumb = new UMImage(context, shareInfo.sharePic);
            } else {
                String appSharePic = AppThemeInstance.getInstance().getDefaultSharePic();
                if (!TextUtils.isEmpty(appSharePic)) {
                    thumb = new UMImage(context, appSharePic);
                } else {
                    Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), ImageUtil.getDefaultShareImage(context));
                    thumb = new UMImage(context, bmp);
                }

                // Here the white fill depends on the platform being WeChat, not on the row
                // position. It applies only when the default thumbnail is used.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    Bitmap whiteBitmap = whiteBackground(thumb.asBitmap());
                    if (whiteBitmap != null) {
                        thumb = new UMImage(context, whiteBitmap);
                    }
                }
            }
            if (platform == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(shareInfo.minId)) {
                UMMin umMin = new UMMin(shareInfo.shareUrl);
                umMin.setThumb(thumb);
                umMin.setTitle(shareInfo.getShareTitle());
                String desc = buildShareDescription(context, shareInfo);
                umMin.setDescription(desc);
                umMin.setPath(shareInfo.minPath);
                if (TextUtils.equals("1", shareInfo.minType)) {
                    Config.setMiniTest();
                } else if (TextUtils.equals("2", shareInfo.minType)) {
                    Config.setMiniPreView();
                }
                umMin.setUserName(shareInfo.minId);
                new ShareAction(context)
                        .withMedia(umMin)
                        .setPlatform(platform)
                        .setCallback(shareCallback)
                        .share();
            } else {
                UMWeb umWeb = new UMWeb(shareInfo.shareUrl);
                umWeb.setThumb(thumb);
                umWeb.setTitle(shareInfo.getShareTitle());
                String desc = buildShareDescription(context, shareInfo);
                umWeb.setDescription(desc);
                new ShareAction(context)
                        .withMedia(umWeb)
                        .setPlatform(platform)
                        .setCallback(shareCallback)
                        .share();
            }


        }
        if ((shareDialog != null) && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * 显示海报底部弹窗的视图
     *
     * @param context
     * @param shareInfo
     */
    public void showPosterDialog(Activity context, ShareInfo shareInfo) {

        // Poster sheet: three rows from share_texts_poster, paired by index with WeChat, Moments
        // and MORE. The two WeChat rows are skipped when WeChat is not usable. The sheet is
        // simple, so platform taps share a capture of the current poster page.
        WeakReference<Activity> weakReferenceContext = new WeakReference<>(context);
        context = weakReferenceContext.get();
        this.shareInfo = shareInfo;
        boolean isWXValid = !TextUtils.isEmpty(MetaDataUtil.getMetaData("WECHAT_APPID"))
                && DeviceUtil.isAppInstalled(context, "com.tencent.mm");
        mediaList.clear();
        mediaList.add(SHARE_MEDIA.WEIXIN);
        mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaList.add(SHARE_MEDIA.MORE);

        String[] shareStrings = context.getResources().getStringArray(R.array.share_texts_poster);
        TypedArray shareItemIcons = context.getResources().obtainTypedArray(R.array.share_icons_poster);

        shareItems = new ArrayList<>();

        ShareItem shareItem = null;
        for (int i = 0; i < shareStrings.length; i++) {
            if (i == 0 || i == 1) {
                if (isWXValid) {
                } else {
                    continue;
                }
            }
            shareItem = new ShareItem();
            shareItem.setIconRes(shareItemIcons.getResourceId(i, 0));
            shareItem.setTitle(shareStrings[i]);
            shareItem.setMedia(mediaList.get(i));
            shareItems.add(shareItem);
        }
        shareItemIcons.recycle();

        // Rows already hold their platform, so removing WeChat here only affects mediaList and
        // leaves the rows built above unchanged.
        if (!isWXValid) {
            mediaList.remove(SHARE_MEDIA.WEIXIN);
            mediaList.remove(SHARE_MEDIA.WEIXIN_CIRCLE);
        }

        // buildPosterView sets posterPager and posterAdapter. savePosterImage and the capture in
        // shareItemAt both rely on them.
        View view = buildPosterView(context, shareInfo);

        shareRecycler = (RecyclerView) view.findViewById(R.id.share_container_recycler);
        /**列表形式*/
        setupRecycler(context, shareInfo, true, false, null);

        shareDialog = new BottomSheetDialog(context, R.style.Theme_Dialog_BottomSheet);
        WindowHelper.getInstance().applyWindowStyle(shareDialog.getWindow());
        shareDialog.setContentView(view);
        shareDialog.getDelegate().findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(context.getResources().getColor(R.color.transparent));
        // After setContentView, the inflated view's parent is the bottom-sheet container. The
        // callback snaps a drag back to expanded, so the sheet cannot be pulled down.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(ScreenUtil.getPeekHeight(context));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        shareDialog.show();
    }

    /**
     * 构建海报view
     *
     * @param context
     * @param shareInfo
     * @return
     */
    public final View buildPosterView(Activity context, ShareInfo shareInfo) {
        /**初始化海报Adapter*/
        LayoutInflater inflater = context.getLayoutInflater();
        // Picks the poster adapter by site variant, builds the page beans, and sets up the pager
        // with peeking neighbours and an indicator. Page order depends on the site. lowerP shows
        // cover (2) then poster (1). lowerC0, lowerG and lowerE0 show blurred cover (3), cover,
        // poster. Other sites show poster then cover.
        View view = inflater.inflate(R.layout.bottom_poster_share, null);

        posterPager = (ViewPager2) view.findViewById(R.id.view_page_share);
        if (SiteInfoHelper.isVariantLowerP()) {
            posterAdapter = new PosterAdapterA(view.getContext());
        } else if (SiteInfoHelper.isVariantT()) {
            posterAdapter = new PosterAdapterB(view.getContext());
        } else if (!SiteInfoHelper.isVariantLowerG() && !SiteInfoHelper.isVariantLowerE0()) {
            if (SiteInfoHelper.isVariantLowerC0()) {
                posterAdapter = new PosterAdapterC(view.getContext());
            } else if (SiteInfoHelper.isVariantG()) {
                posterAdapter = new PosterAdapterD(view.getContext());
            } else if (SiteInfoHelper.isVariantLowerH()) {
                posterAdapter = new PosterAdapterF(view.getContext());
            } else {
                posterAdapter = new PosterAdapterG(view.getContext());
            }
        } else {
            posterAdapter = new PosterAdapterE(view.getContext());
        }
        posterAdapter.setOnItemClickListener((adapter, v, position) -> onDialogItemClick(adapter, v, position));
        List<SharePosterBean> beanList = new ArrayList<>();
        if (SiteInfoHelper.isVariantLowerP()) {
            if (!CountFormat.isEmptyText(shareInfo.getCoverImg())) {
                SharePosterBean posterCover = new SharePosterBean();
                posterCover.setShareInfo(shareInfo);
                posterCover.setPosterType(2);
                beanList.add(posterCover);
            }
            if (!CountFormat.isEmptyText(shareInfo.getSharePoster())) {
                SharePosterBean posterImg = new SharePosterBean();
                posterImg.setShareInfo(shareInfo);
                posterImg.setPosterType(1);
                beanList.add(posterImg);
            }
        } else if (SiteInfoHelper.isVariantLowerC0() || SiteInfoHelper.isVariantLowerG() || SiteInfoHelper.isVariantLowerE0()) {
            if (!CountFormat.isEmptyText(shareInfo.getCoverImg())) {
                SharePosterBean posterCoverBg = new SharePosterBean();
                posterCoverBg.setShareInfo(shareInfo);
                posterCoverBg.setPosterType(3);
                beanList.add(posterCoverBg);
            }
            if (!CountFormat.isEmptyText(shareInfo.getCoverImg())) {
                SharePosterBean posterCover = new SharePosterBean();
                posterCover.setShareInfo(shareInfo);
                posterCover.setPosterType(2);
                beanList.add(posterCover);
            }
            if (!CountFormat.isEmptyText(shareInfo.getSharePoster())) {
                SharePosterBean posterImg = new SharePosterBean();
                posterImg.setShareInfo(shareInfo);
                posterImg.setPosterType(1);
                beanList.add(posterImg);
            }
        } else {
            if (!CountFormat.isEmptyText(shareInfo.getSharePoster())) {
                SharePosterBean posterImg = new SharePosterBean();
                posterImg.setShareInfo(shareInfo);
                posterImg.setPosterType(1);
                beanList.add(posterImg);
            }
            if (!CountFormat.isEmptyText(shareInfo.getCoverImg())) {
                SharePosterBean posterCover = new SharePosterBean();
                posterCover.setShareInfo(shareInfo);
                posterCover.setPosterType(2);
                beanList.add(posterCover);
            }
        }

        posterAdapter.setList(beanList);

        posterPager.setAdapter(posterAdapter);
        // 获取 RecyclerView 并设置 ItemDecoration
        View child = posterPager.getChildAt(0);
        // Padding of 12dp on the start, end and bottom, with clipToPadding off, lets neighbouring
        // pages show at the edges. The transparent 12dp divider spaces them.
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setClipToPadding(false);
            int itemWidth = (int) DeviceUtil.dpToPx(posterPager.getContext(), 12);
            recyclerView.setPadding(itemWidth, 0, itemWidth, itemWidth);
            ItemDivider itemDivider = new ItemDivider.Builder(posterPager.getContext())
                    .setSizeRes(R.dimen.dimen12)
                    .setColorRes(R.color.transparent)
                    .build();
            recyclerView.addItemDecoration(itemDivider);
        }

        MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.share_magic_indicator);
        posterPager.setVisibility(View.VISIBLE);
        // Dots appear only with two or more pages, and their number equals the bean count.
        if (beanList.size() > 1) {
            magicIndicator.setVisibility(View.VISIBLE);
            CircleNavigator circleNavigator = new CircleNavigator(magicIndicator.getContext());
            circleNavigator.setCircleCount(beanList.size());
            circleNavigator.setRadius((int) DeviceUtil.dpToPx(magicIndicator.getContext(), 4));
            circleNavigator.setCircleColor(ContextCompat.getColor(magicIndicator.getContext(), R.color.login_register_bg));
            circleNavigator.setUnSelectColor(ContextCompat.getColor(magicIndicator.getContext(), R.color.white_p40));
            magicIndicator.setNavigator(circleNavigator);
            MagicIndicatorBinder.bindViewPager2(magicIndicator, posterPager);
        }
        return view;
    }

    /**
     * 显示本地分享方式
     *
     * @param context
     */
    public void showLocalLifeDialog(Activity context, ShareInfo shareInfo) {
        // Sheet for a prebuilt local-life poster bitmap, with four rows paired by index with
        // WeChat, Moments, Weibo and MORE. Rows 0 and 1 need WeChat and row 2 needs Weibo.
        // isSimple is false, so taps share a link or text rather than the bitmap.
        WeakReference<Activity> weakReferenceContext = new WeakReference<>(context);
        context = weakReferenceContext.get();
        this.shareInfo = shareInfo;
        boolean isWXValid = !TextUtils.isEmpty(MetaDataUtil.getMetaData("WECHAT_APPID"))
                && DeviceUtil.isAppInstalled(context, "com.tencent.mm");
        boolean isWBValid = !TextUtils.isEmpty(MetaDataUtil.getMetaData("WEIBO_APPKEY"))
                && DeviceUtil.isAppInstalled(context, "com.sina.weibo");
        mediaList.clear();
        mediaList.add(SHARE_MEDIA.WEIXIN);
        mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaList.add(SHARE_MEDIA.SINA);
        mediaList.add(SHARE_MEDIA.MORE);

        String[] shareStrings = context.getResources().getStringArray(R.array.share_texts_poster_local_life);
        TypedArray shareItemIcons = context.getResources().obtainTypedArray(R.array.share_icons_poster_local_life);

        shareItems = new ArrayList<>();

        ShareItem shareItem = null;
        for (int i = 0; i < shareStrings.length; i++) {
            if (i == 0 || i == 1) {
                if (!isWXValid) {
                    continue;
                }
            }
            if (i == 2) {
                if (!isWBValid) {
                    continue;
                }
            }
            shareItem = new ShareItem();
            shareItem.setIconRes(shareItemIcons.getResourceId(i, 0));
            shareItem.setTitle(shareStrings[i]);
            shareItem.setMedia(mediaList.get(i));
            shareItems.add(shareItem);
        }
        shareItemIcons.recycle();


        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.bottom_poster_share_local_life, null);
        ((ImageView) view.findViewById(R.id.poster_img)).setImageBitmap(shareInfo.getBitmap());
        // poster关闭按钮
        ((ImageView) view.findViewById(R.id.poster_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }
        });


        shareRecycler = (RecyclerView) view.findViewById(R.id.share_container_recycler);
        setupRecycler(context, shareInfo, false, false, null);

        shareDialog = new BottomSheetDialog(context, R.style.Theme_Dialog_BottomSheet);
        WindowHelper.getInstance().applyWindowStyle(shareDialog.getWindow());

        shareDialog.setContentView(view);
        // As in showPosterDialog, a drag is forced back to expanded and the peek height comes from
        // ScreenUtil.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(ScreenUtil.getPeekHeight(context));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        shareDialog.show();
    }

    /**
     * 显示已生成海报图片的分享弹窗
     *
     * @param context
     */
    public void showLocalLifePoster(Activity context, ShareInfo shareInfo) {
        // Shows an existing poster bitmap with the poster rows. WeChat rows are skipped when
        // WeChat is not usable. isSimple is true, so a platform tap sends shareInfo's bitmap as an
        // image.
        WeakReference<Activity> weakReferenceContext = new WeakReference<>(context);
        context = weakReferenceContext.get();
        this.shareInfo = shareInfo;
        boolean isWXValid = !TextUtils.isEmpty(MetaDataUtil.getMetaData("WECHAT_APPID"))
                && DeviceUtil.isAppInstalled(context, "com.tencent.mm");
        mediaList.clear();
        mediaList.add(SHARE_MEDIA.WEIXIN);
        mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaList.add(SHARE_MEDIA.MORE);

        String[] shareStrings = context.getResources().getStringArray(R.array.share_texts_poster);
        TypedArray shareItemIcons = context.getResources().obtainTypedArray(R.array.share_icons_poster);

        shareItems = new ArrayList<>();

        ShareItem shareItem = null;
        for (int i = 0; i < shareStrings.length; i++) {
            if (i == 0 || i == 1) {
                if (isWXValid) {

                } else {
                    continue;
                }
            }
            shareItem = new ShareItem();
            shareItem.setIconRes(shareItemIcons.getResourceId(i, 0));
            shareItem.setTitle(shareStrings[i]);
            shareItem.setMedia(mediaList.get(i));
            shareItems.add(shareItem);
        }
        shareItemIcons.recycle();


        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.bottom_poster_share_local_life, null);
        ((ImageView) view.findViewById(R.id.poster_img)).setImageBitmap(shareInfo.getBitmap());
        // poster关闭按钮
        ((ImageView) view.findViewById(R.id.poster_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }
        });


        shareRecycler = (RecyclerView) view.findViewById(R.id.share_container_recycler);
        setupRecycler(context, shareInfo, true, false, null);

        shareDialog = new BottomSheetDialog(context, R.style.Theme_Dialog_BottomSheet);
        WindowHelper.getInstance().applyWindowStyle(shareDialog.getWindow());

        shareDialog.setContentView(view);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(ScreenUtil.getPeekHeight(context));
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        shareDialog.show();
    }

    /**
     * Binds a cover-style poster page: slogan, cover image, title, QR code, two blurred cover
     * backgrounds and the publish time. The info's bitmap is used as the QR image when present.
     * Otherwise a 160dp code with the app logo is generated from the share URL.
     */
    public final void fillCoverPoster(Activity context, View itemView, SharePosterBean sharePosterBean) {
        ShareInfo shareInfo = sharePosterBean.getShareInfo();

        if (shareInfo.getmListPattern() == 8) {
            View clPoster = itemView.findViewById(R.id.cl_poster);
            // The cast assumes cl_poster sits in a ConstraintLayout. Other layout params would
            // throw ClassCastException. Pattern 8 adds a 20dp bottom margin.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) clPoster.getLayoutParams();
            layoutParams.bottomMargin = SizeUtils.dp2px(20.0F);
            clPoster.setLayoutParams(layoutParams);

        }

        ImageView iv_slogan = itemView.findViewById(R.id.iv_slogan);
        ImageLoader.loadAsset(iv_slogan, "icon_pzh_slogan_white.png");

        ImageView poster_img = itemView.findViewById(R.id.poster_img);
        String coverUrl = shareInfo.getCoverImg_s();
        Glide.with(context)
                .asDrawable()
                .load(coverUrl)
                .fitCenter()
                .placeholder(R.drawable.vc_default_image_4_3).into(poster_img);
        TextView poster_title = itemView.findViewById(R.id.poster_title);
        poster_title.setText(shareInfo.getShareTitle());
        View v_poster_bg = itemView.findViewById(R.id.v_poster_bg);
        View cl_container = itemView.findViewById(R.id.cl_container);
        ImageView ivQrCode = itemView.findViewById(R.id.er_img);
        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), ImageUtil.getQrCodeRes(context));
        Bitmap bitmapQRCode = shareInfo.getBitmap();
        if (bitmapQRCode == null) {
            bitmapQRCode = QrCodeUtil.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(),
                    SizeUtils.dp2px(160.0F), SizeUtils.dp2px(160.0F), logoBitmap, null, true);
        }
        ivQrCode.setImageBitmap(bitmapQRCode);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(coverUrl, 0.25f));
        // The blurred drawable is applied in the listener, which returns false so Glide still
        // delivers it to the empty SimpleTarget. The same request runs a second time for the
        // container background.
        Glide.with(context)
                .asDrawable()
                .load(coverUrl)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        v_poster_bg.setBackground(resource);
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    }
                });
        Glide.with(context)
                .asDrawable()
                .load(coverUrl)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        cl_container.setBackground(resource);
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    }
                });
        // 时间
        LinearLayout ll_time = itemView.findViewById(R.id.ll_time);
        // Example: a value shaped "YYYY-MM-DD hh:mm:ss" shows "YYYY/MM", "DD" and "hh:mm". A
        // string that fails to parse hides the time row.
        String time = shareInfo.getPubTime();
        if (!TextUtils.isEmpty(time)) {
            ll_time.setVisibility(View.VISIBLE);
            try {
                // The expected format is "yyyy-MM-dd HH:mm:ss". A value without a time part throws
                // at s[1] before any label is set. The exception is caught and the row is hidden,
                // as for an empty time.
                String[] s = time.split(" ");
                String[] ymd = s[0].split("-");
                String[] hm = s[1].split(":");
                // yyyy-MM-dd HH:mm:ss
                TextView tv_month = itemView.findViewById(R.id.tv_month);
                TextView tv_day = itemView.findViewById(R.id.tv_day);
                TextView tv_time = itemView.findViewById(R.id.tv_time);
                // 年/月
                tv_month.setText(ymd[0] + "/" + ymd[1]);
                // 日
                tv_day.setText(ymd[2]);
                tv_time.setText(hm[0] + ":" + hm[1]);
            } catch (Exception e) {
                e.printStackTrace();
                ll_time.setVisibility(View.GONE);
            }
        } else {
            ll_time.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the small poster page: black slogan, cover, title, background drawable looked up by
     * name, and QR code. There is no blurred background. A bad or empty time makes the row
     * INVISIBLE, which keeps its space in the layout.
     */
    public final void fillSmallPoster(Activity context, View itemView, SharePosterBean sharePosterBean) {
        ShareInfo shareInfo = sharePosterBean.getShareInfo();

        if (shareInfo.getmListPattern() == 8) {
            View clPoster = itemView.findViewById(R.id.cl_poster);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) clPoster.getLayoutParams();
            layoutParams.bottomMargin = SizeUtils.dp2px(20.0F);
            clPoster.setLayoutParams(layoutParams);

        }

        ImageView iv_slogan = itemView.findViewById(R.id.iv_slogan);
        ImageLoader.loadAsset(iv_slogan, "icon_pzh_slogan_black.png");

        ImageView poster_img = itemView.findViewById(R.id.poster_img);
        String coverUrl = shareInfo.getCoverImg_s();
        Glide.with(context)
                .asDrawable()
                .load(coverUrl)
                .fitCenter()
                .placeholder(R.drawable.vc_default_image_4_3).into(poster_img);
        TextView poster_title = itemView.findViewById(R.id.poster_title);
        poster_title.setText(shareInfo.getShareTitle());
        ImageView iv_full_screen = itemView.findViewById(R.id.view_full_screen);
        // The drawable is resolved by name at runtime, so renaming the resource breaks the lookup
        // without a compile error.
        int drawableId = ImageUtil.getDrawableId(context, "icon_aq_poster_bg");
        iv_full_screen.setImageResource(drawableId);

        ImageView ivQrCode = itemView.findViewById(R.id.er_img);
        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), ImageUtil.getQrCodeRes(context));
        Bitmap bitmapQRCode = shareInfo.getBitmap();
        if (bitmapQRCode == null) {
            bitmapQRCode = QrCodeUtil.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(),
                    SizeUtils.dp2px(160.0F), SizeUtils.dp2px(160.0F), logoBitmap, null, true);
        }
        ivQrCode.setImageBitmap(bitmapQRCode);
        // 时间
        LinearLayout ll_time = itemView.findViewById(R.id.ll_time);
        String time = shareInfo.getPubTime();
        if (!TextUtils.isEmpty(time)) {
            ll_time.setVisibility(View.VISIBLE);
            try {
                String[] s = time.split(" ");
                String[] ymd = s[0].split("-");
                String[] hm = s[1].split(":");
                // yyyy-MM-dd HH:mm:ss
                TextView tv_month = itemView.findViewById(R.id.tv_month);
                TextView tv_day = itemView.findViewById(R.id.tv_day);
                TextView tv_time = itemView.findViewById(R.id.tv_time);
                // 年/月
                tv_month.setText(ymd[0] + "/" + ymd[1]);
                // 日
                tv_day.setText(ymd[2]);
                tv_time.setText(hm[0] + ":" + hm[1]);
            } catch (Exception e) {
                e.printStackTrace();
                ll_time.setVisibility(View.INVISIBLE);
            }
        } else {
            //时间占位保留
            ll_time.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds a poster-image page: a white card with 12dp corners, the app icon, the poster image,
     * title, date, QR code and a blurred poster background. The QR code is generated without a
     * logo when the info has no bitmap.
     */
    public final void fillSharePoster(Activity context, View itemView, SharePosterBean sharePosterBean) {
        // 背景
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(DeviceUtil.dpToPxNoContext(12));
        View clPoster = itemView.findViewById(R.id.layout_bottom);
        clPoster.setBackground(gradientDrawable);
        ShareInfo shareInfo = sharePosterBean.getShareInfo();
        ImageView app_img = itemView.findViewById(R.id.app_img);
        app_img.setImageResource(R.mipmap.icon);
        ImageView poster_img = itemView.findViewById(R.id.poster_img);
        String sharePoster = shareInfo.getSharePoster();
        Glide.with(context)
                .asDrawable()
                .load(sharePoster)
                .fitCenter()
                .placeholder(R.drawable.vc_default_image_4_3).into(poster_img);
        TextView poster_title = itemView.findViewById(R.id.poster_title);
        poster_title.setText(shareInfo.getShareTitle());
        View v_poster_bg = itemView.findViewById(R.id.v_poster_bg);

        // 时间
        TextView tv_year = itemView.findViewById(R.id.tv_poster_time_year);
        TextView tv_month = itemView.findViewById(R.id.tv_poster_time_month);
        TextView tv_day = itemView.findViewById(R.id.tv_poster_time_day);
        String time = shareInfo.getPubTime();
        if (!android.text.TextUtils.isEmpty(time)) {
            // Only the date part is parsed. Calendar.MONTH counts from zero, so one is added.
            // Example: month index 0 becomes 1 and shows "01".
            Date date = TimeFormat.parse(shareInfo.getPubTime(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // 年
            tv_year.setText(String.valueOf(year));
            // 月
            tv_month.setText(padTwoDigits(month));
            // 日
            tv_day.setText(padTwoDigits(day));
        }
        ImageView ivQrCode = itemView.findViewById(R.id.er_img);
        // bitmap为空的时候返回一个没有图片的QrCode
        Bitmap bitmapQRCode = shareInfo.getBitmap();
        if (bitmapQRCode == null) {
            bitmapQRCode = QrCodeUtil.createQrCode(context, shareInfo.getRemoveDetailParamShareUrl(),
                    SizeUtils.dp2px(160.0F), SizeUtils.dp2px(160.0F), null, null, true);
        }
        ivQrCode.setImageBitmap(bitmapQRCode);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(sharePoster, 0.25f));
        Glide.with(context)
                .asDrawable()
                .load(sharePoster)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        v_poster_bg.setBackground(resource);
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    }
                });

    }

    /**
     * Pads single digits to two: 9 gives "09", 0 gives "00", and 12 stays "12".
     */
    public final String padTwoDigits(int number) {
        return (number > 9) ? String.valueOf(number) : "0" + number;
    }
}
