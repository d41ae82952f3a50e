/*
 * Requests one page of a topic by id, with its detail JSON path and a version. Only detailJsonPath
 * has a getter; the int and long fields are always sent, so unset paging and version values go out
 * as 0.
 */
package com.dravator.basic.dao.model.params.topic;

import com.dravator.basic.dao.model.params.BaseParams;

/** A page of a topic's details. */
public class TopicArticleParams extends BaseParams {

    private String detailJsonPath;
    private String topicId;
    private int pageNum;
    private int pageSize;
    private long version;

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }
}
