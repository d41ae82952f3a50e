/*
 * Pages through followed accounts; needCache is a primitive boolean, so it is sent as true or
 * false every time, never left out the way a null String is.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParams;

/** A page of followed media accounts. */
public class FollowListParams extends BaseParams {

    private int pageNum;
    private int pageSize;
    private boolean needCache;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }
}
