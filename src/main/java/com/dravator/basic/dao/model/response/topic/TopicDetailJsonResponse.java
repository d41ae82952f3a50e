/*
 * Carries one page of a topic: its head as a TopicDetailResult, the page number and that page's
 * items; unlike NewsContentResult it holds no page count, so it cannot tell whether more pages
 * exist.
 */
package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.JsonParcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

/** A page of a topic's details. */
public class TopicDetailJsonResponse extends JsonParcelable {

    private TopicDetailResult topicDetail;
    private int pageNum;
    private List<NewsItemBean> contentList;

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public static final Creator<TopicDetailJsonResponse> CREATOR = creator(TopicDetailJsonResponse.class);

}
