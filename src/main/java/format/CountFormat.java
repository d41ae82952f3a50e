package format;

import android.text.TextUtils;

/** Counts as rows show them: up to 9999 as they are, above in units of ten thousand ("1.2万"). */
public class CountFormat {

    public static String format(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.CHINA, "%.1f万", count / 10000f);
    }

    /** True for null, empty and blank text, and for the text "null" that some answers carry. */
    public static boolean isEmptyText(String text) {
        return TextUtils.isEmpty(text) || text.trim().isEmpty() || "null".equals(text);
    }

    /** A count given as text, formatted as format(long); other text is given back as it is. */
    public static String format(String text) {
        try {
            return format(Long.parseLong(text));
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
