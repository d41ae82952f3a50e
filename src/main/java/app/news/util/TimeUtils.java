package app.news.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats times for records. */
public class TimeUtils {

    /** The time (milliseconds since the epoch) in the pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
