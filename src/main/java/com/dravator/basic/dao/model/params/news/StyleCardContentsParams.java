/*
 * Requests one page of a style card by channel, card id and card type. The three ints are always
 * sent, so skipping setPageNum or setPageSize sends 0, while null ids are left out.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParams;

/** A page of a style card's contents. */
public class StyleCardContentsParams extends BaseParams {

    private String channelId;
    private String styleCardId;
    private int styleCardType;
    private int pageNum;
    private int pageSize;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    public void setStyleCardType(int styleCardType) {
        this.styleCardType = styleCardType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
