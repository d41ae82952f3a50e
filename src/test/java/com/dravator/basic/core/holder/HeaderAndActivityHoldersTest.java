/*
 * Binds three adapters inside a ListHost (a RecyclerView in a real activity) from Gson-parsed,
 * server-style JSON and reads the laid-out rows. Activity rows need their title with HTML markup
 * rendered and a tag background per kind, taken from two result classes. Entry rows need a status
 * text for each entryStatus. ChannelAdapter needs the today-news flipper, the leader-topic strip,
 * an unknown header type left out, and removal of a header by type.
 */
package com.dravator.basic.core.holder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import adapter.ActivityListAdapter;
import adapter.ChannelAdapter;
import host.Routes;
import newsadapter.EntryListAdapter;

/** Channel header cards (ChannelAdapter), activity rows and sign-up rows in a real activity. */
@RunWith(RobolectricTestRunner.class)
public class HeaderAndActivityHoldersTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets its own activity and
     * list.
     */
    private final ListHost host = new ListHost();
    private final Gson gson = new Gson();

    /**
     * Reads the resource id that the tag_layout background was created from; this works only for
     * drawables that were loaded from a resource.
     */
    private int background(int position) {
        Drawable drawable = host.row(position).findViewById(R.id.tag_layout).getBackground();
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void activityRowsShowTitleAndKindTag() {
        ActivityListAdapter adapter = new ActivityListAdapter();
        // Live results and an Rft result share one list; the Rft one uses activityName and
        // activityType instead of title and type.
        adapter.setList(Arrays.asList(
                gson.fromJson("{'title':'<b>Vote</b> now','type':1}", LiveActivityListResult.class),
                gson.fromJson("{'title':'Quiz','type':9}", LiveActivityListResult.class),
                gson.fromJson("{'activityName':'Draw','activityType':4}", RftActivityListResult.class)));
        host.show(adapter);
        // "<b>Vote</b> now" shows as "Vote now", so the markup is rendered, not shown as text.
        assertEquals("Vote now", host.text(0, R.id.tv_title));
        assertEquals(R.drawable.ic_live_vote, background(0));
        assertEquals(R.drawable.ic_live_answer, background(1));
        assertEquals("Draw", host.text(2, R.id.tv_title));
        assertEquals(R.drawable.ic_live_lottery, background(2));
    }

    @Test
    public void entryRowsShowReviewState() {
        EntryListAdapter adapter = new EntryListAdapter();
        adapter.setList(Arrays.asList(gson.fromJson("[{'name':'Run','entryStatus':0},{'name':'Swim','entryStatus':1},"
                + "{'name':'Ride','entryStatus':2}]", CloudEntryDetailResult[].class)));
        host.show(adapter);
        assertEquals("Run", host.text(0, R.id.tv_news_title));
        // entryStatus 0, 1 and 2 give the three review texts in turn.
        assertEquals("待审核", host.text(0, R.id.iv_entry_status));
        assertEquals("报名成功", host.text(1, R.id.iv_entry_status));
        assertEquals("审核不通过", host.text(2, R.id.iv_entry_status));
    }

    @Test
    public void todayAndLeaderTopicCards() throws ReflectiveOperationException {
        Routes.useThisApplication();
        // Routes this path to a plain activity, so the header's click can start an activity inside
        // the test.
        Routes.toPlainActivity("main", "/main/InnerModule46ChannelActivity");
        ChannelAdapter adapter = new ChannelAdapter(host.activity);
        String news = "[{'id':'a','title':'A','longTitle':'Long A'},{'id':'b','title':'B','longTitle':'Long B'}]";
        adapter.addHeaderData(new ChannelHeaderData(ChannelAdapter.HEADER_NEWS_TODAY, ListHost.items(news)));
        adapter.addHeaderData(new ChannelHeaderData(ChannelAdapter.HEADER_LEADER_TOPIC, ListHost.items(news)));
        // 20099 is not a header type the adapter knows, so the item count stays at 2.
        adapter.addHeaderData(new ChannelHeaderData(20099, ListHost.items(news)));
        host.show(adapter);
        assertEquals(2, adapter.getItemCount());

        ViewFlipper flipper = host.row(0).findViewById(R.id.homepage_notice_vf);
        assertEquals(2, flipper.getChildCount());
        // Each flipper child shows an item's longTitle; child 1 holds the second item.
        assertEquals("Long B", ((TextView) flipper.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Clicking the card starts an activity with the channel code checked below.
        host.row(0).findViewById(R.id.ll_container).performClick();
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertEquals("jinriyaowen", started.getStringExtra("channelCode"));

        // A second layout pass lays out the nested strip in row 1, so its first item's title can
        // be found.
        host.layout();
        assertEquals("A", host.text(1, R.id.tv_title));
        // Row 1 is itself a RecyclerView that holds both items of the topic.
        assertEquals(2, ((RecyclerView) host.row(1)).getAdapter().getItemCount());

        adapter.removeHeaderData(ChannelAdapter.HEADER_NEWS_TODAY);
        // Removing by type drops one header and leaves the other.
        assertEquals(1, adapter.getItemCount());
    }
}
