package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParams;

/** A page of contents related to a media account. */
public class GetContentListByRelativeParams extends BaseParams {

    public String mediaId;
    public int pageNum;
}
