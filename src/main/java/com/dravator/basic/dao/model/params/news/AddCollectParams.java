/*
 * Sends a single contentId parameter; if it is never set, the map from getMapNotNull is empty.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParams;

/** The content to collect. */
public class AddCollectParams extends BaseParams {

    private String contentId;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
