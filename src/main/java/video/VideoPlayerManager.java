package video;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps which inline video plays: the page tag and row position of the player that started, and
 * whether it plays or is paused. Plain: it decodes and plays nothing.
 */
public class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private String playTag = "";
    private int playPosition = -1;
    private boolean playing;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** A player of the page with this tag started at this row. */
    public void start(String tag, int position) {
        playTag = tag;
        playPosition = position;
        playing = true;
    }

    /** The page tag of the last player; empty before any. */
    public String getPlayTag() {
        return playTag;
    }

    /** The row of the last player; -1 when none. */
    public int getPlayPosition() {
        return playPosition;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Whether a full-screen player covers this activity; the plain player never goes full screen. */
    public static boolean isShowingInActivity(Activity activity) {
        return false;
    }

    public static void stop() {
        INSTANCE.playing = false;
        INSTANCE.playPosition = -1;
    }

    public static void pause() {
        INSTANCE.playing = false;
    }

    public static void resume() {
        if (INSTANCE.playPosition >= 0) {
            INSTANCE.playing = true;
        }
    }

    /** Leaves full screen on back; false as the plain player has none. */
    public static boolean handleBackPressed(Context context) {
        return false;
    }
}
