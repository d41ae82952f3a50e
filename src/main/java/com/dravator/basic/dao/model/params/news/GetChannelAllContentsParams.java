/*
 * Sends channelCode, pageNum and pageSize; the two ints are primitives, so Gson always emits them,
 * and a page size that was never set goes out as 0.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParams;

/** A page of a channel's contents. */
public class GetChannelAllContentsParams extends BaseParams {

    private String channelCode;
    private int pageNum;
    private int pageSize;

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
