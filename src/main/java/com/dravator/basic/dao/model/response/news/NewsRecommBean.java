package com.dravator.basic.dao.model.response.news;

import java.util.List;

/** Pictures of a recommended item. */
public class NewsRecommBean {

    private List<String> picList;

    public List<String> getPicList() {
        return picList;
    }
}
