/*
 * Holds one page's or content's analytics fields: the content id, title, url, publish time,
 * content and source types, cover, channel, media id and live state. Callers fill it through
 * setters. Only title and contentType can be read back through the getters shown here.
 */
package com.dravator.module_uar.bean.param;

/** What the analytics record about a page or content. */
public class PageInfoBean {

    private String contentId;
    private String title;
    private String url;
    private String publishTime;
    /**
     * The int fields contentType and liveState stay 0 when never set, and the String fields stay
     * null.
     */
    private int contentType;
    private String sourceType;
    private String coverUrl;
    /**
     * channelId and channelName are set separately, and nothing here requires one when the other
     * is given.
     */
    private String channelId;
    private String channelName;
    private String mediaId;
    /**
     * liveState is kept as a plain int code; this class puts no limit on its values.
     */
    private int liveState;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }
}
