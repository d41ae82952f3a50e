/*
 * Carries contentId, mediaId and userId for a collect request; only contentId has a getter, so it
 * alone can be read back after the request is built.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParams;

/** A media content to collect. */
public class MediaAddCollectParams extends BaseParams {

    private String contentId;
    private String mediaId;
    private String userId;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContentId() {
        return contentId;
    }
}
