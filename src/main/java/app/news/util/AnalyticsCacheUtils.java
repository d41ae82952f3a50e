/*
 * Limits tracking to once per calendar day for each prefix+targetId key. The last tracked time is
 * kept as a millisecond string in the shared-preferences file "AnalyticsCacheUtils". shouldTrack
 * stores the current time and returns true when the entry is missing, "0", unparseable or not from
 * today. clearAll empties the file, so every key tracks again on its next call.
 */
package app.news.util;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

/**
 * 数据统计缓存工具类
 */
public class AnalyticsCacheUtils {

    /**
     * 清空所有缓存
     */
    public static void clearAll() {
        SPUtils.getInstance("AnalyticsCacheUtils").clear();
    }

    public static boolean shouldTrack(String prefix, String targetId) {
        // 构建缓存key
        SPUtils cache = SPUtils.getInstance("AnalyticsCacheUtils");
        // Keys are plain concatenation, so prefix "ab" with id "1" and prefix "a" with id "b1"
        // share one entry.
        String cacheKey = prefix + targetId;
        String cachedTimeStr = cache.getString(cacheKey);
        // 无缓存记录时写入当前时间
        if (cachedTimeStr == null || cachedTimeStr.isEmpty() || cachedTimeStr.equals("0")) {
            saveCurrentTime(cache, cacheKey);
            return true;
        }
        // Non-numeric text parses to 0 here, so a corrupt entry is overwritten and counted as
        // untracked.
        long msTime = parseLongSafe(cachedTimeStr);
        if (msTime == 0) {
            saveCurrentTime(cache, cacheKey);
            return true;
        }
        boolean isToday = TimeUtils.isToday(msTime);
        if (isToday) {
            return false;
        } else {
            saveCurrentTime(cache, cacheKey);
            return true;
        }
    }

    public static long parseLongSafe(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void saveCurrentTime(SPUtils cache, String key) {
        cache.put(key, "" + (new Date().getTime()));
    }
}
