package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

/** The player of a video advert row: an inline player the list starts by itself. */
public class AdvertVideoPlayer extends XYVideoPlayer {

    public AdvertVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
