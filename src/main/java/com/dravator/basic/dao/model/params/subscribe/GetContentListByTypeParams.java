package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParams;

/** A page of a media account's contents of some types. */
public class GetContentListByTypeParams extends BaseParams {

    public String mediaId;
    public int isOwner;
    public String contentTypes;
    public int pageNum;
    public String userId;
}
