/*
 * Exercises ShareSheetHelper and ShareHelper from the elder-edition main activity: the sheet's
 * rows for different items and installed apps, the poster dialog, direct shares and live shares.
 * The helper is a singleton whose static instance is cleared before each test. Its UMShareListener
 * records each outcome as "done", "error" or "cancel" plus the platform. The test subscribes
 * itself to the default EventBus to collect every posted event. Rows live in a RecyclerView that
 * has to be measured and laid out before its children exist, which rows, titles and tap do on each
 * look-up.
 */
package app.news.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.main.activity.ElderEditionMainActivity;
import com.dravator.basic.main.activity.InnerModule46ChannelActivity;
import com.dravator.basic.main.activity.InnerModule46ChannelActivityTest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import events.ShareResultEvent;
import host.Routes;
import host.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import qg.PrefsUtil;

/** The share sheets, the poster dialog and the direct shares through ShareSheetHelper from the app's first screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetHelperTest {

    /**
     * A JUnit rule; its static await is what videoRowShare uses to wait for the channel screen.
     */
    @Rule
    public TestServer server = new TestServer();

    private final List<Object> events = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private ShareSheetHelper helper;

    /**
     * Subscribing with the Object type collects every event posted to the default bus, since
     * EventBus by default also delivers to subscribers of supertypes.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void openScreen() throws ReflectiveOperationException {
        Routes.useThisApplication();
        // The sign-in and live report routes are pointed at plain activities, so rows that open
        // them start an activity the test can observe.
        Routes.toPlainActivity("me", "/me/activity/LoginActivity");
        Routes.toPlainActivity("main", "/main/LiveReportActivity");
        activity = Robolectric.buildActivity(ElderEditionMainActivity.class).setup().get();
        // The singleton is dropped so that a sheet, listener or callback from an earlier test does
        // not carry over.
        ShareSheetHelper.instance = null;
        helper = ShareSheetHelper.getInstance();
        helper.setShareListener(new UMShareListener() {
            public void onStart(SHARE_MEDIA p) { }
            public void onResult(SHARE_MEDIA p) { results.add("done " + p); }
            public void onError(SHARE_MEDIA p, Throwable t) { results.add("error " + p); }
            public void onCancel(SHARE_MEDIA p) { results.add("cancel " + p); }
        });
        EventBus.getDefault().register(this);
    }

    @After
    public void clear() {
        // The default bus outlives the test instance; unregistering stops later posts from
        // reaching this one.
        EventBus.getDefault().unregister(this);
        System.clearProperty("site.variantLowerC0");
    }

    /** The platforms' apps installed (their keys are in the manifest's meta-data). */
    static void platformsAvailable(Context context) {
        for (String pkg : new String[]{"com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
    }

    static ShareInfo item(String id, int type) {
        ShareInfo info = new ShareInfo();
        info.id = id;
        info.type = type;
        info.shareUrl = "https://news.example/" + id;
        info.shareTitle = "Title " + id;
        info.channelId = "c1";
        info.channelName = "Home";
        return info;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView rows() {
        idle();
        RecyclerView rows = helper.shareDialog.findViewById(R.id.share_container_recycler);
        // A RecyclerView creates its row views only during layout, so each look-up measures it
        // 1080 px wide with up to 2000 px of height and lays it out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return rows;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        RecyclerView rows = rows();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_share_title)).getText().toString());
        }
        return titles;
    }

    private void tap(String title) {
        RecyclerView rows = rows();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_share_title)).getText().toString().equals(title)) {
                row.performClick();
                idle();
                return;
            }
        }
        // On failure the message lists the rows that are present, which helps when a row's title
        // changes.
        throw new AssertionError("no row " + title + " in " + titles());
    }

    @Test
    public void sheetListsUsablePlatformsAndActionsAndAPlatformShareIsReported() {
        helper.showShareSheet(activity, item("n1", 1), false);
        // no platform apps: only the actions of an item with an id
        assertEquals(List.of("复制链接", "夜间模式", "举报"), titles());
        helper.dismissDialog();

        platformsAvailable(activity);
        helper.showShareSheet(activity, item("n1", 1), false);
        // With the apps installed, the platform rows join the actions in this order.
        assertEquals(List.of("微信", "朋友圈", "复制链接", "QQ", "QQ空间", "微博", "微信收藏", "夜间模式", "举报"), titles());
        tap("QQ");
        // Trace of one QQ tap: the listener reports done QQ, and an AddCountEvent and a
        // ShareResultEvent named "qq" are posted. An Analytics log line names the media and the
        // item id, and a share counter is stored.
        assertEquals(List.of("done QQ"), results);
        assertTrue(events.stream().anyMatch(e -> e instanceof AddCountEvent));
        assertTrue(events.stream().anyMatch(e -> e instanceof ShareResultEvent
                && ((ShareResultEvent) e).getPlatformName().equals("qq")));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("media=QQ好友 id=n1")));
        // The counter key is "share_count_", the media label, "_", then the url with
        // "?shareAppId=" appended; for n1 that gives the key below, which counts 1 after one
        // share.
        assertEquals(1, PrefsUtil.getInt(activity, "share_count_QQ好友_https://news.example/n1?shareAppId=", 0));
        // The sheet is closed after the share.
        assertTrue(!helper.shareDialog.isShowing());
    }

    @Test
    public void aSheetOpenedWithPlatformIdsLaysOutAndReportsItsOwnItem() {
        platformsAvailable(activity);
        helper.showShareSheet(activity, item("n12", 13), false);
        helper.dismissDialog();
        // Opened with the platform list [3] after a type 13 sheet, the sheet is not a grid and
        // reports n13 rather than the earlier n12.
        helper.showShareDialog(activity, item("n13", 1), List.of(3));
        assertFalse(rows().getLayoutManager() instanceof GridLayoutManager);
        tap("QQ");
        assertEquals(List.of("done QQ"), results);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("media=QQ好友 id=n13")));
    }

    /** Keeps the media each share hands to the Umeng stand-in. */
    @Implements(ShareAction.class)
    public static class SharedMedia {
        /**
         * Static so the test can read what the shadow saw; cleared at the start of the test that
         * uses it.
         */
        static final List<Object> media = new ArrayList<>();
        @RealObject
        private ShareAction real;

        @Implementation
        protected ShareAction withMedia(Object shared) {
            media.add(shared);
            // The media is still written to the real ShareAction, so the share goes on as it would
            // without the shadow.
            ReflectionHelpers.setField(real, "media", shared);
            return real;
        }
    }

    /**
     * The Umeng package has to be instrumented for this shadow to replace withMedia.
     */
    @Test
    @Config(instrumentedPackages = "com.umeng.socialize", shadows = SharedMedia.class)
    public void theSimpleSheetSharesTheArticleAsALink() {
        SharedMedia.media.clear();
        platformsAvailable(activity);
        helper.showSimpleShareDialog(activity, item("n14", 1));
        tap("微信");
        assertEquals(List.of("done WEIXIN"), results);
        assertTrue(SharedMedia.media.get(0) instanceof UMWeb);
        // The article is shared as a UMWeb carrying the item's plain url.
        assertEquals("https://news.example/n14", ReflectionHelpers.getField(SharedMedia.media.get(0), "url"));
    }

    /** The share button of the video row on the "home" channel's Video page. */
    private static View videoRowShare() throws InterruptedException {
        // Opens the channel screen for "home" and waits for its two page titles. It then switches
        // to the second page and checks that the video item is listed before returning its share
        // button.
        Activity screen = Robolectric.buildActivity(InnerModule46ChannelActivity.class,
                new Intent().putExtra("channelCode", "home")).setup().get();
        TestServer.await(() -> InnerModule46ChannelActivityTest.titles(screen).size() == 2);
        InnerModule46ChannelActivityTest.titles(screen).get(1).performClick();
        assertTrue(InnerModule46ChannelActivityTest.news(screen, 1).contains("Lantern boats on the river"));
        idle();
        return screen.findViewById(R.id.tv_share);
    }

    @Test
    public void aVideoRowsSheetOffersTheInstalledPlatformsAndSharesToWeChat() throws Exception {
        platformsAvailable(activity);
        videoRowShare().performClick();
        assertTrue(titles().containsAll(List.of("微信", "朋友圈", "QQ", "QQ空间", "微博")));
        tap("微信");
        assertEquals(List.of("done WEIXIN"), results);
    }

    @Test
    public void aVideoRowsReportAndNightModeRowsDoWhatTheySay() throws Exception {
        // No platform apps are installed here; report starts an activity and night mode turns on,
        // and neither row produces a share result.
        videoRowShare().performClick();
        tap("举报");
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap("夜间模式");
        assertTrue(nightmode.NightModeHelper.isNightMode(activity));
        assertEquals(List.of(), results);
    }

    @Test
    public void copyLinkCopiesTheUrlOrSaysItIsNotAllowed() {
        helper.showShareSheet(activity, item("n2", 1), false);
        tap("复制链接");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy link puts the url with "?shareAppId=" appended on the clipboard and confirms with a
        // toast.
        assertEquals("https://news.example/n2?shareAppId=", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制链接", ShadowToast.getTextOfLatestToast());

        // Opened through showShareDialogWithListener with both flags false, the same row shows the
        // not-allowed toast instead.
        helper.showShareDialogWithListener(activity, item("n3", 1), null, false, false);
        tap("复制链接");
        assertEquals("该内容不允许复制链接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportOpensSignInWhenSignedOut() {
        helper.showShareSheet(activity, item("n4", 1), false);
        tap("举报");
        // When signed out, reporting starts an activity and the sheet stays open.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(helper.shareDialog.isShowing());
    }

    @Test
    public void textSizeBarWritesWordSizeAndPostsTheEvent() {
        // With the last argument true, the sheet carries the rangeBar.
        helper.showShareSheet(activity, item("n5", 1), true);
        View bar = helper.shareDialog.findViewById(R.id.rangeBar);
        bar.layout(0, 0, 1000, 100);
        long now = SystemClock.uptimeMillis();
        // A tap at x 990 on a 1000 px bar lands at its right end and stores WORD_SIZE 4, where 2
        // is only the look-up default; it also posts ChangeTextSizeEvent.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 990, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 990, 50, 0));
        assertEquals(4, PrefsUtil.getInt(activity, "WORD_SIZE", 2));
        assertTrue(events.stream().anyMatch(e -> e instanceof ChangeTextSizeEvent));
    }

    @Test
    public void nightModeCollectAndDeleteRowsDoWhatTheySay() {
        helper.showShareSheet(activity, item("n6", 1), false);
        tap("夜间模式");
        assertTrue(nightmode.NightModeHelper.isNightMode(activity));

        List<String> calls = new ArrayList<>();
        // The collect callback is set before the sheet opens so that the collect row reports
        // through it.
        helper.setCollectCallback(new ShareSheetHelper.CollectCallback() {
            public void onCollect(int isCollect) { calls.add("collect " + isCollect); }
            public void onShareDismiss() { calls.add("dismiss"); }
        });
        // type 13 (short video) lays out as a grid with the collect row; delete is asked for
        helper.showShareDialogWithListener(activity, item("n7", 13), () -> calls.add("delete"), true, true);
        assertTrue(titles().containsAll(List.of("日间模式", "收藏", "删除")));
        tap("收藏");
        tap("删除");
        // The collect row calls onCollect with 0 and the delete row runs the passed lambda, in tap
        // order.
        assertEquals(List.of("collect 0", "delete"), calls);
    }

    @Test
    public void posterDialogShowsThePagesAndSharesOrSavesThePoster() {
        platformsAvailable(activity);
        ShareInfo info = item("n8", 1);
        info.setCoverImg("cover.png");
        helper.showPosterDialog(activity, info);
        idle();
        ViewPager2 pager = helper.posterPager;
        // The poster pager has one page, and its sheet has three rows.
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(List.of("微信", "朋友圈", "保存图片"), titles());
        // Measuring and laying out the pager creates the page, so findPosterView can read its
        // title.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1400);
        assertEquals("Title n8", ((TextView) helper.findPosterView().findViewById(R.id.poster_title)).getText());

        tap("保存图片");
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // Saving writes one file into the app's external Pictures directory and shows a toast.
        assertEquals(1, activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).list().length);

        // The poster dialog is opened again for the share, and the pager is laid out again before
        // the tap.
        helper.showPosterDialog(activity, info);
        helper.posterPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        helper.posterPager.layout(0, 0, 1080, 1400);
        tap("朋友圈");
        assertEquals(List.of("done WEIXIN_CIRCLE"), results);
    }

    @Test
    public void aPostersQrCodeCarriesTheSharedUrl() throws Exception {
        // Builds a poster from the url, title, cover and "16:9" arguments, with an empty third
        // argument.
        helper.shareWithParams("https://news.example/n11", "Title n11", "", "cover.png", "16:9", activity);
        idle();
        helper.posterPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        helper.posterPager.layout(0, 0, 1080, 1400);
        ImageView qr = helper.findPosterView().findViewById(R.id.er_img);
        android.graphics.Bitmap code = ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // The QR bitmap's ARGB pixels are fed to ZXing's QRCodeReader, which has to read back the
        // shared url.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("https://news.example/n11", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
    }

    @Test
    public void directSharesOfALinkABitmapAndALiveProgramme() {
        platformsAvailable(activity);
        helper.shareWithPlatform(activity, item("n9", 1), SHARE_MEDIA.WEIXIN);
        helper.shareBitmap(activity, android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888),
                SHARE_MEDIA.SINA);
        helper.shareLink(activity, item("n10", 1), SHARE_MEDIA.QZONE);
        // Each direct share reports through the same listener, in call order.
        assertEquals(List.of("done WEIXIN", "done SINA", "done QZONE"), results);

        // A live programme bean parsed from JSON with shareMedia QQ; ShareHelper.shareWeb shows a
        // toast on success.
        com.dravator.basic.dao.model.others.LiveShareBean live = new com.google.gson.Gson().fromJson(
                "{\"shareUrl\":\"https://news.example/live\",\"shareTitle\":\"Live\",\"shareMedia\":\"QQ\"}",
                com.dravator.basic.dao.model.others.LiveShareBean.class);
        ShareHelper.shareWeb(activity, live);
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());

        // the result comes after the sharing screen is gone and collected
        int toasts = ShadowToast.shownToastCount();
        ShareHelper.ShareCallback late = new ShareHelper.ShareCallback(activity);
        // With activityRef cleared as if the screen had been collected, onResult still shows one
        // more toast.
        late.activityRef.clear();
        late.onResult(SHARE_MEDIA.QQ);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void liveShareToAMissingAppOnlySaysSo() {
        com.dravator.basic.dao.model.others.LiveShareBean live = new com.google.gson.Gson().fromJson(
                "{\"shareUrl\":\"https://news.example/live\",\"shareTitle\":\"Live\",\"shareMedia\":\"WEIXIN\"}",
                com.dravator.basic.dao.model.others.LiveShareBean.class);
        ShareHelper.shareWeb(activity, live);
        // No apps are installed in this test, so the WeChat live share shows the not-installed
        // toast and no other toast.
        assertEquals("你尚未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
