package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.Gson;
import java.util.List;

/** A page of a topic's details. */
public class TopicDetailJsonResponse implements Parcelable {

    private TopicDetailResult topicDetail;
    private int pageNum;
    private List<NewsItemBean> contentList;

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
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

    public static final Creator<TopicDetailJsonResponse> CREATOR = new Creator<TopicDetailJsonResponse>() {
        @Override
        public TopicDetailJsonResponse createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), TopicDetailJsonResponse.class);
        }

        @Override
        public TopicDetailJsonResponse[] newArray(int size) {
            return new TopicDetailJsonResponse[size];
        }
    };

}
