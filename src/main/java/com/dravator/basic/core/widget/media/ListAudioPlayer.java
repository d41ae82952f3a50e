package com.dravator.basic.core.widget.media;

/**
 * The list's audio player. Plain: it keeps its state and decodes and plays nothing.
 */
public class ListAudioPlayer {

    private boolean released;

    public void release() {
        released = true;
    }
}
