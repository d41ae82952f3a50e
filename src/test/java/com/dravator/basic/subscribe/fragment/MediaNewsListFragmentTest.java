/*
 * Hosts MediaNewsListFragment in a bare AppCompatActivity and checks which contents of a media
 * account the test server returns. The cases are a content type, a category channel and the
 * related-account adapter type, plus where a row tap leads. open builds the fragment from its
 * arguments, commits it synchronously into the content frame and waits until the adapter holds the
 * expected number of rows. close destroys the activity after every test, so each test must call
 * open first. The web detail route points at a plain activity before each test.
 */
package com.dravator.basic.subscribe.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import helper.NewsListCache;
import host.Routes;
import host.TestServer;
import media.MediaNewsAdapter;

/** A media account's content list in an activity, against the server: by type, category and relation. */
@RunWith(RobolectricTestRunner.class)
public class MediaNewsListFragmentTest {

    @Rule
    public TestServer server = new TestServer();

    private ActivityController<AppCompatActivity> controller;
    private MediaNewsListFragment fragment;
    private MediaNewsAdapter adapter;

    @Before
    public void routes() throws ReflectiveOperationException {
        Routes.useThisApplication();
        Routes.toPlainActivity("news", "/news/webDetail");
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * The page number 0 and the account name are the same for every fragment. commitNow makes the
     * fragment's view exist before its adapter is read, which a plain commit would not guarantee.
     */
    private void open(String mediaId, String contentType, int adapterType, String channelId, int rows) throws InterruptedException {
        fragment = MediaNewsListFragment.newInstanceWithChannel(0, mediaId, contentType, adapterType, "Harbour Radio", channelId);
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        adapter = (MediaNewsAdapter) list().getAdapter();
        // Waits for exactly rows items. For the failed-load test rows is 0, so this wait is met at
        // once and the empty view is checked afterwards.
        TestServer.await(() -> adapter.getData().size() == rows);
    }

    private RecyclerView list() {
        return fragment.requireView().findViewById(R.id.recycler_view);
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (NewsItemBean item : adapter.getData()) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void shortVideosByTypeFillAGridAndATapOpensTheShortVideoListAtIt() throws Exception {
        // Adapter type 111 lays the list out as a grid. Tapping index 1 starts the short-video
        // list at position 1 with page 0, and the whole loaded list goes over through
        // NewsListCache rather than the intent.
        open("m3", "13", 111, "", 2);
        assertEquals(List.of("n042", "n043"), ids());
        assertTrue(list().getLayoutManager() instanceof GridLayoutManager);

        fragment.onItemClick(adapter, new View(controller.get()), 1);
        Intent shortVideos = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MediaShortVideoListActivity.class.getName(), shortVideos.getComponent().getClassName());
        assertEquals(0, shortVideos.getIntExtra("page_num", -1));
        assertEquals(1, shortVideos.getIntExtra("mPosition", -1));
        assertEquals(111, shortVideos.getIntExtra("type", 0));
        assertEquals("m3", shortVideos.getStringExtra("mediaId"));
        assertEquals(adapter.getData(), NewsListCache.INSTANCE.getList());
    }

    @Test
    public void aCategoryOfZeroListsAllTheAccountsContentsAndATapOpensOneUnderTheAccountsName() throws Exception {
        // Category 0 lists all three of the account's contents even though a channel id is given.
        // The third row opens under the account's name and its own channel id, not the id passed
        // in.
        open("m3", "0", 112, "elsewhere", 3);
        fragment.onItemClick(adapter, new View(controller.get()), 2);
        Intent article = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("n044", article.getStringExtra("contentId"));
        assertEquals("Harbour Radio", article.getStringExtra("channelName"));
        assertEquals("media_radio", article.getStringExtra("channelId"));
    }

    @Test
    public void aCategoryListsTheAccountsContentsOfThatChannelOnly() throws Exception {
        // A non-zero category keeps only the account's contents in that channel: two of them here.
        open("m1", "17", 112, "media_hot", 2);
        assertEquals(List.of("n029", "n031"), ids());
    }

    @Test
    public void relatedContentsComeFromTheOtherAccountsOfItsCategory() throws Exception {
        // Adapter type 113 lists the contents of the other accounts in m1's category rather than
        // m1's own.
        open("m1", "0", 113, "", 3);
        assertEquals(List.of("n042", "n043", "n044"), ids());
    }

    @Test
    public void aFailedLoadShowsNoContent() throws Exception {
        // With the server stopped the load fails and the adapter stays empty. The test then waits
        // for the scroll view that holds the empty view to show the no-content text.
        server.stop();
        open("m3", "0", 111, "", 0);
        TestServer.await(() -> fragment.requireView().findViewById(R.id.nested_scroll_view).getVisibility() == View.VISIBLE
                && ((android.widget.TextView) ((android.view.ViewGroup) fragment.requireView().findViewById(R.id.empty_view))
                .getChildAt(0)).getText().toString().equals(controller.get().getString(R.string.empty_no_content)));
    }
}
