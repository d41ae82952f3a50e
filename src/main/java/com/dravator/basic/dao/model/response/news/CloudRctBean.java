package com.dravator.basic.dao.model.response.news;

/** One entry of the cloud recommendation card. */
public class CloudRctBean {

    private String id;
    private String title;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
