/*
 * Carries a group id, the group's JSON path, paging values and a long version, each sent as a
 * parameter with the same name as its field.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParams;

/** A page of a topic group. */
public class TopicChildrenArticleParams extends BaseParams {

    private String groupId;
    private int pageNum;
    private int pageSize;
    private String groupJsonPath;
    /**
     * version is a primitive long, so like the page fields it goes out as 0 when setVersion is
     * never called.
     */
    private long version;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setGroupJsonPath(String groupJsonPath) {
        this.groupJsonPath = groupJsonPath;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
