package app.advert;

import android.util.Log;

import entity.NewsEventBody;

/** Reports news events (shares, collects, praises) to the statistics log under the tag NewsEvent. */
public class NewsEventDispatcher {

    private static final NewsEventDispatcher INSTANCE = new NewsEventDispatcher();

    public static NewsEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(NewsEventBody body) {
        Log.i("NewsEvent", "news event " + body);
    }

    /** An advert was on screen. */
    public void reportAdvertExposure(String id, String url) {
        Log.i("NewsEvent", "advert exposure " + id + " " + url);
    }

    public void dispatchCollect(NewsEventBody body) {
        Log.i("NewsEvent", "collect " + body);
    }

    public void dispatchPraise(NewsEventBody body) {
        Log.i("NewsEvent", "praise " + body);
    }
}
