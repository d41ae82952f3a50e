package com.dravator.basic.dao.model.response.news;

import java.util.List;

/** The nine top news of the top-nine header card. */
public class ChannelHeaderTop9Data {

    private List<NewsItemBean> newsList;

    public List<NewsItemBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsItemBean> newsList) {
        this.newsList = newsList;
    }
}
