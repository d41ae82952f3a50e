/*
 * Runs a LocalFragment inside a bare AppCompatActivity against the test server. open() grants any
 * permissions, starts the activity and adds the fragment made by ChannelFragmentFactory. awaitArea
 * polls until the list's first item id is the one expected for an area. settle() lets location and
 * other cross-thread work post back. Site switches are set as site.* system properties, which
 * close() clears after destroying the activity. The services card below the banner and the scan
 * entry are checked through the same fragment.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import adapter.ChannelAdapter;
import adapter.ChannelNewsAdapter;
import app.news.util.ChannelFragmentFactory;
import host.Routes;
import host.TestServer;

/** Local news: the areas of a local channel, picked by default, by location or by the user, against the server. */
@RunWith(RobolectricTestRunner.class)
public class LocalFragmentTest {

    @Rule
    public TestServer server = new TestServer();

    private ActivityController<AppCompatActivity> controller;
    private LocalFragment fragment;

    @Before
    public void routes() throws ReflectiveOperationException {
        Routes.useThisApplication();
        // Set up before each test because the test for other local channels expects its select tap
        // to start an activity.
        Routes.toPlainActivity("main", "/main/selectLocationActivity");
    }

    @After
    public void close() {
        // controller is set only by open(), so every test must call open() before this runs.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // System properties are process-wide, so each site.* switch that a test sets is cleared
        // here to keep it out of the next test.
        for (String key : new String[]{"location.addressCode", "serviceChannel", "showScanEntry"}) {
            System.clearProperty("site." + key);
        }
    }

    /** The parent channel as the root channel list gives it, or with another alias. */
    private static ChannelBean parent(String alias) {
        // The id and info path stay those of local and only the alias changes. The tests use
        // local_eerduosi for the channel that shows the area row, and local for the one that opens
        // the location screen.
        return new Gson().fromJson("{\"id\":\"local\",\"name\":\"Local\",\"alias\":\"" + alias
                + "\",\"channelType\":1,\"channelInfoJsonPath\":\"json/channel/local/info.json\"}", ChannelBean.class);
    }

    private void open(ChannelBean channel, String... granted) {
        // Granted before the activity and fragment exist, so the fragment sees them from its first
        // check. Called with none, location stays ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fragment = (LocalFragment) ChannelFragmentFactory.create(controller.get(), channel);
        // commitNow adds the fragment synchronously, so its view exists when open() returns.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
    }

    private ChannelNewsAdapter adapter() {
        return (ChannelNewsAdapter) ((RecyclerView) fragment.requireView().findViewById(R.id.recycler_view)).getAdapter();
    }

    /** Waits until the list shows this area's news (its first item's id). */
    private void awaitArea(String firstId) throws InterruptedException {
        // The emptiness check comes first, so get(0) is never reached on an empty list.
        TestServer.await(() -> !adapter().getData().isEmpty() && firstId.equals(adapter().getData().get(0).getId()));
    }

    /**
     * Alternates a real 20 ms sleep, which gives other threads time to post, with 100 ms of
     * main-looper time. Ten rounds make about 200 ms real and 1 s of looper time.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private TextView areaName(String name) {
        // The area row is the header's first child, and every child in it is cast to TextView.
        ViewGroup row = (ViewGroup) fragment.header.getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView view = (TextView) row.getChildAt(i);
            if (name.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no area " + name);
    }

    @Test
    public void channelOpensOnItsFirstAreaWithTheAreaHeader() throws Exception {
        open(parent("local_eerduosi"));
        awaitArea("n019");
        assertEquals(5, adapter().getData().size());
        assertTrue(areaName("East District").isSelected());
        assertFalse(areaName("West District").isSelected());
    }

    @Test
    public void grantedLocationPicksTheLocatedArea() throws Exception {
        // With this set to west, the test expects the list to move from the default area, whose
        // first id is n019, to the west area, whose first id is n024.
        System.setProperty("site.location.addressCode", "west");
        open(parent("local_eerduosi"), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The default area loads first and the located one replaces it later, hence settle()
        // between the two waits.
        awaitArea("n019");
        settle();
        awaitArea("n024");
        assertTrue(areaName("West District").isSelected());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("location_cache", Context.MODE_PRIVATE)
                .getString("address_info", "").contains("west"));
    }

    @Test
    public void withoutPermissionTheDialogAsksAndARefusalKeepsTheDefaultArea() throws Exception {
        System.setProperty("site.location.addressCode", "west");
        open(parent("local_eerduosi"));
        awaitArea("n019");
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionApplyInformDialog);
        assertFalse(dialog.isShowing());
        assertEquals("n019", adapter().getData().get(0).getId());
    }

    @Test
    public void coarseLocationGrantedOnAskingStillLocates() throws Exception {
        System.setProperty("site.location.addressCode", "west");
        // Only coarse location is granted. The permission dialog is still expected to appear, and
        // the located area still loads.
        open(parent("local_eerduosi"), Manifest.permission.ACCESS_COARSE_LOCATION);
        awaitArea("n019");
        settle();
        awaitArea("n024");
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionApplyInformDialog);
    }

    @Test
    public void choosingAnAreaSavesItAndAReloadKeepsIt() throws Exception {
        open(parent("local_eerduosi"));
        awaitArea("n019");
        areaName("West District").performClick();
        awaitArea("n024");
        assertTrue(areaName("West District").isSelected());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("channel_store", Context.MODE_PRIVATE)
                .getString("local_channel", "").contains("local_west"));

        // The refresh after the choice must reload the saved west area, not fall back to the first
        // area.
        fragment.onRefresh((RefreshLayout) fragment.requireView().findViewById(R.id.refresh_layout));
        settle();
        awaitArea("n024");
        assertTrue(areaName("West District").isSelected());
    }

    @Test
    public void otherLocalChannelsSelectTheAreaThroughTheLocationScreen() throws Exception {
        open(parent("local"));
        awaitArea("n019");
        fragment.headerView.findViewById(R.id.tv_select).performClick();
        Intent select = shadowOf(controller.get().getApplication()).getNextStartedActivity();
        // The location screen is handed the current area under current_channel. Before any choice,
        // that is the first area, local_east.
        assertEquals("local_east", ((ChannelBean) select.getParcelableExtra("current_channel")).getAlias());

        // A ChangeChannel event with this area, posted on the default bus, must switch the list to
        // the area's news.
        ChannelBean west = new Gson().fromJson("{\"id\":\"local_west\",\"alias\":\"local_west\","
                + "\"channelInfoJsonPath\":\"json/channel/local_west/info.json\"}", ChannelBean.class);
        EventBus.getDefault().post(new ChangeChannel(west));
        awaitArea("n024");
    }

    @Test
    public void serviceCardShowsTheAreaServicesAndLeavesForAnAreaWithout() throws Exception {
        System.setProperty("site.serviceChannel", "true");
        open(parent("local_eerduosi"));
        awaitArea("n019");
        ChannelAdapter below = fragment.belowBannerAdapter;
        TestServer.await(() -> below.getItemCount() > 0);
        List<NewsItemBean> services = (List<NewsItemBean>) below.getData().get(0).getItemData();
        assertEquals(2, services.size());
        ViewGroup card = (ViewGroup) fragment.belowBannerList.getChildAt(0);
        assertEquals("Water bill payment", ((TextView) card.getChildAt(0)).getText().toString());

        // The west area has no services, so switching to it is expected to empty the card adapter.
        areaName("West District").performClick();
        awaitArea("n024");
        TestServer.await(() -> below.getItemCount() == 0);
    }

    @Test
    public void aServiceEntryTapOpensItsPage() throws Exception {
        System.setProperty("site.serviceChannel", "true");
        open(parent("local_eerduosi"));
        awaitArea("n019");
        TestServer.await(() -> fragment.belowBannerAdapter.getItemCount() > 0);
        ((ViewGroup) fragment.belowBannerList.getChildAt(0)).getChildAt(1).performClick();
        Intent page = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://services.example/clinic", page.getDataString());
    }

    @Test
    public void scanSitesShowTheScanEntryInPlaceOfTheServices() throws Exception {
        System.setProperty("site.serviceChannel", "true");
        // With scan also switched on, the card holds a single entry named by client_scan instead
        // of the two area services.
        System.setProperty("site.showScanEntry", "true");
        open(parent("local_eerduosi"));
        awaitArea("n019");
        TestServer.await(() -> fragment.belowBannerAdapter.getItemCount() > 0);
        List<NewsItemBean> services = (List<NewsItemBean>) fragment.belowBannerAdapter.getData().get(0).getItemData();
        assertEquals(1, services.size());
        assertEquals(controller.get().getString(R.string.client_scan), services.get(0).getServiceBean().getServicename());
    }
}
