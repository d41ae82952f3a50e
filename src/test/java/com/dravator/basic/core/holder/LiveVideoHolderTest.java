/*
 * Binds LiveVideoAdapter with a live item (liveState 2) and a replay item (liveState 3) and checks
 * each row's player. The live row shows liveTitle and the enter-room overlay; the replay row shows
 * reviewTitle and a start button. Starting one player stops the other through the
 * VideoPlayerManager singleton. A partial rebind with payload 100 then applies a changed
 * showLiveCoverInfo.
 */
package com.dravator.basic.core.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adapters.LiveVideoAdapter;
import video.VideoPlayerManager;

/** The live video rows: live or replay by the live state, the stream on the plain player, the cover info. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoHolderTest {

    private final ListHost host = new ListHost();

    /**
     * Collects the text of every TextView below the view, depth first in child order, so the
     * checks do not depend on which view ids hold the name and the title.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void liveAndReplayRowsPlayTheirStreamOneAtATime() {
        LiveVideoAdapter adapter = new LiveVideoAdapter();
        adapter.setList(ListHost.items("[{'id':'l1','newLiveBean':{'liveUserName':'Ann','liveState':2,'liveTitle':'Now',"
                + "'reviewTitle':'Then','hlsUrl':'http://s/1.m3u8','showLiveCoverInfo':true}},"
                + "{'id':'l2','newLiveBean':{'liveUserName':'Bo','liveState':3,'liveTitle':'Now','reviewTitle':'Then',"
                + "'reviewUrl':'http://s/2.mp4'}}]"));
        host.show(adapter);
        XYVerticalPlayer live = host.row(0).findViewById(R.id.video_view);
        XYVerticalPlayer replay = host.row(1).findViewById(R.id.video_view);
        // The live row prefixes the user name with "@" and shows liveTitle.
        assertTrue(texts(live).containsAll(List.of("@Ann", "Now")));
        assertTrue(texts(replay).containsAll(List.of("@Bo", "Then")));
        // The replay row shows reviewTitle and must not show liveTitle.
        assertFalse(texts(replay).contains("Now"));
        assertTrue(host.shown(0, R.id.fl_click_enter_live_room));
        // The live row hides the player's start button; the overlay takes its place.
        assertFalse(live.getStartButton().isShown());
        assertFalse(host.shown(1, R.id.fl_click_enter_live_room));

        replay.getStartButton().performClick();
        // The click moves the replay player to state 2 and makes its item id, "l2", the manager's
        // play tag.
        assertEquals(2, replay.getCurrentState());
        assertEquals("l2", VideoPlayerManager.getInstance().getPlayTag());
        live.startPlayLogic();
        // Starting the live row resets the replay player to state 0 and sets the manager's play
        // position to 0, the live row's position.
        assertEquals(0, replay.getCurrentState());
        assertEquals(0, VideoPlayerManager.getInstance().getPlayPosition());

        adapter.setList(ListHost.items("[{'id':'l1','newLiveBean':{'liveState':2,'showLiveCoverInfo':false}}]"));
        // Payload 100 asks for a partial rebind, and the layout that follows runs it.
        adapter.notifyItemChanged(0, 100);
        host.layout();
        assertFalse(host.shown(0, R.id.fl_click_enter_live_room));
    }
}
