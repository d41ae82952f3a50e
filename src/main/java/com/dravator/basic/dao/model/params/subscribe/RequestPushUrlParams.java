package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParams;

/** The live broadcast whose push address is asked for. */
public class RequestPushUrlParams extends BaseParams {

    private String liveId;
}
