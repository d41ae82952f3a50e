/*
 * Hosts SubscribeNewsFragment in a bare AppCompatActivity against the test server. It checks the
 * hot, followed and search lists (types 0, 1 and 2), the recommend card, follow and praise taps,
 * and how rows are drawn. The test registers itself on the default EventBus and records the
 * refresh flag of every RefreshOrMoreEvent in loadEnds. open waits for the first such event, so
 * each test starts after the first load has ended. layout then measures the list tall enough for
 * the row and text helpers to find rows as children. close unregisters, destroys the activity and
 * clears the theme properties the tests set.
 */
package com.dravator.basic.subscribe.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.SearchDgMediaHeadView;
import com.dravator.basic.dao.model.events.FollowListChangeEvent;
import com.dravator.basic.dao.model.events.RefreshOrMoreEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import adapter.ChannelNewsAdapter;
import api.NewsApi;
import app.news.TopicTimeChannelListFragmentTest;
import host.Routes;
import host.TestServer;

/** The subscribe list (hot, followed, searched) in an activity, against the server, with its row styles. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeNewsFragmentTest {

    @Rule
    public TestServer server = new TestServer();

    private ActivityController<AppCompatActivity> controller;
    private SubscribeNewsFragment fragment;
    private ChannelNewsAdapter adapter;
    /**
     * Holds the refresh field of each load-end event in arrival order. The hot list expects true
     * and then false; a failed load expects a single true.
     */
    private final List<Boolean> loadEnds = new ArrayList<>();

    @Before
    public void routes() throws ReflectiveOperationException {
        Routes.useThisApplication();
        Routes.toPlainActivity("me", "/me/activity/LoginActivity");
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
        // System properties outlive a test, so both theme switches are cleared here whether or not
        // the test set them.
        for (String key : new String[]{"hideRecommend", "dgMedia"}) {
            System.clearProperty("site." + key);
        }
    }

    @Subscribe
    public void onLoadEnd(RefreshOrMoreEvent event) throws ReflectiveOperationException {
        // The event's refresh field is private, so it is read by reflection; renaming it breaks
        // every test at run time.
        java.lang.reflect.Field refresh = RefreshOrMoreEvent.class.getDeclaredField("refresh");
        refresh.setAccessible(true);
        loadEnds.add(refresh.getBoolean(event));
    }

    private void open(int type, String key, int recommendType) throws InterruptedException {
        // Defaults to a channel with code sub, which is the code the video player tags are built
        // from below.
        open(type, key, recommendType, new ChannelBean("sub", "Subscribe"));
    }

    private void open(int type, String key, int recommendType, ChannelBean channel) throws InterruptedException {
        // commitNow attaches the fragment before its adapter is read. The first load is awaited
        // through loadEnds rather than a row count because some lists end empty.
        fragment = SubscribeNewsFragment.getNewInstance(type, key, recommendType, false, channel);
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        adapter = (ChannelNewsAdapter) list().getAdapter();
        TestServer.await(() -> !loadEnds.isEmpty());
        layout();
    }

    private RecyclerView list() {
        return fragment.requireView().findViewById(R.id.recycler_view);
    }

    private void layout() {
        // A height of 20000 pixels lets every row of these lists be laid out, so
        // findViewByPosition can return any of them.
        layout(20000);
    }

    private void layout(int height) {
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 1080, height);
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (NewsItemBean item : adapter.getData()) {
            // Content type 20 is the recommend card, which has no id to compare, so it is listed
            // as card.
            ids.add(item.getContentType() == 20 ? "card" : item.getId());
        }
        return ids;
    }

    private View row(String id) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (id.equals(adapter.getData().get(i).getId())) {
                // The data index is shifted by the header count because the adapter's positions
                // include headers. The result is null for a row that was not laid out, so layout
                // must run first.
                return list().getLayoutManager().findViewByPosition(i + adapter.getHeaderLayoutCount());
            }
        }
        throw new AssertionError("no row " + id);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The empty view's text, when it shows. */
    private String empty() {
        View scroll = fragment.requireView().findViewById(R.id.nested_scroll_view);
        android.view.ViewGroup empty = fragment.requireView().findViewById(R.id.empty_view);
        // Returns an empty string while the scroll view holding the empty view is hidden, so a
        // showing list never matches an expected empty text.
        return scroll.getVisibility() == View.VISIBLE ? ((TextView) empty.getChildAt(0)).getText().toString() : "";
    }

    @Test
    public void theHotListComesByReadsWithTheRecommendCardFirstAndEndsOnItsLastPage() throws Exception {
        open(0, null, 1);
        // The hot list holds the card and seven contents, arriving as one refresh and one
        // load-more.
        TestServer.await(() -> adapter.getData().size() == 8);
        assertEquals(List.of("card", "n043", "n042", "n032", "n031", "n030", "n029", "n044"), ids());
        assertEquals(List.of(true, false), loadEnds);
        layout();
        // The card at position 0 holds its own nested list of three recommended accounts.
        RecyclerView accounts = list().getLayoutManager().findViewByPosition(0).findViewById(R.id.recyclerView);
        assertEquals(3, accounts.getAdapter().getItemCount());
        assertEquals("推荐关注", text(list().getLayoutManager().findViewByPosition(0), R.id.tv_title));
    }

    @Test
    public void aThemeThatHidesRecommendationsGetsNoCard() throws Exception {
        // With recommendations hidden, the same load gives the seven contents alone.
        System.setProperty("site.hideRecommend", "true");
        open(0, null, 1);
        assertEquals(7, adapter.getData().size());
        assertFalse(ids().contains("card"));
    }

    /** The follow button of the recommend card's first account. */
    private FollowButton cardFollowButton() {
        layout();
        RecyclerView accounts = list().getLayoutManager().findViewByPosition(0).findViewById(R.id.recyclerView);
        // The card's nested list is measured and laid out by hand so that its first account row
        // exists before its follow button is looked up.
        accounts.measure(0, 0);
        accounts.layout(0, 0, 1080, 400);
        TopicTimeChannelListFragmentTest.readyForATap();
        return accounts.getLayoutManager().findViewByPosition(0).findViewById(R.id.follow_btn);
    }

    @Test
    public void followingFromTheCardRepaintsThatAccountsRowsAndTheCardThenUnfollows() throws Exception {
        open(0, null, 1);
        TestServer.await(() -> adapter.getData().size() == 8);
        // Following the card's first account updates that account's rows. Data index 6 (n029)
        // becomes subscribed while index 7 (n044) does not, and the card's own entry turns to
        // subscribed.
        cardFollowButton().performClick();

        TestServer.await(() -> adapter.getData().get(7).getMediaBean().getIsSubScribe() == 0
                && adapter.getData().get(6).getMediaBean().getIsSubScribe() == 1);
        TestServer.await(() -> adapter.getData().get(0).getStyleCardBean().getContentList().get(0)
                .getSubscribeBean().getIsSubscribe() == 1);
        layout();
        assertTrue(((FollowButton) row("n029").findViewById(R.id.follow_btn)).isSelected());
        assertFalse(((FollowButton) row("n032").findViewById(R.id.follow_btn)).isSelected());

        // The button is looked up again in each check. A second click unfollows: the button
        // deselects, row 6 returns to 0 and the button shows the follow text again.
        TestServer.await(() -> cardFollowButton().isSelected());
        cardFollowButton().performClick();
        TestServer.await(() -> !cardFollowButton().isSelected());
        TestServer.await(() -> adapter.getData().get(6).getMediaBean().getIsSubScribe() == 0);
        assertEquals(controller.get().getString(R.string.follow), cardFollowButton().getText().toString());
    }

    @Test
    public void praiseOnATakeHandRowCountsOnTheServerAndInTheRow() throws Exception {
        open(0, null, 0);
        assertEquals("10", text(row("n030"), R.id.tv_praise));
        TopicTimeChannelListFragmentTest.readyForATap();
        // The praise tap must take the shown count from 10 to 11 and the server's count for n030
        // to 11. The list is laid out again inside the wait so the new text is read.
        row("n030").findViewById(R.id.tv_praise).performClick();
        TestServer.await(() -> {
            layout();
            return "11".equals(text(row("n030"), R.id.tv_praise));
        });
        assertEquals(11, TopicTimeChannelListFragmentTest.serverProperties("n030").getPraiseCount());
    }

    @Test
    public void aRowTapGoesThroughTheListsItemClickAndOpensTheItem() throws Exception {
        Routes.toPlainActivity("news", "/news/webDetail");
        open(0, null, 0);
        TestServer.await(() -> ids().contains("n030"));
        layout();
        // Clicking the row view itself must go through the list's item click, which opens the web
        // detail route with the content id and logs an analytics line that starts with it.
        row("n030").performClick();
        assertEquals("n030", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("contentId"));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("news click n030 ")));
    }

    @Test
    public void theFollowListReloadsWhenTheFollowedAccountsChange() throws Exception {
        open(1, null, 0);
        // With no followed accounts the follow list is empty and shows the no-content text.
        assertEquals(0, adapter.getData().size());
        assertEquals(controller.get().getString(R.string.empty_no_content), empty());

        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId("m2");
        // Follows account m2 directly on the server and then posts the change event. The reload
        // must show that account's two contents, newest first.
        RetrofitManager.getInstance().create(NewsApi.class).addSubscribe(params.getMapNotNull()).blockingFirst();
        EventBus.getDefault().post(new FollowListChangeEvent());
        TestServer.await(() -> adapter.getData().size() == 2);
        assertEquals(List.of("n032", "n030"), ids());
    }

    @Test
    public void aSearchFindsItsRowsAndHeadsThemWithTheAccountsFound() throws Exception {
        // With the dgMedia theme on, a search adds one header view above the two result rows,
        // listing the accounts found.
        System.setProperty("site.dgMedia", "true");
        open(2, "green", 0);
        TestServer.await(() -> adapter.getHeaderLayoutCount() == 1 && adapter.getData().size() == 2);
        SearchDgMediaHeadView head = (SearchDgMediaHeadView) adapter.getHeaderLayout().getChildAt(0);
        assertEquals(1, head.getChildCount());
        assertEquals("Green Hills TV", text(head.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void loadingMoreSearchResultsKeepsTheListWhereTheUserScrolledIt() throws Exception {
        System.setProperty("site.dgMedia", "true");
        open(2, "green", 0);
        TestServer.await(() -> adapter.getHeaderLayoutCount() == 1 && adapter.getData().size() == 2);
        // Scrolls to data position 2 and shrinks the list to 300 pixels so that earlier rows leave
        // the screen; the first visible position is then recorded.
        list().scrollToPosition(2);
        layout(300);
        int first = ((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 0);

        int ends = loadEnds.size();
        fragment.onLoadMore((RefreshLayout) fragment.requireView().findViewById(R.id.refresh_layout));
        // The wait lasts at least 500 ms past the new load-end event, so an update that lands
        // after the event would still move the list before the comparison.
        long settled = System.currentTimeMillis() + 500;
        TestServer.await(() -> loadEnds.size() > ends && System.currentTimeMillis() > settled);
        layout(300);
        assertEquals(first, ((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void twoListsGivenOneChannelTagTheirVideosEachByItsOwnType() throws Exception {
        ChannelBean channel = new ChannelBean("sub", "Subscribe");
        open(0, null, 0, channel);
        // Both fragments share the channel with code sub, and each tags its videos with that code
        // and its own list type: sub-0 and sub-1.
        SubscribeNewsFragment follow = SubscribeNewsFragment.getNewInstance(1, null, 0, false, channel);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, follow).commitNow();
        assertEquals("sub-0", fragment.getVideoPlayerTag());
        assertEquals("sub-1", follow.getVideoPlayerTag());
    }

    @Test
    public void aSearchWithoutResultsSaysSo() throws Exception {
        // A search with no matches shows the no-search-result text rather than the no-content one.
        open(2, "volcano", 0);
        assertEquals(0, adapter.getData().size());
        assertEquals(controller.get().getString(R.string.empty_no_search_result), empty());
    }

    @Test
    public void aFailedLoadShowsNoContentAndStillEndsTheLoad() throws Exception {
        // With the server stopped, only the refresh end arrives and no load-more end does; the
        // empty view shows no content.
        server.stop();
        open(0, null, 1);
        assertEquals(List.of(true), loadEnds);
        assertEquals(controller.get().getString(R.string.empty_no_content), empty());
    }

    @Test
    public void followingFromARowAsksWhoIsSignedInFirst() throws Exception {
        open(0, null, 0);
        // A bare view with the follow button id is enough for the item-view click listener to
        // treat it as a follow tap on data position 5. Nobody is signed in, so the login route
        // starts, which resolves to a plain Activity here.
        View button = new View(controller.get());
        button.setId(R.id.follow_btn);
        adapter.getOnItemViewClickListener().itemViewClick(adapter, button, 5);
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(android.app.Activity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void subscribeRowsShowLiveStateQuestionsAndTakeHandTitles() throws Exception {
        open(0, null, 0);
        // Row n029 is drawn as a live row: the account name, the app name in the atlas field and
        // no follow button. Row n032 shows a different fixed label in that field.
        View live = row("n029");
        assertEquals("City Voice", text(live, R.id.tv_subscribe_name));
        assertEquals(controller.get().getString(R.string.app_name), text(live, R.id.tv_atlas));
        assertEquals(View.GONE, live.findViewById(R.id.follow_btn).getVisibility());
        assertEquals("已结束", text(row("n032"), R.id.tv_atlas));

        // The question row n031 shows its question as the title, shows the top marker and gives
        // the date as month-day with no source.
        View qa = row("n031");
        assertEquals("When do the new bus routes start?", text(qa, R.id.tv_title));
        assertEquals(View.VISIBLE, qa.findViewById(R.id.tv_top).getVisibility());
        assertEquals("03-04", text(qa, R.id.tv_news_time));
        assertEquals(View.GONE, qa.findViewById(R.id.tv_news_source).getVisibility());

        TextView title = row("n030").findViewById(R.id.subscribe_live_title);
        // The main looper is idled before the title is read, so work posted while binding has run.
        // The take-hand title then holds one ImageSpan ahead of its text.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Spanned spanned = (Spanned) title.getText();
        assertEquals(1, spanned.getSpans(0, spanned.length(), ImageSpan.class).length);
        assertTrue(title.getText().toString().endsWith("Night market returns to old town"));
    }
}
