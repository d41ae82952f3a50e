/*
 * Carries the id of a newly collected content; the value is fixed at construction and only read.
 */
package com.dravator.basic.dao.model.events;

/** A content was collected. */
public class AddCollectionEvent {

    private final String newsId;

    public AddCollectionEvent(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }
}
