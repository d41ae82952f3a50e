/*
 * Wraps a single TopicDetailResult from the topic package, read through its getter; nothing else
 * is held.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

/** A content's details. */
public class NewsDetailResult {

    private TopicDetailResult topicDetailResult;

    public TopicDetailResult getTopicDetailResult() {
        return topicDetailResult;
    }
}
