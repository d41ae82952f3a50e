package com.dravator.basic.dao.model.events;

/** The user followed or stopped following a media account. */
public class MediaFollowEvent {

    private final String mediaId;
    private final boolean follow;

    public MediaFollowEvent(String mediaId, boolean follow) {
        this.mediaId = mediaId;
        this.follow = follow;
    }

    public String getMediaId() {
        return mediaId;
    }

    public boolean isFollow() {
        return follow;
    }
}
