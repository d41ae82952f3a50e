package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;

import com.dravator.carousel.CarouselView3;

/** A carousel inside a list row: it turns its pages only between startAutoPlay and stopAutoPlay. */
public class OnScreenCarouselView extends CarouselView3 {

    public OnScreenCarouselView(Context context) {
        this(context, null);
    }

    public OnScreenCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoPlay = false;
    }

    public void startAutoPlay() {
        autoPlay = true;
        schedule();
    }

    public void stopAutoPlay() {
        autoPlay = false;
        schedule();
    }
}
