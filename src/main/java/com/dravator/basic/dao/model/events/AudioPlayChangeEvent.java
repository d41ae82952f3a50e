package com.dravator.basic.dao.model.events;

/** The audio player started or stopped. */
public class AudioPlayChangeEvent {

    private final boolean playing;

    public AudioPlayChangeEvent(boolean playing) {
        this.playing = playing;
    }
}
