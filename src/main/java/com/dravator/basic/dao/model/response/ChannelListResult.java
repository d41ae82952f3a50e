/*
 * Wraps a list of ChannelBean; getList returns the list reference itself, which is null until it
 * is set.
 */
package com.dravator.basic.dao.model.response;

import java.util.List;

/** A list of channels. */
public class ChannelListResult {

    private List<ChannelBean> list;

    public List<ChannelBean> getList() {
        return list;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }
}
