/*
 * Drives the elder-edition home screens in Robolectric and checks their grid of cells, the
 * settings they write and the intents their taps start. The static open helper builds an activity,
 * drains the main looper and lays its grid out at 1080 by 1920 so that the cells exist as child
 * views. The static tap helper then finds a cell by its text and returns the intent that the cell
 * started. The fly-card and channel screen tests reuse both helpers. Routes are set before each
 * test, and the opera-edition property is cleared after each one so it does not leak into later
 * tests.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import host.Routes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import qg.PrefsUtil;

/** The elder screens through the real activities, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class ElderEditionMainActivityTest {

    @Before
    public void routeTargets() throws ReflectiveOperationException {
        Routes.useThisApplication();
        // the fly-card and search screens join in later issues
        Routes.toPlainActivity("main", "/main/FlyCardActivity", "/main/searchActivity");
    }

    /**
     * The opera-edition switch is a JVM system property, which outlives a single test, so it is
     * cleared after every test to keep the default grid for the others.
     */
    @After
    public void clearSettings() {
        System.clearProperty("site.operaEdition");
    }

    /**
     * Returns a set-up activity whose grid has been measured and laid out. Without this explicit
     * layout the RecyclerView would have no child views, and both tap and the label checks read
     * children by index.
     */
    static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Idling first lets anything posted during setup run before the list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 1920 spec gives room for all six cells of the default grid, so
        // getChildCount counts every cell and not only some of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * Clicks the first laid-out cell whose text equals label exactly and returns the intent that
     * click started, or null when the click started none. Cells that were not laid out are not
     * children, so they cannot be found.
     */
    static Intent tap(Activity activity, String label) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child is cast to TextView, so the grid's cells must be plain text views; any
            // other view type throws ClassCastException here.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(label)) {
                list.getChildAt(i).performClick();
                // Idling lets a click that posts its navigation finish before the started intent
                // is read.
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        // Reached only when no laid-out cell carries the label; the label goes into the failure
        // message.
        throw new AssertionError("no cell " + label);
    }

    @Test
    public void opensWithTheDefaultGridInTwoColumnsAndStoresElderSettings() {
        Activity activity = open(ElderEditionMainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Two columns over six cells gives three rows. The labels are compared one by one with the
        // resource array, so the array and the grid must stay in the same order.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(6, list.getChildCount());
        String[] labels = activity.getResources().getStringArray(R.array.older_column_name_list);
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
        // Opening the elder screen writes word size 4 and turns the aging flag on. The enter test
        // below checks that leaving writes 2 and false.
        assertEquals(4, PrefsUtil.getInt(activity, "WORD_SIZE", 0));
        assertTrue(PrefsUtil.getBoolean(activity, "KEY_AGING_VERSION", false));
    }

    @Test
    public void operaEditionShowsItsOwnColumnsAndOpensItsChannels() {
        // Set before open so the activity sees it while building its columns; clearSettings
        // removes it again.
        System.setProperty("site.operaEdition", "true");
        Activity activity = open(ElderEditionMainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // In the opera edition the third cell, index 2, is the opera column, and its tap sends its
        // own channel code.
        assertEquals(activity.getString(R.string.watching_yue_opera), ((TextView) list.getChildAt(2)).getText().toString());
        Intent intent = tap(activity, activity.getString(R.string.watching_yue_opera));
        assertEquals("kanyueju", intent.getStringExtra("channelCode"));
    }

    @Test
    public void tapsOpenTheChannelScreenAWebPageOrABuiltChannel() {
        Activity activity = open(ElderEditionMainActivity.class);
        // The three taps cover three kinds of cell: a channel code sent to
        // InnerModule46ChannelActivity, a web page opened with ACTION_VIEW, and a channel built in
        // place and passed as a parcelable ChannelBean.
        Intent channel = tap(activity, activity.getString(R.string.watch_the_news));
        assertEquals("zhengqing", channel.getStringExtra("channelCode"));
        assertEquals(InnerModule46ChannelActivity.class.getName(), channel.getComponent().getClassName());

        Intent web = tap(activity, activity.getString(R.string.cloud_payment));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://mcn-api.sampleapp.example/index.html#/pages/pay_system/pay_index", web.getDataString());

        Intent radio = tap(activity, activity.getString(R.string.cloud_radio));
        // Setting the extras class loader to the one that loaded ChannelBean lets the bundle find
        // that class when it unparcels the extra.
        radio.setExtrasClassLoader(ChannelBean.class.getClassLoader());
        ChannelBean bean = radio.getParcelableExtra("channel");
        assertEquals(activity.getString(R.string.cloud_radio), bean.getName());
        // Channel type 1 with source type rft and rft type 4 is the radio channel that
        // FlyCardActivityTest later opens from this same intent.
        assertEquals(1, bean.getChannelType());
        assertEquals("rft", bean.getSourceType());
        assertEquals(4, bean.getRftType());
    }

    @Test
    public void enterStoresNormalSettingsOpensMainAndFinishes() {
        Activity activity = open(ElderEditionMainActivity.class);
        // The enter button leaves the elder edition: it writes the normal settings, starts the
        // main screen and finishes this one.
        activity.findViewById(R.id.bt_enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, PrefsUtil.getInt(activity, "WORD_SIZE", 0));
        assertFalse(PrefsUtil.getBoolean(activity, "KEY_AGING_VERSION", true));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(InnerModule46ChannelActivity.class.getName(), main.getComponent().getClassName());
        // Masking compares only these two flag bits, so other flags the screen may add do not fail
        // the test.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, main.getFlags() & flags);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchOpensNewsSearchFromHome() {
        Activity activity = open(ElderEditionMainActivity.class);
        activity.findViewById(R.id.iv_search_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search intent is read from the application's shadow, where starts made through the
        // application context are recorded, and not from the activity's shadow.
        Intent search = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("news", search.getStringExtra("toolType"));
        // From the default elder screen the search is marked as coming from home; the JYQH test
        // below checks that this extra is absent there.
        assertTrue(search.getBooleanExtra("is_home_news", false));
    }

    @Test
    public void backShowsTheExitToastThenASecondBackWithinThreeSecondsFinishes() {
        Activity activity = open(ElderEditionMainActivity.class);
        // the host's clock starts near 0, a device's uptime is far past the 3 s window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The first back press shows the exit toast and leaves the screen open.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.main_string_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press comes 3 s after the first, outside the window, so the screen stays
        // open. The third press comes 2.5 s after the second and finishes the screen, which shows
        // that the window is measured from the latest press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jyqhScreenShowsItsColumnsStoresOnlyTheWordSizeAndOpensChannels() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The aging flag is stored as false first, so the check below proves that this screen
        // leaves it untouched rather than relying on a default.
        PrefsUtil.putBoolean(context, "KEY_AGING_VERSION", false);
        Activity activity = open(JYQHElderEditionMainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(activity.getString(R.string.qh_news), ((TextView) list.getChildAt(0)).getText().toString());
        // Like the default screen it writes word size 4, but it does not turn the aging flag on.
        assertEquals(4, PrefsUtil.getInt(activity, "WORD_SIZE", 0));
        assertFalse(PrefsUtil.getBoolean(activity, "KEY_AGING_VERSION", false));
        assertEquals("wmssp", tap(activity, activity.getString(R.string.qh_paipai)).getStringExtra("channelCode"));

        activity.findViewById(R.id.iv_search_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("news", search.getStringExtra("toolType"));
        // Unlike the default elder screen, a search from this screen carries no home-news extra at
        // all.
        assertFalse(search.hasExtra("is_home_news"));
    }
}
