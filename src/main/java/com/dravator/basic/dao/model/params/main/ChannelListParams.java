/*
 * getMapNotNull turns every non-null field into a query parameter named after the field, so unset
 * String fields are left out, while useCache, a primitive, is always sent, as false unless it is
 * set.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParams;

/** Which channel list to fetch: by code (the root list when empty), from cache when allowed. */
public class ChannelListParams extends BaseParams {

    /**
     * Only code and useCache have getters; the other fields are write-only and reach the request
     * only through the inherited map, and renaming one changes the parameter sent.
     */
    private String code;
    private String jsonPath;
    private boolean useCache;
    private String longCode;
    private String sourceType;
    private String otherChannel;
    private String otherSite;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }
}
