package ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.google.gson.Gson;

/** The saved site JSON, the parsed site info, the chosen local channel and the fetched channel lists. */
public class ChannelStore {

    private static final String KEY_SITE_JSON = "site_json";
    private static final String KEY_SITE_INFO = "site_info";
    private static final String KEY_LOCAL_CHANNEL = "local_channel";
    private static final String KEY_CHANNEL_LIST = "channel_list_";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public ChannelStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("channel_store", Context.MODE_PRIVATE);
    }

    public void saveSiteJson(String json) {
        prefs.edit().putString(KEY_SITE_JSON, json).apply();
    }

    public void saveSiteInfo(RequestSiteInfoResult info) {
        prefs.edit().putString(KEY_SITE_INFO, gson.toJson(info)).apply();
    }

    /** The last saved site info, or null when none was saved. */
    public RequestSiteInfoResult getSiteInfo() {
        String json = prefs.getString(KEY_SITE_INFO, null);
        return json == null ? null : gson.fromJson(json, RequestSiteInfoResult.class);
    }

    public void saveLocalChannel(ChannelBean channel) {
        prefs.edit().putString(KEY_LOCAL_CHANNEL, gson.toJson(channel)).apply();
    }

    /** Saves the channel list of a code (empty: the root list). */
    public void saveChannelList(String code, ChannelListResult result) {
        prefs.edit().putString(KEY_CHANNEL_LIST + code, gson.toJson(result)).apply();
    }

    /** The saved channel list of a code, or null when none was saved. */
    public ChannelListResult getChannelList(String code) {
        String json = prefs.getString(KEY_CHANNEL_LIST + code, null);
        return json == null ? null : gson.fromJson(json, ChannelListResult.class);
    }
}
