/*
 * Carries a cover image, a name and an integer entry status, all read-only through getters; no
 * status value is tested or mapped here.
 */
package com.dravator.basic.dao.model.response.news;

/** A cloud entry's details. */
public class CloudEntryDetailResult {

    private String coverImg;
    private String name;
    private int entryStatus;

    public String getCoverImg() {
        return coverImg;
    }

    public String getName() {
        return name;
    }

    public int getEntryStatus() {
        return entryStatus;
    }
}
