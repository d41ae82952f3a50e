package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

/** The contract of a topic's article list: a topic channel's pages, or the topic's own pages. */
public class TopicTimeListDetailWrapper {

    public interface View extends BaseNewsListFragmentWrapper.View {
        /** A page of a topic channel. */
        void handleTopicChannelList(NewsContentResult newsContentResult);

        void handleTopicDetail(NewsDetailResult result);

        /** A page of the topic's details JSON (head and items). */
        void handleTopicDetailJson(TopicDetailJsonResponse topicDetailJson);

        /** A page of a topic that has no details JSON. */
        void handleTopicList(NewsContentResult newsContentResult);
    }
}
