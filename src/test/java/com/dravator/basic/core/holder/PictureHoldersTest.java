/*
 * Binds ChannelNewsAdapter inside a ListHost from server-style JSON. It checks each row style
 * chosen by contentType and mListpattern, along with live state icons, appointment texts in list
 * type 111 and the close button in adapter type 107. It also checks praise counts, media mode,
 * radio and TV rows, and love donation rows, whose data setNrrData stores per item id. Each test
 * has one adapter, and show swaps its list and lays the rows out again.
 */
package com.dravator.basic.core.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.NRRPraiseData;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adapter.ChannelNewsAdapter;
import adapter.ClickableAdapter;

/** The picture and text rows of ChannelNewsAdapter, each style from items as the server sends them. */
@RunWith(RobolectricTestRunner.class)
public class PictureHoldersTest {

    private final ListHost host = new ListHost();
    private final ChannelNewsAdapter adapter = new ChannelNewsAdapter(host.activity);

    /**
     * Setting the list and then the adapter, followed by a full layout, rebinds every row with the
     * adapter's current settings.
     */
    private void show(String json) {
        adapter.setList(ListHost.items(json));
        host.show(adapter);
    }

    @Test
    public void eachListPatternGetsItsRow() {
        show("[{'id':'t','title':'Plain','contentType':1,'mListpattern':1,'sourceName':'Daily','publishTime':'2026-03-02 08:01:00'},"
                + "{'id':'a3','title':'Three','contentType':2,'mListpattern':3,'articleBean':{'mCoverImg1_s':'u1'}},"
                + "{'id':'a2','title':'Two','contentType':2,'mListpattern':5,'articleBean':{}},"
                + "{'id':'l4','title':'Four','contentType':4,'mListpattern':6,'liveBean':{'state':2}},"
                + "{'id':'a8','title':'L1R2','contentType':2,'mListpattern':8,'articleBean':{}},"
                + "{'id':'p6','title':'Topic','contentType':6,'mListpattern':7,'topicBean':{'coverStyle':3}}]");
        assertEquals("Plain", host.text(0, R.id.tv_news_title));
        assertEquals("Daily", host.text(0, R.id.tv_news_source));
        // The publish time shows as month-day and hour:minute, without the year or seconds.
        assertEquals("03-02 08:01", host.text(0, R.id.tv_news_time));
        assertEquals("Three", host.text(1, R.id.tv_news_title));
        assertTrue(host.shown(1, R.id.iv_news_pic3));
        assertEquals("Two", host.text(2, R.id.tv_news_title));
        // An article in pattern 5 has no live state icon.
        assertFalse(host.shown(2, R.id.iv_live_state));
        assertTrue(host.shown(3, R.id.iv_news_pic4));
        // A live item in pattern 6 gets the four-picture view and, for state 2, the living icon.
        assertEquals(R.drawable.ic_live_living2, host.image(3, R.id.iv_live_state));
        // Pattern 8 also shows the three-picture view.
        assertTrue(host.shown(4, R.id.iv_news_pic3));
        assertTrue(host.shown(5, R.id.iv_news_pic));
        // A topic with coverStyle 3 shows only the picture, and its row has no title view at all.
        assertEquals(null, host.row(5).findViewById(R.id.tv_news_title));
    }

    @Test
    public void liveStateIconsAndAppointmentInSubscribeLists() {
        String live = "[{'id':'n','contentType':4,'mListpattern':5,'liveBean':{'state':1,'isAppointment':0}},"
                + "{'id':'b','contentType':4,'mListpattern':5,'liveBean':{'state':1,'isAppointment':1}},"
                + "{'id':'l','contentType':4,'mListpattern':5,'liveBean':{'state':2}},"
                + "{'id':'r','contentType':4,'mListpattern':5,'liveBean':{'state':3}}]";
        show(live);
        // Live states 1, 2 and 3 give the notice, living and review icons.
        assertEquals(R.drawable.ic_live_notice, host.image(0, R.id.iv_live_state));
        // Outside list type 111, the appointment text stays hidden.
        assertFalse(host.shown(0, R.id.tv_two_appointment));
        assertEquals(R.drawable.ic_live_living2, host.image(2, R.id.iv_live_state));
        assertEquals(R.drawable.ic_live_review, host.image(3, R.id.iv_live_state));

        adapter.setListType(111);
        // After the list type changes, show rebinds the same items.
        show(live);
        // isAppointment 0 and 1 give the two different appointment texts.
        assertEquals("预约", host.text(0, R.id.tv_two_appointment));
        assertEquals("已预约", host.text(1, R.id.tv_two_appointment));
    }

    @Test
    public void takeHandTitleMarksALiveCastAndNeedsNoMedia() {
        show("[{'id':'live','title':'Now','contentType':18,'mListpattern':13,'mediaBean':{'castState':0}},"
                + "{'id':'bare','title':'Bare','contentType':18,'mListpattern':13}]");
        // Queued main-thread work runs before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        Spanned title = (Spanned) ((TextView) host.row(0).findViewById(R.id.subscribe_live_title)).getText();
        ImageSpan icon = title.getSpans(0, title.length(), ImageSpan.class)[0];
        assertEquals(R.drawable.ic_show_live_broadcast, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void closeButtonInType107ReachesTheListener() {
        List<Integer> closed = new ArrayList<>();
        // The cast picks the child-click listener interface for the lambda.
        adapter.setOnItemChildClickListener((ClickableAdapter.OnItemChildClickListener) (a, view, position) -> closed.add(position));
        // The adapter type is set before show, so the rows bind with it.
        adapter.adapterType = 107;
        show("[{'id':'a','contentType':2,'mListpattern':3,'articleBean':{}},"
                + "{'id':'f','contentType':2,'mListpattern':3,'fixed':true,'articleBean':{}}]");
        assertTrue(host.shown(0, R.id.iv_news_close));
        // An item marked fixed gets no close button.
        assertFalse(host.shown(1, R.id.iv_news_close));
        host.row(0).findViewById(R.id.iv_news_close).performClick();
        // The listener receives the row's adapter position.
        assertEquals(List.of(0), closed);

        adapter.adapterType = 0;
        // After the type goes back to 0, a full rebind and layout hide the close button again.
        adapter.notifyDataSetChanged();
        host.layout();
        assertFalse(host.shown(0, R.id.iv_news_close));
    }

    @Test
    public void praiseCountOfMediaListsInType111() {
        adapter.setListType(111);
        show("[{'id':'m','contentType':17,'mListpattern':3,'mediaBean':{'praiseCount':12000,'isPraise':1}},"
                + "{'id':'m5','contentType':17,'mListpattern':5,'mediaBean':{'praiseCount':7}},"
                + "{'id':'m6','contentType':17,'mListpattern':6,'mediaBean':{'praiseCount':8}}]");
        // 12000 shows as 1.2万 (12000 / 10000); counts below that stay plain numbers.
        assertEquals("1.2万", host.text(0, R.id.tv_praise_count));
        assertEquals("7", host.text(1, R.id.tv_praise_count));
        assertEquals("8", host.text(2, R.id.tv_praise_count));
        for (int i = 0; i < 3; i++) {
            // The praise count shows in all three patterns: 3, 5 and 6.
            assertTrue(host.shown(i, R.id.tv_praise_count));
        }
    }

    @Test
    public void subscribeInfoHiddenInMediaMode() {
        String subscribe = "[{'id':'s','contentType':17,'mListpattern':5,'mediaBean':{'mediaId':'m1'}},"
                + "{'id':'l','contentType':17,'mListpattern':12,'mediaBean':{'mediaId':'m1','castState':1}}]";
        show(subscribe);
        assertTrue(host.shown(0, R.id.ll_subscribe_info));
        assertTrue(host.shown(1, R.id.ll_subscribe_info));
        adapter.setMediaMode(true);
        show(subscribe);
        // Media mode hides the subscribe info in both pattern 5 and pattern 12.
        assertFalse(host.shown(0, R.id.ll_subscribe_info));
        assertFalse(host.shown(1, R.id.ll_subscribe_info));
    }

    @Test
    public void radioAndTelevisionShowChannelAndKind() {
        show("[{'id':'tv','contentType':22,'mListpattern':3,'radioTelevisionBean':{'channelName':'News 1'}},"
                + "{'id':'fm','contentType':23,'mListpattern':3,'radioTelevisionBean':{'channelName':'FM 2'}}]");
        // channelName goes into the time view, and contentType 22 or 23 picks the kind label.
        assertEquals("News 1", host.text(0, R.id.tv_news_time));
        assertEquals("电视", host.text(0, R.id.tv_news_source));
        assertEquals("广播", host.text(1, R.id.tv_news_source));
    }

    @Test
    public void loveDonationProgressAndStates() {
        // Donation data is keyed by item id; the values are numeric strings.
        adapter.setNrrData("open", JsonParser.parseString("{'num':'37','maxNum':'200','prospectus':'Books'}").getAsJsonObject());
        adapter.setNrrData("full", JsonParser.parseString("{'num':'5','maxNum':'5'}").getAsJsonObject());
        show("[{'id':'open','nrr':true,'contentType':1,'articleBean':{}},{'id':'full','nrr':true,'contentType':1,'articleBean':{}}]");
        // 37 of 200 is 18.5%, shown with two decimals, while the progress bar gets 18 with the
        // fraction dropped.
        assertEquals("18.50%", host.text(0, R.id.tv_progress));
        assertEquals(18, ((ProgressBar) host.row(0).findViewById(R.id.progress_bar)).getProgress());
        assertEquals("Books", host.text(0, R.id.tv_news_content));
        assertEquals("捐赠爱心", host.text(0, R.id.tv_nrr_love));
        assertFalse(host.shown(0, R.id.v_mask));
        // num equal to maxNum (5 of 5) gives the full-state texts and shows the mask title.
        assertEquals("已集齐", host.text(1, R.id.tv_nrr_love));
        assertEquals("爱心已集齐", host.text(1, R.id.group_tv_mask_title));
        assertTrue(host.shown(1, R.id.group_tv_mask_title));

        // A stored praise record for "open" marks the row as donated once the payload rebind reads
        // it.
        AppDataBase.getInstance(host.activity).nrrPraiseDao().insertPraise(new NRRPraiseData("open"));
        adapter.notifyItemChanged(0, ChannelNewsAdapter.PAYLOAD_NRR_LOVE);
        host.layout();
        assertEquals("已捐赠", host.text(0, R.id.tv_nrr_love));
    }
}
