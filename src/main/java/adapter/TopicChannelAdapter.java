package adapter;

import android.content.Context;

/**
 * The contents of a topic channel: news rows as in a channel list. A tap on a row goes to the content
 * click listener with its position and item.
 */
public class TopicChannelAdapter extends ChannelNewsAdapter {

    public TopicChannelAdapter(Context context) {
        super(context);
    }
}
