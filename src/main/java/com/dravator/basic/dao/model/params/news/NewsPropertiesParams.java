package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParams;

/** The contents whose properties are asked for (ids joined by commas). */
public class NewsPropertiesParams extends BaseParams {

    private String contentIds;

    public String getContentIds() {
        return contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }
}
