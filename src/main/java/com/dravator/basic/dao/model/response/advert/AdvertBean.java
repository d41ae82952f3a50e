/*
 * Read-only advert data with no setters; implementing Serializable lets it be stored in a Bundle
 * or an Intent extra.
 */
package com.dravator.basic.dao.model.response.advert;

import java.io.Serializable;

/** An advert. */
public class AdvertBean implements Serializable {

    private String id;
    private String advertUrl;
    private String coverPath;

    public String getId() {
        return id;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
