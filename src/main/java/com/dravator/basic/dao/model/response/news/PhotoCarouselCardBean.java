/*
 * Holds one carousel entry as read-only values: an integer resource type, a channel address and
 * code, a title and an image address; nothing here chooses among them by type.
 */
package com.dravator.basic.dao.model.response.news;

/** One entry of a photo carousel card. */
public class PhotoCarouselCardBean {

    private int resourceType;
    private String channelUrl;
    private String channelCode;
    private String title;
    private String imgUrl;

    public int getResourceType() {
        return resourceType;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
