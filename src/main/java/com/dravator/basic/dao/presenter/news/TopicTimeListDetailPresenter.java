package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.presenter.main.BaseNewsListFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.TopicTimeListDetailWrapper;

/**
 * Loads a topic's article pages: a topic channel's, or the topic's own, from its details JSON when
 * it has an address and by its id otherwise. Also carries the row actions of the base presenter.
 */
public class TopicTimeListDetailPresenter extends BaseNewsListFragmentPresenter<TopicTimeListDetailWrapper.View> {

    public TopicTimeListDetailPresenter(Context context, TopicTimeListDetailWrapper.View view) {
        super(context, view);
    }

    public void requestTopicChannel(TopicChildrenArticleParams params) {
        request(api.getTopicChannelList(params.getMapNotNull()), view::handleTopicChannelList, true, "topicChannel");
    }

    /** isClick is passed on to handleError when the request fails. */
    public void requestTopicDetail(boolean isClick, TopicArticleParams params) {
        if (!TextUtils.isEmpty(params.getDetailJsonPath())) {
            request(api.getTopicDetailJson(params.getDetailJsonPath(), params.getMapNotNull()),
                    view::handleTopicDetailJson, isClick, "topicDetail");
        } else {
            request(api.getTopicList(params.getMapNotNull()), view::handleTopicList, isClick, "topicList");
        }
    }
}
