/*
 * Launches the real channel activity against the test server and checks the pages of its channel
 * pager. The checks cover the first channel's banner, top news and child channel entries, paging
 * and pull gestures, and read counts. They also cover praise and donation rows, the float advert
 * and pop dialog, video and picture rows, cards, the enter and leave reports, and the program
 * channel ids. page() reaches a page's fragment through the pager adapter, and row() finds a row
 * by item id, scrolls it into view and runs the main looper so it is laid out. pull() and drag()
 * feed synthetic touch events, and close() clears the site.* properties the tests set.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.activity.InnerModule46ChannelActivity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapter.ChannelNewsAdapter;
import app.config.PopDataStore;
import host.Routes;
import host.TestServer;
import recycler.BaseRecyclerAdapter;
import xg.ChannelFragmentAdapter;

import static com.dravator.basic.main.activity.InnerModule46ChannelActivityTest.news;
import static com.dravator.basic.main.activity.InnerModule46ChannelActivityTest.rows;
import static com.dravator.basic.main.activity.InnerModule46ChannelActivityTest.titles;

/** A channel's news list as the launcher shows it, against the server. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Rule
    public TestServer server = new TestServer();

    private ActivityController<InnerModule46ChannelActivity> controller;

    @Before
    public void routes() throws ReflectiveOperationException {
        Routes.useThisApplication();
        Routes.toPlainActivity("news", "/news/webDetail");
    }

    @After
    public void close() {
        // controller is set only by launch(), so every test must launch before this runs.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("site.showNewsCounts");
        System.clearProperty("site.showReadCount");
    }

    private InnerModule46ChannelActivity launch() throws InterruptedException {
        controller = Robolectric.buildActivity(InnerModule46ChannelActivity.class).setup();
        // launch returns only once four channel titles exist, so tests that tap titles 2 and 3
        // find them.
        TestServer.await(() -> titles(controller.get()).size() == 4);
        return controller.get();
    }

    private NewsFragment page(int i) {
        ViewPager pager = controller.get().findViewById(com.dravator.basic.main.R.id.vp_content);
        // getItem hands back the fragment stored in the adapter's list rather than making a new
        // one, so the test reaches the page's own fields.
        return (NewsFragment) ((ChannelFragmentAdapter) pager.getAdapter()).getItem(i);
    }

    /** The row of the item with this id in page i's list, scrolled into view. */
    private View row(int i, String id) throws InterruptedException {
        news(controller.get(), i);
        return row(page(i), id);
    }

    /** Row i of a style card's own list. */
    private static View cardRow(View card, int i) throws InterruptedException {
        RecyclerView list = card.findViewById(R.id.recyclerView);
        // The card's inner list lays out its rows on its own, so the wait polls until row i has a
        // view.
        TestServer.await(() -> list.getLayoutManager().findViewByPosition(i) != null);
        return list.getLayoutManager().findViewByPosition(i);
    }

    private static void awaitPicture(View view) throws InterruptedException {
        // A picture counts as loaded only once the view holds a BitmapDrawable; any other drawable
        // does not end the wait.
        TestServer.await(() -> ((ImageView) view).getDrawable() instanceof BitmapDrawable);
    }

    /** The row of an item on a page, scrolled to and laid out by the screen's next frame. */
    private static View row(NewsFragment page, String id) {
        BaseRecyclerAdapter<?, ?> adapter = rows(page);
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (id.equals(((NewsItemBean) adapter.getData().get(i)).getId())) {
                // Adapter positions count header views, so the data index is shifted by the header
                // count. With one banner header, item 0 sits at position 1.
                list.scrollToPosition(i + adapter.getHeaderLayoutCount());
                // Idling the main looper by 100 ms lets the scroll be laid out. Until then
                // findViewByPosition returns null for a row off screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return list.getLayoutManager().findViewByPosition(i + adapter.getHeaderLayoutCount());
            }
        }
        throw new AssertionError("no row " + id);
    }

    private static String text(NewsFragment page, String id, int viewId) {
        return ((TextView) row(page, id).findViewById(viewId)).getText().toString();
    }

    /** The Topics page, with its rows in. */
    private NewsFragment topics() throws InterruptedException {
        // Tapping the third title switches the pager to the Topics page before its rows are
        // awaited.
        titles(controller.get()).get(2).performClick();
        news(controller.get(), 2);
        TopicTimeChannelListFragmentTest.readyForATap();
        return page(2);
    }

    private static List<String> titlesOf(List<NewsItemBean> items) {
        List<String> titles = new ArrayList<>();
        for (NewsItemBean item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void theFirstChannelShowsItsBannerTopNewsAndPagesWithTheirCounts() throws Exception {
        System.setProperty("site.showNewsCounts", "true");
        launch();
        NewsFragment home = page(0);
        List<String> firstPage = news(controller.get(), 0);
        // The top news item is not among the nine list rows. The test expects it in topNews
        // instead, with a row over the banner.
        assertEquals(9, firstPage.size());
        assertFalse(firstPage.contains("City council passes budget"));

        TestServer.await(() -> home.carousel != null && home.carousel.getVisibility() == View.VISIBLE);
        ViewPager2 banner = home.carousel.findViewById(R.id.viewPager2_carousel);
        assertEquals(2, banner.getAdapter().getItemCount());
        assertEquals(List.of("City council passes budget"), titlesOf(home.topNews));
        assertEquals(View.VISIBLE, home.onBannerList.getVisibility());
        assertEquals("City council passes budget for new schools and parks",
                ((TextView) home.onBannerList.findViewById(R.id.tv_title)).getText().toString());
        // The banner is the list's one header view, which row() offsets positions by.
        assertEquals(1, rows(home).getHeaderLayoutCount());

        ChannelNewsAdapter rows = (ChannelNewsAdapter) rows(home);
        TopicTimeChannelListFragmentTest.awaitFetched(rows, "n001");
        // The read count is read only after the wait for n001's fetched properties.
        assertEquals(113, rows.getPropertiesById("n001").getReadCount());

        SmartRefreshLayout refresh = home.requireView().findViewById(R.id.refresh_layout);
        // Calling onLoadMore directly loads the next page: three more rows make twelve, the last a
        // radio programme, and topNews keeps its one item.
        home.onLoadMore(refresh);
        TestServer.await(() -> rows(home).getData().size() == 12);
        assertEquals("Morning show (radio)", ((NewsItemBean) rows(home).getData().get(11)).getTitle());
        assertEquals(1, home.topNews.size());

        // A refresh is expected to drop back to the first page's nine rows, with one item over the
        // banner.
        home.onRefresh(refresh);
        TestServer.await(() -> rows(home).getData().size() == 9);
        assertEquals(1, home.onBannerAdapter.getItemCount());
    }

    /** A finger's drag by dy over the refresh layout, which the list takes while it can scroll that way; answers
     *  the layout's state before the finger lifts. Its animations run before and after. */
    private static RefreshState pull(SmartRefreshLayout layout, int dy) {
        // Idling two seconds first lets earlier animations end, so each pull starts from a resting
        // layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int i = 1; i <= 10; i++) {
            // The ten moves spread dy evenly as y = 200 + dy * i / 10. With dy = -2000 the finger
            // goes from 0 at step 1 to -1800 at step 10.
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, 100, 200 + dy * i / 10f, 0));
        }
        // Read before the release and the following idle can change the state.
        RefreshState state = layout.getState();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, 100, 200 + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return state;
    }

    /** Pulls up until a pull starts loading: pictures still coming in may lengthen the list after a pull to its end. */
    private static RefreshState pullUpToLoad(SmartRefreshLayout layout) {
        RefreshState state = pull(layout, -2000);
        // At most three extra pulls, four in all, stopping at the first that leaves the state
        // other than None.
        for (int i = 0; i < 3 && state == RefreshState.None; i++) {
            state = pull(layout, -2000);
        }
        return state;
    }

    @Test
    public void pullingUpLoadsToTheLastPageAndEveryPullDownRefreshes() throws Exception {
        launch();
        news(controller.get(), 0);
        NewsFragment home = page(0);
        SmartRefreshLayout refresh = home.requireView().findViewById(R.id.refresh_layout);
        for (int round = 0; round < 2; round++) {
            // The first pull up ends at None while the list scrolls to its end; a later pull
            // starts loading.
            assertEquals(RefreshState.None, pull(refresh, -2000));
            assertEquals(RefreshState.Loading, pullUpToLoad(refresh));
            TestServer.await(() -> rows(home).getData().size() == 12);
            // With the last page in, a further pull up is expected to stay at PullUpToLoad and add
            // no rows.
            assertEquals(RefreshState.PullUpToLoad, pull(refresh, -2000));
            assertEquals(12, rows(home).getData().size());

            // Downward works the same way: the first pull scrolls back to the top, and the second
            // reaches ReleaseToRefresh and brings back nine rows. The second round repeats all of
            // this after that refresh.
            assertEquals(RefreshState.None, pull(refresh, 2000));
            assertEquals(RefreshState.ReleaseToRefresh, pull(refresh, 2000));
            TestServer.await(() -> rows(home).getData().size() == 9);
        }
    }

    @Test
    public void theFirstScreensRowsShowTheirReadCountsAndRepaintWhenOneChanges() throws Exception {
        System.setProperty("site.showReadCount", "true");
        launch();
        news(controller.get(), 0);
        NewsFragment home = page(0);
        ChannelNewsAdapter rows = (ChannelNewsAdapter) rows(home);
        TopicTimeChannelListFragmentTest.awaitFetched(rows, "n003");
        View read = row(home, "n003").findViewById(R.id.tv_read_count);
        assertEquals(View.VISIBLE, read.getVisibility());
        assertEquals("139", text(home, "n003", R.id.tv_read_count));

        NewsItemBean item = rows.getData().stream().filter(i -> "n003".equals(i.getId())).findFirst().get();
        // Changing the visit count and posting ReadCountEvent must repaint the row without a
        // reload. text() finds the row again, so it sees the repaint.
        item.setVisitCount(150);
        EventBus.getDefault().post(new ReadCountEvent(item));
        assertEquals("150", text(home, "n003", R.id.tv_read_count));
    }

    @Test
    public void praiseOnAVideoRowCountsOnTheServerAndInTheRow() throws Exception {
        launch();
        NewsFragment topics = topics();
        // The praise tap is expected to raise the count by one both in the row and on the server,
        // where serverProperties reads it back.
        assertEquals("8", text(topics, "n046", R.id.tv_praise));
        row(topics, "n046").findViewById(R.id.tv_praise).performClick();
        TestServer.await(() -> "9".equals(text(topics, "n046", R.id.tv_praise)));
        assertEquals(9, TopicTimeChannelListFragmentTest.serverProperties("n046").getPraiseCount());
    }

    @Test
    public void anNrrRowShowsItsNumbersAndTakesADonation() throws Exception {
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        launch();
        NewsFragment topics = topics();
        TestServer.await(() -> "41".equals(text(topics, "n041", R.id.tv_love_count)));
        assertEquals("41.00%", text(topics, "n041", R.id.tv_progress));
        assertEquals("捐赠爱心", text(topics, "n041", R.id.tv_nrr_love));

        row(topics, "n041").findViewById(R.id.tv_nrr_love).performClick();
        TestServer.await(() -> "42".equals(text(topics, "n041", R.id.tv_love_count)));
        // After the tap, the label text changes and the server's praise count, which the love
        // count follows, is 42.
        assertEquals("已捐赠", text(topics, "n041", R.id.tv_nrr_love));
        assertEquals(42, TopicTimeChannelListFragmentTest.serverProperties("n041").getPraiseCount());
    }

    @Test
    public void theNextChannelShowsTheFloatAdvertThatDragsAndOpensAndThePopDialog() throws Exception {
        launch();
        news(controller.get(), 0);
        // Pop data stored under media on the first page must be in place before the fourth title
        // is tapped; the test then expects that page's pop dialog to carry its title.
        TestServer.await(() -> PopDataStore.getInstance().getPopData("media") != null);

        titles(controller.get()).get(3).performClick();
        NewsFragment local = page(3);
        TestServer.await(() -> local.floatView != null);
        View floatView = local.floatView;
        assertTrue(((View) floatView.getParent()).getId() == R.id.base_root);
        assertEquals("Local news app week", local.floatDialog.getDialog() == null ? null
                : ((TextView) local.floatDialog.getDialog().findViewById(R.id.tv_pop_title)).getText().toString());
        TestServer.await(() -> local.requireView().findViewById(R.id.nested_scroll_view).getVisibility() == View.VISIBLE);

        // Idling first finishes layout, so getTop gives the float view's settled position before
        // the drag.
        shadowOf(Looper.getMainLooper()).idle();
        int top = floatView.getTop();
        // A drag moves the view by its dy and is not taken as a tap, so no activity starts. The
        // plain click afterwards opens the advertised item.
        drag(floatView, 60);
        assertEquals(top + 60, floatView.getTop());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        floatView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("n019", opened.getStringExtra("contentId"));

        local.requireView().findViewById(R.id.iv_news_close).performClick();
        assertEquals(View.GONE, floatView.getVisibility());
    }

    @Test
    public void aVideoRowsPlayerGetsTheItemsVideoUrl() throws Exception {
        launch();
        View player = cardRow(row(0, "n037"), 0).findViewById(R.id.video_view);
        // The player keeps its URL in a private field, read here by reflection. The card row
        // n037's first inner row holds the video of n009.
        Field url = StandardGSYVideoPlayer.class.getDeclaredField("mOriginUrl");
        url.setAccessible(true);
        assertEquals("https://video.example/n009.mp4", url.get(player));

        // auto-play is off on this site: the event back from full screen changes nothing
        EventBus.getDefault().post(new NewsListVideoAutoPlayEvent(page(0).getVideoPlayerTag(), 0, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("https://video.example/n009.mp4", url.get(player));
    }

    @Test
    public void anArticlePictureRowAndAVerticalVideoShowTheItemsPictures() throws Exception {
        launch();
        awaitPicture(row(0, "n003").findViewById(R.id.iv_news_pic3));
        awaitPicture(cardRow(row(0, "n037"), 4).findViewById(R.id.iv_pic));
    }

    @Test
    public void aCardWithoutATitleRowKeepsItHiddenAndMoreIsADragPastItsEnd() throws Exception {
        launch();
        titles(controller.get()).get(2).performClick();
        View card = row(2, "n061");
        assertEquals(View.GONE, card.findViewById(R.id.ll_header).getVisibility());
        assertNotNull(((HorizontalSmoothRefreshLayout) card.findViewById(R.id.refreshLayout)).getFooterView());
    }

    @Test
    public void theFlashStyle3CardShowsItsHotIcon() throws Exception {
        launch();
        titles(controller.get()).get(2).performClick();
        awaitPicture(row(2, "n062").findViewById(R.id.iv_hot));
    }

    private static void drag(View view, int dy) {
        long now = SystemClock.uptimeMillis();
        // A down, one move of dy and an up, 50 ms apart and all at x 10 in the view's own
        // coordinates, form a single drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
    }

    @Test
    public void aChannelReportsItsEnterAndLeave() throws Exception {
        launch();
        news(controller.get(), 0);
        // Reports are DEBUG lines under the DataReporter log tag, read back through ShadowLog. The
        // test expects an enter for home, then, after the switch to topics, a leave for home whose
        // trailing part is not checked, and an enter for topic.
        assertTrue(reports().contains("enter 40003 0 home"));

        titles(controller.get()).get(2).performClick();
        news(controller.get(), 2);
        List<String> reports = reports();
        assertTrue(reports.stream().anyMatch(r -> r.startsWith("leave 40003 1003 home ")));
        assertTrue(reports.contains("enter 40003 0 topic"));
    }

    private static List<String> reports() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DataReporter")) {
            if (item.type == Log.DEBUG) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    @Test
    public void theEpgAsksForEveryProgramChannelOnce() throws Exception {
        launch();
        // Two items share channel 12 and one has channel 1, across types 22 and 23. Each id comes
        // out once, in first-seen order, joined by commas: 12,1.
        NewsContentResult result = new Gson().fromJson("{list:[{contentType:22,tvRadioProgramBean:{channelId:'12'}},"
                + "{contentType:23,tvRadioProgramBean:{channelId:'1'}},{contentType:22,tvRadioProgramBean:{channelId:'12'}}]}",
                NewsContentResult.class);
        assertEquals("12,1", page(0).collectRadioChannelIds(result));
    }

    @Test
    public void aBannerPageTapOpensItsItem() throws Exception {
        launch();
        NewsFragment home = page(0);
        TestServer.await(() -> home.carousel != null && home.carousel.getVisibility() == View.VISIBLE);
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, which is how the
        // first banner page's view is reached.
        RecyclerView pages = (RecyclerView) ((ViewPager2) home.carousel.findViewById(R.id.viewPager2_carousel)).getChildAt(0);
        TestServer.await(() -> pages.findViewHolderForAdapterPosition(0) != null);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("n052", opened.getStringExtra("contentId"));
    }

    @Test
    public void theFirstChannelShowsItsChildChannelsAndATapOpensOne() throws Exception {
        launch();
        NewsFragment home = page(0);
        TestServer.await(() -> home.belowBannerList != null && home.belowBannerList.findViewById(R.id.ll_channels) != null);
        LinearLayout entries = home.belowBannerList.findViewById(R.id.ll_channels);
        assertEquals("Focus", ((TextView) entries.getChildAt(0)).getText().toString());
        assertEquals("Video", ((TextView) entries.getChildAt(1)).getText().toString());

        entries.getChildAt(1).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The extras class loader is set so that the Parcelable ChannelBean can be read back from
        // the intent.
        opened.setExtrasClassLoader(ChannelBean.class.getClassLoader());
        assertEquals("home_video", ((ChannelBean) opened.getParcelableExtra("channel")).getId());
    }
}
