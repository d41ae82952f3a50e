/*
 * Sends id and type as parameters; type is an int, so it is always present and is 0 unless setType
 * is called, while a null id is dropped.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParams;

/** The content to praise and its kind (501: NRR). */
public class NewsAddPraiseParams extends BaseParams {

    private String id;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
