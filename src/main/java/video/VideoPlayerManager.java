package video;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Which inline video plays: the page tag and row position of the player that holds GSY's media player, and
 * whether it plays; stop, pause and resume act on that player.
 */
public class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** The page tag of the player that holds the media player; empty when none does. */
    public String getPlayTag() {
        return GSYVideoManager.instance().getPlayTag();
    }

    /** The row of the player that holds the media player; negative when none does. */
    public int getPlayPosition() {
        return GSYVideoManager.instance().getPlayPosition();
    }

    public boolean isPlaying() {
        return GSYVideoManager.instance().isPlaying();
    }

    /** Whether a full-screen player covers this activity; the plain player never goes full screen. */
    public static boolean isShowingInActivity(Activity activity) {
        return false;
    }

    public static void stop() {
        GSYVideoManager.releaseAllVideos();
    }

    public static void pause() {
        GSYVideoManager.onPause();
    }

    public static void resume() {
        GSYVideoManager.onResume();
    }

    /** Leaves full screen on back; false as the plain player has none. */
    public static boolean handleBackPressed(Context context) {
        return false;
    }
}
