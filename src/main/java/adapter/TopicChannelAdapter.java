package adapter;

import android.content.Context;

/**
 * The rows of a topic's article list: news rows as the channel list shows them. A tap on a row is
 * given as (position, item, row view).
 */
public class TopicChannelAdapter extends ChannelNewsAdapter {

    public TopicChannelAdapter(Context context) {
        super(context);
    }
}
