package com.dravator.basic.dao.model.response.subscribe;

/** The push address of a live broadcast. */
public class GetPushUrlResult {

    private String pushUrl;
}
