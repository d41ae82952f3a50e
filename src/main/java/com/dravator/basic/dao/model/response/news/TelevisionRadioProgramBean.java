package com.dravator.basic.dao.model.response.news;

/** The channel a TV or radio programme item belongs to. */
public class TelevisionRadioProgramBean {

    private String channelId;

    public String getChannelId() {
        return channelId;
    }
}
