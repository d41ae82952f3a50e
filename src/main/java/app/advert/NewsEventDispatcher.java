package app.advert;

import android.util.Log;

import entity.NewsEventBody;

/** Reports news events (share, collect, praise of an item) to the statistics log. */
public class NewsEventDispatcher {

    private static final NewsEventDispatcher INSTANCE = new NewsEventDispatcher();

    public static NewsEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(NewsEventBody body) {
        Log.i("NewsEvent", "news event " + body);
    }

    public void dispatchCollect(NewsEventBody body) {
        Log.d("NewsEventDispatcher", "collect");
    }

    public void dispatchPraise(NewsEventBody body) {
        Log.d("NewsEventDispatcher", "praise");
    }
}
