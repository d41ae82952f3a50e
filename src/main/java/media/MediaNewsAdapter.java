package media;

import android.content.Context;

import adapter.ChannelNewsAdapter;

/** The contents of one media account: the channel list's rows (its short videos as 9:16 covers for the grid). */
public class MediaNewsAdapter extends ChannelNewsAdapter {

    public MediaNewsAdapter(Context context) {
        super(context);
    }
}
