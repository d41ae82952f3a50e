/*
 * Holds a topic's id, a path to its detail data and a long version, read through getters; only the
 * version has a setter, so a caller can store a newer version on the same object.
 */
package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.JsonParcelable;

/** A topic's head: id, where its details live and their version. */
public class TopicDetailResult extends JsonParcelable {

    private String id;
    private String detailJsonPath;
    private long version;

    public String getId() {
        return id;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public static final Creator<TopicDetailResult> CREATOR = creator(TopicDetailResult.class);

}
