/*
 * Immutable request naming a video by its tag and list position, plus the backFullScreen flag; all
 * three values are fixed by the constructor.
 */
package com.dravator.basic.dao.model.events;

/** A list should play the video at a position. */
public class NewsListVideoAutoPlayEvent {

    private final String videoTag;
    /**
     * Index into the receiving list; no range check happens here, so the receiver must test it
     * against its own item count.
     */
    private final int position;
    private final boolean backFullScreen;

    public NewsListVideoAutoPlayEvent(String videoTag, int position, boolean backFullScreen) {
        this.videoTag = videoTag;
        this.position = position;
        this.backFullScreen = backFullScreen;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public int getPosition() {
        return position;
    }

    public boolean isBackFullScreen() {
        return backFullScreen;
    }
}
