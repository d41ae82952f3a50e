package com.dravator.basic.dao.model.response.main;

/** The site JSON (config/site.sitejson) as Gson reads it. */
public class RequestSiteInfoResult {

    private TopNewsInfo topNewsInfo;

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }
}
