/*
 * Binds video rows (content type 13, list patterns 9 to 11) from server-shaped JSON into
 * ChannelNewsAdapter. It checks their cover, title, length, praise and tag views, and how their
 * players share VideoPlayerManager. The adapter's channel "home_video" is set in @Before and
 * becomes the manager's play tag. The second test starts players one after the other, showing that
 * starting one returns the other to state 0, and that VideoPlayerManager.stop() ends playback.
 */
package com.dravator.basic.core.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.ChannelBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adapter.ChannelNewsAdapter;
import host.Routes;
import video.VideoPlayerManager;

/** The video rows of ChannelNewsAdapter and the list's players, from items as the server sends them. */
@RunWith(RobolectricTestRunner.class)
public class VideoHoldersTest {

    private final ListHost host = new ListHost();
    private final ChannelNewsAdapter adapter = new ChannelNewsAdapter(host.activity);

    @Before
    public void setUp() throws ReflectiveOperationException {
        Routes.useThisApplication();
        Routes.toPlainActivity("news", "/news/webDetail");
        // The channel id set here is what VideoPlayerManager later reports as its play tag.
        adapter.setChannel(new ChannelBean("home_video", "Video"));
    }

    private void show(String json) {
        adapter.setList(ListHost.items(json));
        host.show(adapter);
    }

    private XYVideoPlayer player(int position) {
        return host.row(position).findViewById(R.id.video_view);
    }

    @Test
    public void videoStylesShowCoverTitleLengthAndBar() {
        // Pattern 9 has a 75 second video, pattern 10 a zero duration and 1200 praises, and
        // pattern 11 two comma-separated tags with a small cover.
        show("[{'id':'v1','title':'Ceramics','contentType':13,'mListpattern':9,'praiseCount':13,"
                + "'articleBean':{'duration':75,'videoUrl':'http://v/1.mp4'}},"
                + "{'id':'v2','title':'Harbour','contentType':13,'mListpattern':10,'praiseCount':1200,"
                + "'articleBean':{'duration':0}},"
                + "{'id':'v3','title':'Dance','contentType':13,'mListpattern':11,'tally':'Hot,New',"
                + "'articleBean':{'coverImg_s':'c'}}]");
        assertEquals("Ceramics", player(0).getCoverTitle().getText().toString());
        assertTrue(player(0).getCoverTitle().isShown());
        // 75 seconds are shown as "01:15".
        assertEquals("01:15", host.text(0, R.id.tv_duration));
        assertFalse(player(1).getCoverTitle().isShown());
        // Pattern 10 hides both the cover title and the duration; a duration of 0 shows no length.
        assertFalse(host.shown(1, R.id.tv_duration));
        assertEquals("Harbour", host.text(1, R.id.tv_news_title));
        assertEquals("1200", host.text(1, R.id.tv_praise));
        assertEquals("Dance", host.text(2, R.id.tv_news_title));
        // Of the tags "Hot,New", the second one fills the special2 view, and the special3 view
        // stays hidden.
        assertEquals("New", host.text(2, R.id.tv_news_special2));
        assertFalse(host.shown(2, R.id.tv_news_special3));
        assertFalse(host.shown(2, R.id.news_layout));
        assertFalse(host.shown(2, R.id.tv_praise_count));

        // Tapping the cover title opens the row's detail rather than starting playback.
        player(0).getCoverTitle().performClick();
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertEquals("v1", started.getStringExtra("contentId"));
    }

    @Test
    public void playButtonPlaysOneRowAtATime() {
        show("[{'id':'v1','title':'A','contentType':13,'mListpattern':9,'articleBean':{'videoUrl':'http://v/1.mp4'}},"
                + "{'id':'v2','title':'B','contentType':13,'mListpattern':10,'articleBean':{'videoUrl':'http://v/2.mp4'}}]");
        player(0).getStartButton().performClick();
        // Starting the first row puts its player in state 2 and makes the manager record position
        // 0 under the adapter's channel tag.
        assertEquals(2, player(0).getCurrentState());
        assertEquals(0, VideoPlayerManager.getInstance().getPlayPosition());
        assertEquals("home_video", VideoPlayerManager.getInstance().getPlayTag());

        player(1).getStartButton().performClick();
        // Starting the second row returns the first player to state 0, so only one row plays at a
        // time.
        assertEquals(0, player(0).getCurrentState());
        assertEquals(2, player(1).getCurrentState());
        assertEquals(1, VideoPlayerManager.getInstance().getPlayPosition());

        // The static stop sets the playing row back to state 0 and clears the manager's playing
        // flag.
        VideoPlayerManager.stop();
        assertEquals(0, player(1).getCurrentState());
        assertFalse(VideoPlayerManager.getInstance().isPlaying());
    }
}
