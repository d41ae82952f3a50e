package com.dravator.basic.dao.model.response.news;

/** A header row above a channel's list: its card type and the data it shows. */
public class ChannelHeaderData {

    private int type;
    private Object itemData;

    public ChannelHeaderData(int type, Object itemData) {
        this.type = type;
        this.itemData = itemData;
    }

    public int getType() {
        return type;
    }

    public Object getItemData() {
        return itemData;
    }
}
