/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (the video player library is not served
 * here): the one media player every video view shares. Plain: it remembers which player holds it (its play tag
 * and row position) and pauses, resumes or releases that player's state; nothing is decoded or played.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer listener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The player that holds the media player now, or null. */
    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    /** A player takes the media player; the one that held it is stopped (back to its cover). */
    public void setListener(StandardGSYVideoPlayer player) {
        if (listener != null && listener != player) {
            listener.onCompletion();
        }
        listener = player;
    }

    /** The play tag of the player that holds the media player; empty when none does. */
    public String getPlayTag() {
        return listener == null ? "" : listener.getPlayTag();
    }

    /** The row position of the player that holds the media player; -22 when none does. */
    public int getPlayPosition() {
        return listener == null ? -22 : listener.getPlayPosition();
    }

    public boolean isPlaying() {
        return listener != null && listener.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.listener != null) {
            StandardGSYVideoPlayer player = INSTANCE.listener;
            INSTANCE.listener = null;
            player.onCompletion();
        }
    }

    public static void onPause() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoResume();
        }
    }
}
