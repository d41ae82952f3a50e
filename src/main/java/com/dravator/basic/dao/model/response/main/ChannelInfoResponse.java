package com.dravator.basic.dao.model.response.main;

/** A channel's info: where its news list lives. */
public class ChannelInfoResponse {

    private String jsonPath;

    public String getJsonPath() {
        return jsonPath;
    }
}
