package com.dravator.basic.dao.model.response.news;

/** The content a collect or cancel applied to. */
public class NewsCollectBean {

    private String id;

    public String getId() {
        return id;
    }
}
