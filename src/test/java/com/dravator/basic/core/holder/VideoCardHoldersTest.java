/*
 * Covers ChannelNewsAdapter's video cards: the sideways strips of card types 22 and 21, and the
 * small-video tiles of type 12. tile() measures and lays out a strip at a fixed width so that its
 * tiles exist before they are read or tapped. Taps are checked through the next started Intent.
 * The pull to "more" is driven by raw touch events on the strip's refresh layout after scrolling
 * to the end.
 */
package com.dravator.basic.core.holder;

import static com.dravator.basic.core.holder.StyleCardHoldersTest.card;
import static com.dravator.basic.core.holder.StyleCardHoldersTest.news;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adapter.ChannelNewsAdapter;
import host.Routes;

/** The video cards of ChannelNewsAdapter: their sideways strips, taps on a video and the pull to "more". */
@RunWith(RobolectricTestRunner.class)
public class VideoCardHoldersTest {

    private final ListHost host = new ListHost();
    private final ChannelNewsAdapter adapter = new ChannelNewsAdapter(host.activity);

    @Before
    public void routes() throws ReflectiveOperationException {
        Routes.useThisApplication();
        // Registers the route path that the pull to "more" launches, alongside the detail and
        // video list paths.
        Routes.toPlainActivity("main", "/main/styleCardMoreActivity");
        Routes.toPlainActivity("news", "/news/webDetail", "/news/VideoListDark");
    }

    private void show(String... cards) {
        adapter.setList(ListHost.items("[" + String.join(",", cards) + "]"));
        host.show(adapter);
    }

    private RecyclerView strip(int position) {
        return host.row(position).findViewById(R.id.recyclerView);
    }

    private View tile(int position, int index) {
        // Without a measure and layout pass the strip has no child views, and findViewByPosition
        // would return null. The strip is 1080 pixels wide, at most 800 tall, and is laid out
        // again on every call.
        RecyclerView strip = strip(position);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        strip.layout(0, 0, 1080, strip.getMeasuredHeight());
        return strip.getLayoutManager().findViewByPosition(index);
    }

    private Intent started() {
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void horizontalVideoStripOpensTheVideoAndItsMoreWhenPulledPastTheEnd() {
        // The type 22 strip gets eight videos and no title, so "more" is reached only by pulling;
        // the type 21 strip gets three.
        show(card(22, "'title':'Videos','isShowTitle':0,'contentList':" + news(8)),
                card(21, "'contentList':" + news(3)));
        assertEquals(8, strip(0).getAdapter().getItemCount());
        assertEquals("News 2", ((TextView) tile(0, 1).findViewById(R.id.tv_title)).getText().toString());
        tile(0, 1).performClick();
        assertEquals("n2", started().getStringExtra("contentId"));

        // Scrolls far past the end; RecyclerView clamps the scroll at the last item, which leaves
        // the strip at its end.
        strip(0).scrollBy(100000, 0);
        View pull = host.row(0).findViewById(R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        // A drag at height 30 from x=1000 through 700 to 400 moves 600 pixels to the left, pulling
        // past the strip's end.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 400}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], step[1], 30, 0));
        }
        StyleCardBean opened = started().getParcelableExtra("styleCardBean");
        assertEquals("Videos", opened.getTitle());

        // The type 21 card shows no header, but its tiles still open their video: the tile at
        // index 2 opens n3.
        assertFalse(host.shown(1, R.id.ll_header));
        tile(1, 2).performClick();
        assertEquals("n3", started().getStringExtra("contentId"));
    }

    @Test
    public void smallVideoTilesShowSourceLengthAndPlaysAndOpenTheVideoList() {
        // The first tile gives a source, a length of 61 seconds and 1234 plays. The second has
        // none of these, only a mediaBean with a visit count of 0.
        show(card(12, "'title':'Small','isShowTitle':1,'channelId':'c9','contentList':["
                + "{'id':'s1','title':'S1','contentType':13,'sourceName':'Daily','visitCount':1234,'articleBean':{'duration':61}},"
                + "{'id':'s2','title':'S2','contentType':17,'visitCount':0,'mediaBean':{'mediaName':'Studio'}}]"));
        assertEquals("小视频", host.text(0, R.id.tv_label));
        View first = tile(0, 0);
        assertEquals("Daily", ((TextView) first.findViewById(R.id.tv_source_name)).getText().toString());
        // 61 seconds are shown as minutes and seconds, "01:01".
        assertEquals("01:01", ((TextView) first.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("1234次播放", ((TextView) first.findViewById(R.id.tv_visit)).getText().toString());
        View second = tile(0, 1);
        // With no duration and a zero visit count, the second tile hides both views instead of
        // showing empty values.
        assertEquals(View.GONE, second.findViewById(R.id.tv_duration).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tv_visit).getVisibility());

        second.performClick();
        Intent opened = started();
        assertEquals("s2", opened.getStringExtra("contentId"));
        // The card's channelId and the tile's index travel with the opened video.
        assertEquals("c9", opened.getStringExtra("channelId"));
        assertTrue(opened.getIntExtra("position", -1) == 1);
    }
}
