package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import qg.AppContextHolder;

/** The application's manifest meta-data (the share platforms' keys: QQ_APPID, WECHAT_APPID, WEIBO_APPKEY). */
public class MetaDataUtil {

    /** The value, or null when the manifest has no such entry. */
    public static String getMetaData(String key) {
        Context context = AppContextHolder.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
