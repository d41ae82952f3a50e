/*
 * Carries one page of items with its paging counts; only the item list can be replaced.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

/** One page of news items. */
public class NewsContentResult {

    private List<NewsItemBean> list;
    private int pageNum;
    private int pageSize;
    private int pages;

    public List<NewsItemBean> getList() {
        return list;
    }

    public void setList(List<NewsItemBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    /**
     * True when pageNum reaches pages, e.g. page 3 of 3, and also for 0 of 0.
     */
    public boolean noMoreData() {
        return pageNum >= pages;
    }
}
