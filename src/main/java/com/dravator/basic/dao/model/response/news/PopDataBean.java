/*
 * Describes a channel's pop-up: a float image address, an advert bean, a content id, type and
 * title, an outside address and a start time held as a long, all read-only here.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.advert.AdvertBean;
import java.io.Serializable;

/** A pop-up or floating advert of a channel. */
public class PopDataBean implements Serializable {

    private String floatUrl;
    /**
     * The class is Serializable, so writing it with Java serialization also needs this bean to be
     * serializable when set, or the write fails with NotSerializableException.
     */
    private AdvertBean advertBean;
    private String contentId;
    private String title;
    private String outUrl;
    private long startTime;
    private int contentType;

    public String getFloatUrl() {
        return floatUrl;
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getContentType() {
        return contentType;
    }
}
