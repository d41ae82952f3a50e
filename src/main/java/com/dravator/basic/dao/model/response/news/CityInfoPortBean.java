package com.dravator.basic.dao.model.response.news;

/** One post of the city information card. */
public class CityInfoPortBean {

    private String id;
    private String title;
    private int type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
