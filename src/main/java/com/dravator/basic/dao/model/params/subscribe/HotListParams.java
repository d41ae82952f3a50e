/*
 * Pages through hot accounts; a keyword that was never set is null and is left out, while pageNum,
 * pageSize and needCache are always sent because they are primitives.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParams;

/** A page of hot media accounts, optionally by keyword. */
public class HotListParams extends BaseParams {

    private int pageNum;
    private int pageSize;
    private boolean needCache;
    private String keyword;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
