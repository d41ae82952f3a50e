/*
 * Wraps a list of activity entries, each a link, a title and an image address read back through
 * getters; nothing in this class sets them.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

/** Activities of the countdown header card. */
public class ActivityCountdownResult {

    private List<ActivityBean> list;

    public List<ActivityBean> getList() {
        return list;
    }

    /**
     * Static nested, so an entry can be built without an outer result.
     */
    public static class ActivityBean {

        private String link;
        private String title;
        private String imgUrl;

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
