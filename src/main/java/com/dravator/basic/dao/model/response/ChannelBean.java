/*
 * Describes one channel and can pass between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle every field in the same order and with the same types,
 * because a Parcel stores values without names. CREATOR rebuilds instances through that
 * constructor.
 */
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
    private String alias;
    private int contentType;
    private int isShowSub;
    private boolean virtual;
    private String channelInfoJsonPath;
    private String longCode;
    private String otherChannel;
    private String otherSite;
    private String thumb;
    private String jsonPath;
    /**
     * selected has a setter but no getter here; it is still written to and read from the Parcel
     * like the other fields.
     */
    private boolean selected;

    public ChannelBean() {
    }

    /**
     * Sets only id and name; every int stays 0, every other String null and both booleans false.
     */
    public ChannelBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; a field added to one method
     * must go at the same position in the other, or every later field reads the wrong value.
     */
    protected ChannelBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        channelType = in.readInt();
        sourceType = in.readString();
        rftType = in.readInt();
        alias = in.readString();
        contentType = in.readInt();
        isShowSub = in.readInt();
        // The flag travels as a byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        virtual = in.readByte() != 0;
        channelInfoJsonPath = in.readString();
        longCode = in.readString();
        otherChannel = in.readString();
        otherSite = in.readString();
        thumb = in.readString();
        jsonPath = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(channelType);
        dest.writeString(sourceType);
        dest.writeInt(rftType);
        dest.writeString(alias);
        dest.writeInt(contentType);
        dest.writeInt(isShowSub);
        dest.writeByte((byte) (virtual ? 1 : 0));
        dest.writeString(channelInfoJsonPath);
        dest.writeString(longCode);
        dest.writeString(otherChannel);
        dest.writeString(otherSite);
        dest.writeString(thumb);
        dest.writeString(jsonPath);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel holds no file descriptors; every field is a String, an int
        // or a byte.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild ChannelBean objects and
     * arrays from a Parcel.
     */
    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel in) {
            return new ChannelBean(in);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getContentType() {
        return contentType;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public String getChannelInfoJsonPath() {
        return channelInfoJsonPath;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getOtherChannel() {
        return otherChannel;
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
