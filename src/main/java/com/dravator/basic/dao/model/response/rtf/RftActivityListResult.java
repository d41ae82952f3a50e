package com.dravator.basic.dao.model.response.rtf;

/** An activity of a TV or radio station. */
public class RftActivityListResult {

    private String activityName;
    private int activityType;

    public String getActivityName() {
        return activityName;
    }

    public int getActivityType() {
        return activityType;
    }
}
