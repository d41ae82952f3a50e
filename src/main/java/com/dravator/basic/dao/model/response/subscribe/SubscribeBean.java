package com.dravator.basic.dao.model.response.subscribe;

/** A media account and whether the user follows it. */
public class SubscribeBean {

    private String id;
    private String name;
    private String headImg;
    private int isSubscribe;

    public String getId() {
        return id;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }
}
