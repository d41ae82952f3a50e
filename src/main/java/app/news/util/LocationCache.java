package app.news.util;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.bean.AddressInfo;
import com.google.gson.Gson;

/** The last located address, kept across starts, and the channel page that is in front. */
public class LocationCache {

    private static final LocationCache INSTANCE = new LocationCache();

    private String pageInFront;

    public static LocationCache getInstance() {
        return INSTANCE;
    }

    /** A page (by its channel name) came to the front or left it. */
    public void updatePageState(String pageName, boolean inFront) {
        if (inFront) {
            pageInFront = pageName;
        } else if (TextUtils.equals(pageInFront, pageName)) {
            pageInFront = null;
        }
    }

    public static void saveAddressInfo(AddressInfo addressInfo) {
        BaseApplication.instance().getSharedPreferences("location_cache", Context.MODE_PRIVATE).edit()
                .putString("address_info", new Gson().toJson(addressInfo)).apply();
    }
}
