package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/** A topic's head: id, where its details live and their version. */
public class TopicDetailResult implements Parcelable {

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

    /** Parcelled as its JSON, so the nested beans travel with it. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopicDetailResult> CREATOR = new Creator<TopicDetailResult>() {
        @Override
        public TopicDetailResult createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), TopicDetailResult.class);
        }

        @Override
        public TopicDetailResult[] newArray(int size) {
            return new TopicDetailResult[size];
        }
    };

}
