/*
 * One type serves as both the response and its entries: the outer object holds a list of the same
 * type, and each entry gives a channel id and a live programme name.
 */
package com.dravator.basic.dao.model.response.practice;

import java.util.List;

/** The live programme of TV and radio channels. */
public class NewsLiveProgramResponse {

    private List<NewsLiveProgramResponse> list;
    private String channelId;
    private String liveProgramName;

    public List<NewsLiveProgramResponse> getList() {
        return list;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }
}
