package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParams;

/** The contents to stop collecting (ids joined by commas). */
public class CancelCollectParams extends BaseParams {

    private String contentIds;

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }
}
