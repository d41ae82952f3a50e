package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/** The site JSON's topNewsInfo block. */
public class TopNewsInfo {

    private int enableSystemSecurityProtection;

    public int getEnableSystemSecurityProtection() {
        return enableSystemSecurityProtection;
    }

    /** A channel shown in the top-news card, with its items and the one on show. */
    public static class SyChannelBean {

        private int currentShowIdx;
        private List<NewsItemBean> newsItemBeans;

        public int getCurrentShowIdx() {
            return currentShowIdx;
        }

        public void setCurrentShowIdx(int currentShowIdx) {
            this.currentShowIdx = currentShowIdx;
        }

        public List<NewsItemBean> getNewsItemBeans() {
            return newsItemBeans;
        }
    }
}
