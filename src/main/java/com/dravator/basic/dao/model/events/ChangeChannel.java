/*
 * Wraps the newly chosen ChannelBean in an immutable holder; the reference is stored as given, so
 * later changes to that bean show through getChannelBean.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

/** The user chose another local channel. */
public class ChangeChannel {

    private final ChannelBean channelBean;

    public ChangeChannel(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }
}
