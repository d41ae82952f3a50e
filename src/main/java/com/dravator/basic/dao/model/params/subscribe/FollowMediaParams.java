/*
 * Holds the media account and user ids for a follow request; getMediaId lets a caller read back
 * which account the request named.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParams;

/** The media account to follow or stop following. */
public class FollowMediaParams extends BaseParams {

    private String mediaId;
    private String userId;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
