package format;

/** Counts as rows show them: up to 9999 as they are, above in units of ten thousand ("1.2万"). */
public class CountFormat {

    public static String format(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.CHINA, "%.1f万", count / 10000f);
    }
}
