/*
 * Runs the channel tab screen against the test server and reads its tab titles and per-tab news
 * lists back from the view tree. open builds the activity from a given intent, keeps the
 * controller in a field and waits for the expected number of tabs. close tears down whatever
 * activity a test left alive. The static titles, names, news and rows helpers walk the indicator
 * for title views and the pager's fragments for their list adapters. The elder and fly-card tests
 * reuse them. The login, search and fly-card routes are set before each test.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.news.NewsFragment;
import host.Routes;
import host.TestServer;
import recycler.BaseRecyclerAdapter;
import xg.ChannelFragmentAdapter;

/** The channel tab screen as the app starts it (the launcher, a route, a channel code), against the server. */
@RunWith(RobolectricTestRunner.class)
public class InnerModule46ChannelActivityTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Set by open and by tests that build the screen directly, so close can tear down whichever
     * activity the test started last.
     */
    private ActivityController<InnerModule46ChannelActivity> controller;

    @Before
    public void routes() throws ReflectiveOperationException {
        Routes.useThisApplication();
        Routes.toPlainActivity("me", "/me/activity/LoginActivity");
        Routes.toPlainActivity("main", "/main/searchActivity", "/main/FlyCardActivity");
    }

    @After
    public void close() {
        // Skips an activity that the test already destroyed itself, as the route test does before
        // it opens a second screen.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Starts the screen from this intent and waits for its tabs. */
    private InnerModule46ChannelActivity open(Intent intent, int tabs) throws InterruptedException {
        controller = Robolectric.buildActivity(InnerModule46ChannelActivity.class, intent).setup();
        // Waits until exactly tabs title views are present; a screen that shows a different count
        // never satisfies the wait.
        TestServer.await(() -> titles(controller.get()).size() == tabs);
        return controller.get();
    }

    /**
     * Collects every Main2ChannelTitleView under the magic indicator in depth-first view order.
     * The tests index this order as pager positions, for example get(2) for page 2.
     */
    public static List<Main2ChannelTitleView> titles(Activity activity) {
        List<Main2ChannelTitleView> titles = new ArrayList<>();
        collect(activity.findViewById(R.id.magic_indicator), titles);
        return titles;
    }

    /**
     * Recursion stops at a title view, so views nested inside one are not searched; any other view
     * that is not a group is ignored.
     */
    private static void collect(View view, List<Main2ChannelTitleView> titles) {
        if (view instanceof Main2ChannelTitleView) {
            titles.add((Main2ChannelTitleView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    public static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        for (TextView title : titles(activity)) {
            names.add(title.getText().toString());
        }
        return names;
    }

    /** The news titles of page i once its list is in. */
    public static List<String> news(Activity activity, int i) throws InterruptedException {
        // The page is taken by position from the pager's ChannelFragmentAdapter and cast to
        // NewsFragment, so every tab read this way must hold a news page.
        ViewPager pager = activity.findViewById(R.id.vp_content);
        NewsFragment page = (NewsFragment) ((ChannelFragmentAdapter) pager.getAdapter()).getItem(i);
        // Waits until that page has a view and a non-empty list, so this helper never returns an
        // empty list.
        TestServer.await(() -> page.getView() != null && !rows(page).getData().isEmpty());
        List<String> titles = new ArrayList<>();
        for (Object item : rows(page).getData()) {
            titles.add(((NewsItemBean) item).getTitle());
        }
        return titles;
    }

    /** The adapter of a page's news list. */
    public static BaseRecyclerAdapter<?, ?> rows(Fragment page) {
        // The list is found by the core module's recycler_view id, and its adapter is cast to
        // BaseRecyclerAdapter. The fly-card test relies on this too.
        RecyclerView list = page.requireView().findViewById(com.dravator.basic.core.R.id.recycler_view);
        return (BaseRecyclerAdapter<?, ?>) list.getAdapter();
    }

    @Test
    public void theLauncherShowsTheRootChannelsAndATapOrASwipeChangesChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent resolves to this screen, so the test starts it the same way
        // a launch from the home screen would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(InnerModule46ChannelActivity.class.getName(), launcher.getComponent().getClassName());
        InnerModule46ChannelActivity activity = open(launcher, 4);
        assertEquals(List.of("Home", "Local", "Topics", "Media"), names(activity));
        assertEquals("New metro line opens to riders", news(activity, 0).get(0));

        ViewPager pager = activity.findViewById(R.id.vp_content);
        // Black marks the selected title. Both the tap and the swipe are checked against it.
        int selected = ContextCompat.getColor(activity, R.color.black);
        // Clicking the third title moves the pager to position 2 and colours that title. Setting
        // the pager back to 1 without animation then moves the colour to title 1, so the colour
        // follows the pager and not only taps.
        titles(activity).get(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(selected, titles(activity).get(2).getCurrentTextColor());
        assertTrue(news(activity, 2).contains("Hospital opens new wing"));

        pager.setCurrentItem(1, false);
        assertEquals(selected, titles(activity).get(1).getCurrentTextColor());
        assertTrue(selected != titles(activity).get(2).getCurrentTextColor());
    }

    @Test
    public void theElderScreensChannelAndMainRoutesLandHere() throws Exception {
        Activity elder = ElderEditionMainActivityTest.open(ElderEditionMainActivity.class);
        // The elder grid's news cell sends a channel code, and the screen then shows that
        // channel's two sub-channels instead of the four root ones.
        Intent byCode = ElderEditionMainActivityTest.tap(elder, elder.getString(R.string.watch_the_news));
        InnerModule46ChannelActivity activity = open(byCode, 2);
        assertEquals(List.of("Policy", "Notices"), names(activity));
        assertEquals(List.of("Bus fares stay the same this year"), news(activity, 0));
        // The first screen is destroyed here, so close only has to handle the second one that open
        // stores in the controller field.
        controller.pause().stop().destroy();

        Application app = RuntimeEnvironment.getApplication();
        // The /main/main route is started from the application context, so the intent comes from
        // the application's shadow and opens the four root channels.
        ARouter.getInstance().build("/main/main").navigation(app);
        activity = open(shadowOf(app).getNextStartedActivity(), 4);
        assertEquals("Home", names(activity).get(0));
    }

    @Test
    public void aFailedChannelListShowsTheEmptyViewWhoseTapLoadsAgain() throws Exception {
        String live = System.getProperty("site.server");
        // Pointing the server property at a local address where the request fails makes the
        // channel list load fail, so the screen shows the load-state empty text.
        System.setProperty("site.server", "http://127.0.0.1:9");
        controller = Robolectric.buildActivity(InnerModule46ChannelActivity.class).setup();
        TextView empty = controller.get().findViewById(R.id.empty);
        TestServer.await(() -> controller.get().getString(com.dravator.basic.core.R.string.load_state_empty)
                .equals(empty.getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Once the real server is restored, tapping the empty view loads the list again; the four
        // tabs appear and the empty view is hidden.
        System.setProperty("site.server", live);
        empty.performClick();
        TestServer.await(() -> titles(controller.get()).size() == 4);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void theAvatarOpensSignInForNobodySignedInAndBackFinishes() throws Exception {
        // An empty intent also reaches the root channels. With nobody signed in, the avatar starts
        // the login route, which resolves to a plain Activity here.
        InnerModule46ChannelActivity activity = open(new Intent(), 4);
        activity.findViewById(R.id.iv_avatar).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity.class.getName(), login.getComponent().getClassName());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
