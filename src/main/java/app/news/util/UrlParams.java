/*
 * String-only query helpers: appending a map of parameters, parsing a URL's query into a map with
 * lowercased keys, reading such a map as ints, and stripping named parameters with a regex. None
 * of them encodes or decodes, so keys and values pass through as written.
 */
package app.news.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UrlParams {
    /**
     * 给URL添加参数
     */
    public static String appendParams(String url, Map<String, Object> params) {
        // An empty map returns url unchanged; a null map or a null value throws
        // NullPointerException.
        if (params.isEmpty()) {
            return url;
        }
        StringBuffer sb = new StringBuffer();
        Set<String> set = params.keySet();
        for (String key : set) {
            sb.append(key + "=" + params.get(key).toString() + "&");
        }
        String paramsFix = sb.toString();
        // Drops the trailing &: {a=1, b=2} gives "a=1&b=2", in the map's own key order.
        paramsFix = paramsFix.substring(0, paramsFix.length() - 1);
        int i = url.indexOf("?");
        // Any ? means a query already exists: "x?y" becomes "x?y&a=1&b=2", while "x" becomes
        // "x?a=1&b=2".
        if (i >= 0) {
            url = url + "&" + paramsFix;
        } else {
            url = url + "?" + paramsFix;
        }
        return url;
    }

    /**
     * 根据key得到int类型的value
     */
    public static int getIntParam(Map<String, String> params, String key, int def) {
        if (params == null || TextUtils.isEmpty(key)) {
            return def;
        }
        // Looks up the lowercased key to match the keys parseParams stores, so mixed-case keys in
        // a hand-built map are missed.
        String value = params.get(key.toLowerCase());
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // 记录或处理转换异常
            System.err.println("Failed to parse integer for key: " + key + ", value: " + value + ", Error: " + e.getMessage());
            return def;
        }
    }


    /**
     * 获取 url 中的参数
     *
     * @param url 包含参数的URL
     * @return 参数的键值对映射
     */
    public static Map<String, String> parseParams(String url, String... keys) {
        Map<String, String> paramMap = new HashMap<>();

        // 检查是否存在查询参数
        if (TextUtils.isEmpty(url)) {
            return paramMap;
        }
        int index = url.indexOf("?");
        // A URL ending in ? has no query and yields an empty map.
        if (index == -1 || index == url.length() - 1) {
            return paramMap;
        }

        // 提取查询部分
        String queryPart = url.substring(index + 1);

        // 将有效的key放入集合中
        Set<String> validKeys = null;
        // With no keys every parameter is kept; otherwise only names whose lowercase form is
        // listed.
        if (keys != null && keys.length > 0) {
            validKeys = new HashSet<>();
            for (String key : keys) {
                if (!TextUtils.isEmpty(key)) {
                    validKeys.add(key.toLowerCase());
                }
            }
        }
        // 分割每个参数
        String[] pairs = queryPart.split("&");
        for (String pair : pairs) {
            if (TextUtils.isEmpty(pair)) continue;
            // Limit 2 keeps = inside values, so "t=a=b" gives t mapped to "a=b"; a pair without =,
            // such as "flag", is dropped.
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                String key = keyValue[0].trim().toLowerCase();
                String value = keyValue[1].trim();
                // 如果未指定筛选 keys 或 key 在筛选列表中
                if (validKeys == null || validKeys.contains(key)) {
                    // A repeated key keeps the last value.
                    paramMap.put(key, value);
                }
            }
        }
        return paramMap;
    }


    public static String removeParams(String url, String... args) {
        for (String arg : args) {
            // 正则表达式匹配参数，会移除 &param=value 或 param=value
            url = url.replaceAll("&?(?<![^?&])" + arg + "=[^&]*", "");
        }
        return url;
    }
}
