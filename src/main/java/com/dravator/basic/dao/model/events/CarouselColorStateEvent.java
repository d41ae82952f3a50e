/*
 * Carries one int colour, set once by the constructor and read back through getColor.
 */
package com.dravator.basic.dao.model.events;

/** The carousel's colour changed. */
public class CarouselColorStateEvent {

    private final int color;

    public CarouselColorStateEvent(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
