/*
 * Covers two adapters in a Robolectric-hosted list. ChannelNewsAdapter gets topic rows (content
 * type 6) and topic strips (card types 14 and 17), with the channel "home"/"Home" set in @Before
 * so that opened Intents can carry it. ChannelAdapter gets the top-news and countdown header
 * cards, fed through addHeaderData or setList. idle() advances the main looper clock, so timed
 * rolling, flipping and paging can be checked without waiting. After each payload or new list,
 * host.layout() runs the rebind that the later assertions depend on.
 */
package com.dravator.basic.core.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import adapter.ChannelAdapter;
import adapter.ChannelNewsAdapter;
import host.Routes;
import source.SourceType;

/** Topic rows and strips in ChannelNewsAdapter; the top-news and countdown header cards in ChannelAdapter. */
@RunWith(RobolectricTestRunner.class)
public class TopicAndHeaderCardsTest {

    private final ListHost host = new ListHost();
    private final ChannelNewsAdapter adapter = new ChannelNewsAdapter(host.activity);
    /**
     * Parses the header beans straight from single-quoted JSON, the same notation the card
     * builders use.
     */
    private final Gson gson = new Gson();

    @Before
    public void routes() throws ReflectiveOperationException {
        Routes.useThisApplication();
        Routes.toPlainActivity("news", "/news/webDetail", "/news/TopicDetailActivity");
        // Sets the channel that opened Intents report: "home" as channelId and "Home" as
        // channelName.
        adapter.setChannel(new ChannelBean("home", "Home"));
    }

    private void show(String json) {
        adapter.setList(ListHost.items(json));
        host.show(adapter);
    }

    private RecyclerView list(int position, int id) {
        return host.row(position).findViewById(id);
    }

    private Intent started() {
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        // Checks the activity first and then the application context; Robolectric removes each
        // Intent it returns, so successive calls give successive launches.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock by the given seconds and runs the tasks that fall due,
        // so delayed rolling and paging take place at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void topicCoverStylesShowCoverStripOrChannelGrid() {
        String items = StyleCardHoldersTest.news(3);
        // The three topic rows are coverStyle 1 with a coverList, coverStyle 2 with a contentList,
        // and coverStyle 2 with hideChannel set. The first title carries <b> markup.
        show("[{'id':'t1','contentType':6,'topicBean':{'id':'topic1','title':'<b>Week</b> in review','coverStyle':1,'coverList':" + items + "}},"
                + "{'id':'t2','title':'Grid','contentType':6,'topicBean':{'title':'Districts','coverStyle':2,'contentList':" + items + "}},"
                + "{'id':'t3','contentType':6,'topicBean':{'title':'Hidden','coverStyle':2,'hideChannel':true}}]");
        // The markup is rendered, so the text holds no tags.
        assertEquals("Week in review", host.text(0, R.id.tv_title));
        assertEquals(3, list(0, R.id.recyclerView).getAdapter().getItemCount());
        host.row(0).findViewById(R.id.ll_header).performClick();
        Intent topic = started();
        // The header opens the topic with the row id t1, not the topicBean id, together with the
        // adapter's channel id.
        assertEquals("t1", topic.getStringExtra("contentId"));
        assertEquals("home", topic.getStringExtra("channelId"));
        list(0, R.id.recyclerView).getChildAt(1).performClick();
        assertEquals("n2", started().getStringExtra("contentId"));
        // A tap on an entry in the strip records the topicBean id as the current source id.
        assertEquals("topic1", SourceType.currentId);

        // The grid row shows the topicBean title "Districts", not the row's own title "Grid".
        assertEquals("Districts", host.text(1, R.id.tv_name));
        assertTrue(host.shown(1, R.id.ll_topic_channel));
        assertEquals(3, list(1, R.id.recycler_view).getAdapter().getItemCount());
        list(1, R.id.recycler_view).getChildAt(2).performClick();
        Intent inTopic = started();
        assertEquals("n3", inTopic.getStringExtra("contentId"));
        // An entry opened from the grid carries its row's id t2 as topicContentId, alongside its
        // own contentId n3.
        assertEquals("t2", inTopic.getStringExtra("topicContentId"));
        // With hideChannel set, both the channel header and the grid are hidden, even though no
        // contentList was given.
        assertFalse(host.shown(2, R.id.ll_topic_channel));
        assertFalse(host.shown(2, R.id.recycler_view));
    }

    @Test
    public void topicStripRowsShowSourceWhereGivenAndOpenInTheListsChannel() {
        show("[" + StyleCardHoldersTest.card(14, "'isShowTitle':1,'contentList':[{'id':'s','title':'With source','sourceName':'Daily'},"
                + "{'id':'x','title':'No source'}]") + "]");
        RecyclerView strip = list(0, R.id.rv_topic);
        assertEquals("With source", ((TextView) strip.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Only the entry that has a sourceName shows the source view; the other sets it to GONE
        // rather than leaving it empty.
        assertEquals(View.VISIBLE, strip.getChildAt(0).findViewById(R.id.tv_source).getVisibility());
        assertEquals(View.GONE, strip.getChildAt(1).findViewById(R.id.tv_source).getVisibility());
        strip.getChildAt(1).performClick();
        Intent detail = started();
        assertEquals("x", detail.getStringExtra("contentId"));
        // The channel name in the detail Intent comes from the adapter's channel, not from the
        // card.
        assertEquals("Home", detail.getStringExtra("channelName"));
    }

    @Test
    public void rollingStripMovesOnUntilPausedAndResumes() {
        show("[" + StyleCardHoldersTest.card(17, "'roll':1,'isShowTitle':1,'contentList':" + StyleCardHoldersTest.news(8)) + "]");
        RecyclerView strip = list(0, R.id.rv_topic);
        LinearLayoutManager manager = (LinearLayoutManager) strip.getLayoutManager();
        // Four seconds of clock time must move the strip off its first entry. Eight items leave
        // room to keep moving.
        idle(4);
        int rolled = manager.findFirstVisibleItemPosition();
        assertTrue(rolled > 0);

        adapter.notifyItemChanged(0, ChannelNewsAdapter.PAYLOAD_ROLL_PAUSE);
        // notifyItemChanged alone does not rebind; the layout pass delivers the pause payload to
        // the holder.
        host.layout();
        idle(7);
        // Seven paused seconds must leave the first visible position where it was.
        assertEquals(rolled, manager.findFirstVisibleItemPosition());
        adapter.notifyItemChanged(0, ChannelNewsAdapter.PAYLOAD_ROLL_RESUME);
        host.layout();
        idle(4);
        // After the resume payload, the strip moves on from where it paused instead of staying
        // put.
        assertTrue(manager.findFirstVisibleItemPosition() > rolled);
    }

    @Test
    public void stripReboundToAnotherCardOpensThatCardsMoreWhenPulledPastItsEnd() {
        show("[" + StyleCardHoldersTest.card(17, "'title':'Old','isShowTitle':0,'contentList':" + StyleCardHoldersTest.news(12)) + "]");
        // Rebinds the same position with a card titled "New"; the pull must open that card, not
        // "Old".
        adapter.setList(ListHost.items("[" + StyleCardHoldersTest.card(17, "'title':'New','isShowTitle':0,'contentList':"
                + StyleCardHoldersTest.news(12)) + "]"));
        host.layout();
        host.pullPastEnd(0, R.id.rv_topic);
        assertEquals("New", ((StyleCardBean) started().getParcelableExtra("styleCardBean")).getTitle());
    }

    @Test
    public void topNewsOfSeveralChannelsTurnTogetherAfterEachRolled() {
        ChannelAdapter headers = new ChannelAdapter(host.activity);
        // The third channel has no news, and the row then holds only two entries, so a channel
        // without news takes no slot.
        TopNewsInfo.SyChannelBean[] channels = gson.fromJson("[{'newsItemBeans':[{'title':'A1'},{'title':'A2'}]},"
                + "{'newsItemBeans':[{'title':'B1'},{'title':'B2'}]},{'newsItemBeans':[]}]", TopNewsInfo.SyChannelBean[].class);
        headers.addHeaderData(new ChannelHeaderData(ChannelAdapter.HEADER_TOP_NEWS_CHANNELS, Arrays.asList(channels)));
        host.show(headers);
        RecyclerView row = (RecyclerView) host.row(0);
        assertEquals(2, row.getAdapter().getItemCount());
        assertEquals("B1", ((TextView) row.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // After five seconds both channels show their second news together: A1 becomes A2 and B1
        // becomes B2.
        idle(5);
        host.layout();
        assertEquals("A2", ((TextView) row.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("B2", ((TextView) row.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void countdownActivitiesTurnAsPagesAndOpenTheirLinks() {
        ChannelAdapter headers = new ChannelAdapter(host.activity);
        ActivityCountdownResult.ActivityBean[] two = gson.fromJson("[{'title':'Run','link':'https://example.org/run'},"
                + "{'title':'Swim','link':''}]", ActivityCountdownResult.ActivityBean[].class);
        headers.addHeaderData(new ChannelHeaderData(ChannelAdapter.HEADER_ACTIVITY_COUNTDOWN, Arrays.asList(two)));
        host.show(headers);
        ViewPager2 pages = host.row(0).findViewById(R.id.viewPager2_carousel);
        assertEquals(2, pages.getAdapter().getItemCount());
        // A ViewPager2's first child is its internal RecyclerView, so the first page's view is
        // reached through it.
        RecyclerView pageList = (RecyclerView) pages.getChildAt(0);
        pageList.getChildAt(0).performClick();
        // The tapped activity's link becomes the data of the started Intent.
        assertEquals("https://example.org/run", started().getDataString());
        idle(5);
        // Five seconds turn the pager from the first page to the second.
        assertEquals(1, pages.getCurrentItem());

        // With one activity left, five more seconds must leave the pager on page 0.
        headers.setList(Arrays.asList(new ChannelHeaderData(ChannelAdapter.HEADER_ACTIVITY_COUNTDOWN, Arrays.asList(two[0]))));
        host.layout();
        idle(5);
        assertEquals(0, ((ViewPager2) host.row(0).findViewById(R.id.viewPager2_carousel)).getCurrentItem());

        // bound again with other activities, a page opens its own link
        ActivityCountdownResult.ActivityBean[] next = gson.fromJson("[{'title':'Ride','link':'https://example.org/ride'}]",
                ActivityCountdownResult.ActivityBean[].class);
        // Rebinding with a new list must make a tap open the new activity's link, not one kept
        // from an earlier bind.
        headers.setList(Arrays.asList(new ChannelHeaderData(ChannelAdapter.HEADER_ACTIVITY_COUNTDOWN, Arrays.asList(next))));
        host.layout();
        idle(1);
        ViewPager2 nextPages = host.row(0).findViewById(R.id.viewPager2_carousel);
        ((RecyclerView) nextPages.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("https://example.org/ride", started().getDataString());
    }
}
