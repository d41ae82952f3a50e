/*
 * Robolectric tests that host a TopicTimeChannelListFragment in a plain AppCompatActivity and run
 * it against the TestServer rule. They cover paging, preloaded and requested topic details, the
 * empty state, row taps, counts, app events, video playback and a restart through the splash. Each
 * test first calls open(), which attaches the fragment and captures the list's ChannelNewsAdapter.
 * Server answers arrive asynchronously, so later checks poll the adapter through TestServer.await
 * or settle(). Site options are passed as "site." system properties, which close() clears together
 * with tearing down the activity, so neither leaks into the next test.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import adapter.ChannelNewsAdapter;
import api.NewsApi;
import app.news.util.NewsNavigator;
import host.Routes;
import host.TestServer;
import qg.PrefsUtil;
import tools.ClickGuard;
import com.dravator.basic.core.widget.media.XYVideoPlayer;

import video.VideoPlayerManager;

/** The topic article list (and the news list base under it) in an activity, against the server. */
@RunWith(RobolectricTestRunner.class)
public class TopicTimeChannelListFragmentTest {

    /**
     * As a JUnit rule it wraps every test; both the fragment's requests and serverProperties()
     * reach it.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Only open() sets this, and close() reads it unguarded, so every test must call open() or
     * teardown throws a NullPointerException.
     */
    private ActivityController<AppCompatActivity> controller;
    private TopicTimeChannelListFragment fragment;
    private ChannelNewsAdapter adapter;

    @Before
    public void routes() throws ReflectiveOperationException {
        Routes.useThisApplication();
        Routes.toPlainActivity("news", "/news/webDetail", "/news/NewsCommentsActivity");
        Routes.toPlainActivity("main", "/main/SplashActivity");
    }

    @After
    public void close() {
        // Only a live activity is driven through pause, stop and destroy, in lifecycle order.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Clears every site property any test here sets, whether or not this test set it.
        for (String key : new String[]{"showNewsCounts", "showReadCount", "listStyle", "variantLowerH0", "autoPlayVideo"}) {
            System.clearProperty("site." + key);
        }
    }

    /**
     * The key is the argument name the fragment reads ("topicBean", "topicDetail" or
     * "topicDetailJsonResponse"); a source that is not Parcelable leaves the arguments empty.
     */
    private void open(String key, Object source) {
        Bundle args = new Bundle();
        if (source instanceof android.os.Parcelable) {
            args.putParcelable(key, (android.os.Parcelable) source);
        }
        fragment = new TopicTimeChannelListFragment();
        fragment.setArguments(args);
        // setup() takes the activity through create, start and resume before the fragment is
        // added, and commitNow attaches it synchronously, so its view and adapter exist when
        // open() returns.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // The cast throws ClassCastException if the list's adapter is any other type.
        adapter = (ChannelNewsAdapter) list().getAdapter();
    }

    private RecyclerView list() {
        return fragment.requireView().findViewById(R.id.recycler_view);
    }

    private SmartRefreshLayout refreshLayout() {
        return fragment.requireView().findViewById(R.id.refresh_layout);
    }

    private void awaitRows(int count) throws InterruptedException {
        // Waits for exactly this many rows; a list that overshoots the count never matches.
        TestServer.await(() -> adapter.getData().size() == count);
    }

    /** Lets answers in flight arrive and the main looper's delayed work run. */
    private static void settle() throws InterruptedException {
        // 15 rounds of a 20 ms real sleep plus 100 ms of looper time give about 300 ms for network
        // threads and 1.5 s of posted main-thread work.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static <T> T json(String text, Class<T> type) {
        return new Gson().fromJson(text, type);
    }

    private static NewsTopicBean topic(String groupId) {
        // Only the group id and version 3 are set; the fragment loads this topic's pages from the
        // server.
        return json("{\"id\":\"" + groupId + "\",\"version\":3}", NewsTopicBean.class);
    }

    /**
     * Lets the next tap pass the double-tap guards: they keep the last tap's time, which an earlier test's clock
     * (restarted for each test) may have set just before now.
     */
    public static void readyForATap() {
        // Calling each guard stores the current time as its last tap, replacing whatever an
        // earlier test left; the clock then moves a second past that tap.
        ClickGuard.isFastClick();
        NewsNavigator.isRepeatClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** Waits for the list's fetched properties of an item: those are kept, an item's own counts are made anew. */
    public static void awaitFetched(ChannelNewsAdapter adapter, String id) throws InterruptedException {
        // The == compares identity: two lookups return the same object only once the fetched
        // properties are kept, whereas freshly made counts give a new object on each call.
        TestServer.await(() -> adapter.getPropertiesById(id) == adapter.getPropertiesById(id));
    }

    /** Taps a view with this id in the row at this position, as a row's inner view reports it (no double tap). */
    private void tapInRow(int viewId, int position) {
        readyForATap();
        // A new detached View carries only the id, and the click goes straight to the adapter's
        // item view listener with the position, as a row's inner view would report it.
        View view = new View(controller.get());
        view.setId(viewId);
        adapter.getOnItemViewClickListener().itemViewClick(adapter, view, position);
    }

    public static NewsPropertiesBean serverProperties(String id) {
        // Asks the server directly for one id and blocks for the answer, so tests can check server
        // state apart from what the adapter holds.
        NewsPropertiesParams params = new NewsPropertiesParams();
        params.setContentIds(id);
        return RetrofitManager.getInstance().create(NewsApi.class).getContentProperties(params.getMapNotNull())
                .blockingFirst().getList().get(0);
    }

    @Test
    public void topicChannelPagesThroughTheServerUntilTheLastPage() throws Exception {
        // The first page of g361 fills 10 rows, and the next load-more appends 2 more.
        open("topicBean", topic("g361"));
        awaitRows(10);
        assertEquals("n001", adapter.getData().get(0).getId());

        fragment.onLoadMore(refreshLayout());
        awaitRows(12);
        assertEquals("n016", adapter.getData().get(11).getId());

        // A load-more past the last page adds nothing and switches auto load-more off.
        fragment.onLoadMore(refreshLayout());
        settle();
        assertEquals(12, adapter.getData().size());
        assertFalse(refreshLayout().autoLoadMore());

        fragment.refresh();
        // Refresh starts again from the first page, so the list shrinks back to 10 rows instead of
        // appending.
        awaitRows(10);
    }

    @Test
    public void preloadedJsonShowsItsItemsOnceAndRefreshesThroughTheDetail() throws Exception {
        // n033 appears twice in the preloaded list but is shown once, giving 2 rows; the preloaded
        // topicDetail has no version, yet the fragment ends with a positive one.
        TopicDetailJsonResponse preloaded = json("{\"pageNum\":1,"
                + "\"topicDetail\":{\"id\":\"n036\",\"detailJsonPath\":\"json/topic/n036/detail.json\"},"
                + "\"contentList\":[{\"id\":\"n033\",\"contentType\":1},{\"id\":\"n034\",\"contentType\":1},"
                + "{\"id\":\"n033\",\"contentType\":1}]}", TopicDetailJsonResponse.class);
        open("topicDetailJsonResponse", preloaded);
        assertEquals(2, adapter.getData().size());
        assertTrue(fragment.topicDetail.getVersion() > 0);

        // Refreshing fetches the detail through its detailJsonPath, which yields 3 rows ending in
        // n035.
        fragment.refresh();
        awaitRows(3);
        assertEquals("n035", adapter.getData().get(2).getId());
    }

    @Test
    public void withoutPreloadedItemsTheTopicDetailIsRequested() throws Exception {
        // With no content list, the fragment requests the detail itself, and the version 7 passed
        // in is kept.
        open("topicDetail", json("{\"id\":\"n036\",\"detailJsonPath\":\"json/topic/n036/detail.json\",\"version\":7}",
                TopicDetailResult.class));
        awaitRows(3);
        assertEquals(7, fragment.topicDetail.getVersion());
    }

    @Test
    public void emptyTopicShowsNoContentAndTheEmptyViewReloads() throws Exception {
        // Topic g362 has no content: the empty view first reads the loading text, then the
        // no-content text once the answer arrives.
        open("topicBean", topic("g362"));
        View state = fragment.requireView().findViewById(R.id.nested_scroll_view);
        TextView stateText = (TextView) ((android.view.ViewGroup) fragment.requireView().findViewById(R.id.empty_view)).getChildAt(0);
        assertEquals(controller.get().getString(R.string.empty_loading), stateText.getText().toString());
        TestServer.await(() -> controller.get().getString(R.string.empty_no_content).contentEquals(stateText.getText()));
        assertEquals(View.VISIBLE, state.getVisibility());

        // The empty state is shown again and the topic is switched to g361. Clicking the header's
        // first child, the empty view, then reloads with the new topic, which fills 10 rows and
        // hides the state view.
        fragment.showEmptyRecyclerNoData(null);
        fragment.topicBean = topic("g361");
        adapter.getHeaderLayout().getChildAt(0).performClick();
        awaitRows(10);
        assertEquals(View.GONE, state.getVisibility());
    }

    @Test
    public void rowTapOpensTheArticleAndCommentOpensItsComments() throws Exception {
        open("topicBean", topic("g361"));
        awaitRows(10);
        // Runs pending layout so the RecyclerView has child views before getChildAt(1) reads the
        // second row (n002).
        shadowOf(Looper.getMainLooper()).idle();
        list().getChildAt(1).performClick();
        Intent article = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("n002", article.getStringExtra("contentId"));
        assertEquals(1, article.getIntExtra("contentType", 0));

        // The comment area of row 3 opens the comments of n004, the fourth item.
        tapInRow(R.id.commentLayout, 3);
        assertEquals("n004", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("contentId"));
    }

    @Test
    public void praiseAndCollectChangeTheCountsOnTheServerAndInTheRow() throws Exception {
        // With counts shown, the baseline is read only after the server's properties are kept, so
        // the +1 is measured from server numbers.
        System.setProperty("site.showNewsCounts", "true");
        open("topicBean", topic("g361"));
        awaitRows(10);
        awaitFetched(adapter, "n001");
        int praised = adapter.getPropertiesById("n001").getPraiseCount();

        tapInRow(R.id.tv_praise, 0);
        // The row's praise count rises by one, and the server then reports the item as praised.
        TestServer.await(() -> adapter.getPropertiesById("n001").getPraiseCount() == praised + 1);
        assertTrue(serverProperties("n001").isPraise());

        int collected = adapter.getPropertiesById("n002").getCollectCount();
        tapInRow(R.id.collectLayout, 1);
        TestServer.await(() -> adapter.getPropertiesById("n002").getCollectCount() == collected + 1);
        assertEquals(collected + 1, serverProperties("n002").getCollectCount());
    }

    @Test
    public void nrrLoveIsSentOnceAndRecordedForTheUser() throws Exception {
        // Clears every table so no praise record from an earlier test counts as already sent.
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        open("topicDetailJsonResponse", json("{\"pageNum\":1,\"contentList\":[{\"id\":\"n041\",\"contentType\":1,"
                + "\"nrr\":true,\"articleBean\":{\"id\":\"n041\"}}]}", TopicDetailJsonResponse.class));
        TestServer.await(() -> adapter.getNrrData("n041") != null);
        assertEquals("41", adapter.getNrrData("n041").getAsJsonObject().get("num").getAsString());

        // A first tap raises the count from 41 to 42 and stores a praise record for the item.
        tapInRow(R.id.tv_nrr_love, 0);
        TestServer.await(() -> "42".equals(adapter.getNrrData("n041").getAsJsonObject().get("num").getAsString()));
        assertNotNull(AppDataBase.getInstance(controller.get()).nrrPraiseDao().findPraise("n041", ""));

        // A second tap changes nothing: the server still counts 42 praises.
        tapInRow(R.id.tv_nrr_love, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, serverProperties("n041").getPraiseCount());
    }

    @Test
    public void appEventsRepaintTheMatchingRows() throws Exception {
        // Events are posted on the test thread and checked right after each post, so the fragment
        // must handle them on the posting thread.
        System.setProperty("site.showReadCount", "true");
        open("topicBean", topic("g361"));
        awaitRows(10);
        awaitFetched(adapter, "n003");
        NewsPropertiesBean props = adapter.getPropertiesById("n003");
        int collects = props.getCollectCount();
        int praises = props.getPraiseCount();
        int reads = props.getReadCount();

        EventBus.getDefault().post(new AddCollectionEvent("n003"));
        EventBus.getDefault().post(new PaiPraiseStateEvent("n003", 0));
        NewsItemBean read = adapter.getData().get(2);
        // A visit count 5 below the known read count leaves the read count unchanged; one 5 above
        // replaces it, giving reads + 5.
        read.setVisitCount(reads - 5);
        EventBus.getDefault().post(new ReadCountEvent(read));
        assertEquals(reads, adapter.getPropertiesById("n003").getReadCount());
        read.setVisitCount(reads + 5);
        EventBus.getDefault().post(new ReadCountEvent(read));

        NewsPropertiesBean after = adapter.getPropertiesById("n003");
        assertEquals(collects + 1, after.getCollectCount());
        assertEquals(praises - 1, after.getPraiseCount());
        assertEquals(reads + 5, after.getReadCount());
    }

    @Test
    public void backgroundFollowsTheListStyleAndTheVideoFollowsThePage() throws Exception {
        // List style 2 gives the fragment's view the card background colour.
        System.setProperty("site.listStyle", "2");
        open("topicBean", topic("g361"));
        awaitRows(10);
        int cardBg = controller.get().getColor(R.color.color_card_bg);
        assertEquals(cardBg, ((ColorDrawable) fragment.requireView().getBackground()).getColor());

        VideoPlayerManager player = VideoPlayerManager.getInstance();
        XYVideoPlayer video = new XYVideoPlayer(controller.get());
        // The player takes the fragment's tag at row 0, so pausing the activity pauses it and
        // resuming plays it again.
        video.setPlayTag(fragment.getVideoPlayerTag());
        video.setPlayPosition(0);
        video.startPlayLogic();
        controller.pause();
        assertFalse(player.isPlaying());
        controller.resume();
        assertTrue(player.isPlaying());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling 5000 px takes row 0 off screen, which stops playback and clears the play
        // position to a negative value.
        list().scrollBy(0, 5000);
        assertFalse(player.isPlaying());
        assertTrue(player.getPlayPosition() < 0);
    }

    @Test
    public void aChangedSafeModeOnTheFirstRefreshIsStoredAndRestartsThroughTheSplash() throws Exception {
        // Safe mode is stored as on; the first refresh brings a different mode, which is stored as
        // off and restarts the app.
        System.setProperty("site.variantLowerH0", "true");
        PrefsUtil.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "KEY_IS_OPEN_SAFE_MODE", true);
        open("topicBean", topic("g361"));
        awaitRows(10);

        fragment.refresh();
        TestServer.await(() -> controller.get().isFinishing());
        assertFalse(PrefsUtil.getBoolean(controller.get(), "KEY_IS_OPEN_SAFE_MODE", true));
        Intent splash = shadowOf(controller.get()).getNextStartedActivity();
        assertTrue(splash.getBooleanExtra("KEY_SKIP_ADVERT", false));
        // The splash is started once, with its advert skipped, and nothing after it.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "h891dp")
    public void withAutoPlayOnTheFirstVideoWhollyInThePlayBandStarts() throws Exception {
        System.setProperty("site.autoPlayVideo", "true");
        StringBuilder videos = new StringBuilder();
        // Eight video rows (contentType 13, pattern 9) fill more than the screen, each with a
        // local video URL.
        for (int i = 0; i < 8; i++) {
            videos.append(i == 0 ? "" : ",").append("{\"id\":\"v").append(i)
                    .append("\",\"contentType\":13,\"mListpattern\":9,\"title\":\"V").append(i)
                    .append("\",\"articleBean\":{\"videoUrl\":\"http://127.0.0.1/v.mp4\"}}");
        }
        open("topicDetailJsonResponse", json("{\"pageNum\":1,\"topicDetail\":{\"id\":\"n036\"},\"contentList\":["
                + videos + "]}", TopicDetailJsonResponse.class));
        settle();
        // the first row's player sits above the play band (under the top bar), the second one inside it
        VideoPlayerManager player = VideoPlayerManager.getInstance();
        assertTrue(player.isPlaying());
        assertEquals(1, player.getPlayPosition());
    }
}
