package com.dravator.basic.core.widget.media;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;
import java.util.Objects;

/**
 * The list's audio player: the page it belongs to, its play list and the item it is at. Plain: it
 * keeps its state and decodes and plays nothing.
 */
public class ListAudioPlayer {

    private boolean released;
    private int pageIdentityHashCode;
    private List playList;
    private int index;

    public void release() {
        released = true;
    }

    /** The identity of the list page that started the player. */
    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }

    /** The id of the item it is at, or null with no list. */
    public Object getCurrentPositionId() {
        if (playList == null || index < 0 || index >= playList.size()) {
            return null;
        }
        Object item = playList.get(index);
        return item instanceof NewsItemBean ? ((NewsItemBean) item).getId() : null;
    }

    /** Where the item with this id is in the list, or -1. */
    public int indexOfPositionId(List list, Object id) {
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof NewsItemBean && Objects.equals(((NewsItemBean) item).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    /** A new list, staying at the item now at this index. */
    public void updatePlayList(List list, int index) {
        this.playList = list;
        this.index = index;
    }

    /** A new list; the player keeps its place in it. */
    public void setVoicePlayList(List list) {
        this.playList = list;
    }
}
