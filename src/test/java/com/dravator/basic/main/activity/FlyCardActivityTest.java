/*
 * Checks the fly-card screen when it is reached the ways the app reaches it. These are: opening
 * the server's first root channel through NewsNavigator, starting it with no extras, and tapping
 * the elder grid's radio cell. The first test also reads the private pageInFront field of
 * LocationCache. This shows which page name the screen reports while it is resumed and that
 * pausing clears it. The server rule supplies the channel list and the news that the assertions
 * expect.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import api.NewsApi;
import app.config.PopDataStore;
import app.news.util.LocationCache;
import app.news.util.NewsNavigator;
import hj.FlyCardFragment;
import host.Routes;
import host.TestServer;

/** The fly-card screen opened by its route with a channel, against the server. */
@RunWith(RobolectricTestRunner.class)
public class FlyCardActivityTest {

    @Rule
    public TestServer server = new TestServer();

    /**
     * Reads the private pageInFront field of the LocationCache singleton by reflection. Renaming
     * that field breaks this helper at run time, not at compile time.
     */
    private static String pageInFront() throws ReflectiveOperationException {
        Field field = LocationCache.class.getDeclaredField("pageInFront");
        field.setAccessible(true);
        return (String) field.get(LocationCache.getInstance());
    }

    @Test
    public void theRouteShowsTheChannelsNewsAndReportsThePageStateByItsName() throws Exception {
        Routes.useThisApplication();
        Application app = RuntimeEnvironment.getApplication();
        // blockingFirst waits for the server's root channel list; its first entry is the channel
        // named Home that the assertions below expect.
        ChannelBean home = RetrofitManager.getInstance().create(NewsApi.class).getRootChannelList()
                .blockingFirst().getList().get(0);
        // The channel is opened from the application context, so the started intent is read from
        // the application's shadow.
        NewsNavigator.openChannel(app, home);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FlyCardActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<FlyCardActivity> controller = Robolectric.buildActivity(FlyCardActivity.class, intent).setup();
        FlyCardFragment page = (FlyCardFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Waits until the fragment has a view and its news adapter holds rows. This reuses the
        // rows helper of the channel screen test, because both pages use the same adapter type.
        TestServer.await(() -> page.getView() != null && !InnerModule46ChannelActivityTest.rows(page).getData().isEmpty());
        assertEquals("New metro line opens to riders",
                ((NewsItemBean) InnerModule46ChannelActivityTest.rows(page).getData().get(0)).getTitle());
        assertEquals("Home", pageInFront());

        // Pausing clears the reported page, so a screen that is not in front reports no page name.
        controller.pause();
        assertNull(pageInFront());
        controller.stop().destroy();

        // Opened with no intent extras, the screen falls back to its default name and still hosts
        // a FlyCardFragment.
        ActivityController<FlyCardActivity> unnamed = Robolectric.buildActivity(FlyCardActivity.class).setup();
        assertEquals(unnamed.get().getDefaultName(), pageInFront());
        assertTrue(unnamed.get().getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FlyCardFragment);
    }

    @Test
    public void theElderGridsRadioChannelBuiltInPlaceShowsItsEmptyPage() throws Exception {
        Routes.useThisApplication();
        // The media pop list is requested and awaited before the elder grid opens, so that data is
        // in place before the radio channel is shown.
        PopDataStore.getInstance().getPopList("media");
        TestServer.await(() -> PopDataStore.getInstance().getPopData("media") != null);
        Activity elder = ElderEditionMainActivityTest.open(ElderEditionMainActivity.class);
        Intent radio = ElderEditionMainActivityTest.tap(elder, elder.getString(R.string.cloud_radio));

        // The radio cell's intent carries a ChannelBean built in place rather than a channel code,
        // and it is handed straight to FlyCardActivity. The test passes once the page's empty view
        // shows the no-content text.
        FlyCardActivity activity = Robolectric.buildActivity(FlyCardActivity.class, radio).setup().get();
        FlyCardFragment page = (FlyCardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        String noContent = activity.getString(com.dravator.basic.core.R.string.empty_no_content);
        TestServer.await(() -> noContent.contentEquals(((android.widget.TextView) ((android.view.ViewGroup) page
                .requireView().findViewById(com.dravator.basic.core.R.id.empty_view)).getChildAt(0)).getText()));
    }
}
