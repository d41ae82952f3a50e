package app.advert;

import android.util.Log;

import entity.NewsEventBody;

/** Tells the advertising and statistics partners of the user's collects and praises. Plain: logs. */
public class NewsEventDispatcher {

    private static final NewsEventDispatcher INSTANCE = new NewsEventDispatcher();

    public static NewsEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatchCollect(NewsEventBody body) {
        Log.d("NewsEventDispatcher", "collect");
    }

    public void dispatchPraise(NewsEventBody body) {
        Log.d("NewsEventDispatcher", "praise");
    }
}
