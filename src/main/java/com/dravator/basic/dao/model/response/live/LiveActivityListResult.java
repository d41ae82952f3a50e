package com.dravator.basic.dao.model.response.live;

/** An activity of a live broadcast. */
public class LiveActivityListResult {

    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
