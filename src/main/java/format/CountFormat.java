package format;

/** Counts as rows show them: up to 9999 as they are, above in units of ten thousand ("1.2万"). */
public class CountFormat {

    public static String format(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.CHINA, "%.1f万", count / 10000f);
    }

    /** A count given as text, formatted as above; other text is returned as it is. */
    public static String format(String text) {
        try {
            return format(Long.parseLong(text));
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
