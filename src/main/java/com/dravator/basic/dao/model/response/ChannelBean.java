package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/** A channel of the site: its code, name, kind and where its news comes from. */
public class ChannelBean implements Parcelable {

    private String id;
    private String name;
    private int channelType;
    private String sourceType;
    private int rftType;

    public ChannelBean() {
    }

    public ChannelBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    protected ChannelBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        channelType = in.readInt();
        sourceType = in.readString();
        rftType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(channelType);
        dest.writeString(sourceType);
        dest.writeInt(rftType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel in) {
            return new ChannelBean(in);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getRftType() {
        return rftType;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }
}
