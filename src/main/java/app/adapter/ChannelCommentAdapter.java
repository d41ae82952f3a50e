package app.adapter;

import android.content.Context;

import adapter.ChannelNewsAdapter;

/** The rows of a special (comment) channel: news rows as a channel list shows them. */
public class ChannelCommentAdapter extends ChannelNewsAdapter {

    public ChannelCommentAdapter(Context context) {
        super(context);
    }
}
