/*
 * Wraps a list of NewsPropertiesBean entries, read through its getter only.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

/** Properties of several contents. */
public class NewsPropertiesResult {

    private List<NewsPropertiesBean> list;

    public List<NewsPropertiesBean> getList() {
        return list;
    }
}
