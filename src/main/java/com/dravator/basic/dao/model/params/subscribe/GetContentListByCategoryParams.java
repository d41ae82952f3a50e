package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParams;

/** A page of a media account's contents of one category. */
public class GetContentListByCategoryParams extends BaseParams {

    public String categoryId;
    public String mediaId;
    public String userId;
    public int pageNum;
}
