package com.dravator.basic.dao.model.response.news;

/** One entry of a photo carousel card. */
public class PhotoCarouselCardBean {

    private int resourceType;
    private String channelUrl;
    private String channelCode;

    public int getResourceType() {
        return resourceType;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public String getChannelCode() {
        return channelCode;
    }
}
