package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.Gson;
import java.util.List;

/** A topic and its first items. */
public class NewsTopicBean implements Parcelable {

    private String id;
    private String title;
    private String url;
    private String channelId;
    private String publishTime;
    private String mCoverImg_s;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private List<NewsItemBean> coverList;
    private int coverStyle;
    private List<NewsItemBean> contentList;
    private boolean hideChannel;
    private String groupJsonUrl;
    private long version;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public List<NewsItemBean> getCoverList() {
        return coverList;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public boolean isHideChannel() {
        return hideChannel;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public long getVersion() {
        return version;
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

    public static final Creator<NewsTopicBean> CREATOR = new Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), NewsTopicBean.class);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };

}
