/*
 * Sends only keyword; a null keyword gives an empty parameter map, because Gson skips null fields.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParams;

/** Media accounts by keyword. */
public class SearchMediaItemParams extends BaseParams {

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
