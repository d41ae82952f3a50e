/*
 * Sends contentId and userId; only contentId can be read back, and either one is left out of the
 * request map while it is null.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParams;

/** A media content to praise. */
public class AddPraiseParams extends BaseParams {

    private String contentId;
    private String userId;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContentId() {
        return contentId;
    }
}
