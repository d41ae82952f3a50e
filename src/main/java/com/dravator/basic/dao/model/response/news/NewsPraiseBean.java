package com.dravator.basic.dao.model.response.news;

/** The content a praise or cancel applied to. */
public class NewsPraiseBean {

    private String id;

    public String getId() {
        return id;
    }
}
