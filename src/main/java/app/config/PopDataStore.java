package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import api.NewsApi;
import io.reactivex.schedulers.Schedulers;
import qg.AppContextHolder;

/**
 * The pop-up and floating adverts of the channels, as the server's advert list last gave them (kept in the
 * app's preferences). Asking for a channel's floating adverts also fetches the list again, for the channels
 * opened after it.
 */
public class PopDataStore {

    private static final PopDataStore INSTANCE = new PopDataStore();
    private static final String PREFS = "pop_data";

    public static PopDataStore getInstance() {
        return INSTANCE;
    }

    /** The channel's pop-up advert, or null. */
    public PopDataBean getPopData(String channelId) {
        for (Entry entry : stored()) {
            if (entry.channelId.equals(channelId) && "pop".equals(entry.type)) {
                return entry.pop;
            }
        }
        return null;
    }

    /** The channel's floating adverts (empty when none). */
    public List<PopDataBean> getPopList(String channelId) {
        fetch();
        List<PopDataBean> list = new ArrayList<>();
        for (Entry entry : stored()) {
            if (entry.channelId.equals(channelId) && "float".equals(entry.type)) {
                list.add(entry.pop);
            }
        }
        return list;
    }

    private void fetch() {
        RetrofitManager.getInstance().create(NewsApi.class).getPopAdverts()
                .subscribeOn(Schedulers.io())
                .subscribe(list -> prefs().edit().putString("list", new Gson().toJson(list)).apply(), error -> {
                });
    }

    private List<Entry> stored() {
        List<Entry> list = new Gson().fromJson(prefs().getString("list", "[]"), new TypeToken<List<Entry>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** One advert of the server's list: its channel, its kind (pop, float) and the advert. */
    public static class Entry {
        String channelId;
        String type;
        PopDataBean pop;
    }
}
