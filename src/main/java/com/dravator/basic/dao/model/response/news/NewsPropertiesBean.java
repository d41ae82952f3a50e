/*
 * Holds one content's collect and praise marks plus its collect, praise and read counts. The
 * two-argument constructor seeds praise data and the read count from a list item so values can
 * show before a fetch; the counts can be changed through setters, while the marks cannot.
 */
package com.dravator.basic.dao.model.response.news;

/** Counts and the user's marks of one content. */
public class NewsPropertiesBean {

    private String id;
    private boolean collected;
    private boolean praise;
    private int collectCount;
    private int praiseCount;
    private int readCount;

    public NewsPropertiesBean() {
    }

    /** The counts an item came with, before its properties are fetched (none when it is null). */
    public NewsPropertiesBean(String id, NewsItemBean item) {
        this.id = id;
        // With a null item only the id is set and both marks stay false; collectCount is never
        // seeded from an item.
        if (item != null) {
            // The mark comes from the item's mediaBean, so an item without one starts unpraised
            // even when its praiseCount is above 0.
            praise = item.mediaNewsIsPraise();
            praiseCount = item.getPraiseCount();
            readCount = item.getVisitCount();
        }
    }

    public String getId() {
        return id;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isPraise() {
        return praise;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
