package app.news.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

/**
 * 无障碍（Accessibility）工具类
 * 提供无障碍功能检测、内容描述设置等功能
 */
public class AccessibilityUtils {

    /**
     * 检查无障碍功能是否开启
     * @param context 上下文
     * @return 是否开启，上下文为null时返回false
     */
    public static boolean isAccessibilityEnabled(Context context) throws RuntimeException{
        // A null context gives false without querying the system service.
        if (context == null) return false;
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am.isEnabled();
    }

    /**
     * 设置View的内容描述
     * @param view 目标View
     * @param contentDesc 内容描述文本
     */
    public static void setContentDesc(View view, String contentDesc) {
        // A null view or empty text leaves the existing description untouched.
        if (view != null && !TextUtils.isEmpty(contentDesc)) {
            view.setContentDescription(contentDesc);
        }
    }

    /**
     * 主动通知无障碍服务内容变化
     * @param view 目标View
     * @param text 通知文本
     */
    public static void announce(View view, String text) {
        // Empty text is never announced.
        if (view != null && !TextUtils.isEmpty(text)) {
            view.announceForAccessibility(text);
        }
    }
}
