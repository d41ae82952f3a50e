package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A list row's inline video player (state 0 normal, 2 playing, 7 error). Plain: starting it only
 * changes its state; nothing is decoded or played.
 */
public class XYVideoPlayer extends FrameLayout {

    private int currentState;

    public XYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player that shows now (this one: the plain player opens no full-screen copy). */
    public XYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void startPlayLogic() {
        currentState = 2;
    }
}
