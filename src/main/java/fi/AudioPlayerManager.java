package fi;

import com.dravator.basic.core.widget.media.ListAudioPlayer;

/** Holds the list audio player that is playing, if any. */
public class AudioPlayerManager {

    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    private ListAudioPlayer currentPlayer;

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    /** The current player, or null when none plays. */
    public ListAudioPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    /** Releases the current player and forgets it. */
    public static void releaseAll() {
        if (INSTANCE.currentPlayer != null) {
            INSTANCE.currentPlayer.release();
            INSTANCE.currentPlayer = null;
        }
    }
}
