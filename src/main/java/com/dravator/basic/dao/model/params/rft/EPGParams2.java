package com.dravator.basic.dao.model.params.rft;

import com.dravator.basic.dao.model.params.BaseParams;

/** TV and radio channels (ids joined by commas) and a day (yyyy-MM-dd). */
public class EPGParams2 extends BaseParams {

    private String channelIds;
    private String dateTime;

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
