/*
 * Passes the whole NewsItemBean whose read count changed, so a receiver gets the updated item
 * itself rather than just an id.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** An item's read count was refreshed. */
public class ReadCountEvent {

    private final NewsItemBean itemBean;

    public ReadCountEvent(NewsItemBean itemBean) {
        this.itemBean = itemBean;
    }

    public NewsItemBean getItemBean() {
        return itemBean;
    }
}
