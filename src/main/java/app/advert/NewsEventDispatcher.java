package app.advert;

import android.util.Log;

import entity.NewsEventBody;

/** Reports news events (a share of an item) to the statistics log under the tag NewsEvent. */
public class NewsEventDispatcher {

    private static final NewsEventDispatcher INSTANCE = new NewsEventDispatcher();

    public static NewsEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(NewsEventBody body) {
        Log.i("NewsEvent", "news event " + body);
    }
}
