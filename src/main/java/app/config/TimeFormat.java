package app.config;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The times of the server's data ("yyyy-MM-dd HH:mm:ss") as list rows show them. */
public class TimeFormat {

    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Milliseconds of a server time; 0 for none or one that does not parse. */
    public static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Month, day and time of day. */
    public static String formatTime(String time) {
        return formatTime(time, false, false);
    }

    /** withYear puts the year in front, withSeconds the seconds after; "" for no time. */
    public static String formatTime(String time, boolean withYear, boolean withSeconds) {
        long millis = parseTime(time);
        if (millis == 0) {
            return "";
        }
        return formatTime(millis, (withYear ? "yyyy-" : "") + "MM-dd HH:mm" + (withSeconds ? ":ss" : ""));
    }

    /** Month, day and time of day, withYear with the year in front; "" for no time. */
    public static String formatTime(String time, boolean withYear) {
        return formatTime(time, withYear, false);
    }

    /** The day, withTime followed by the time of day; "" for no time. */
    public static String formatDate(String time, boolean withYear, boolean withTime) {
        return withTime ? formatTime(time, withYear) : formatDate(time, withYear);
    }

    /** The day only; "" for no time. */
    public static String formatDate(String time, boolean withYear) {
        long millis = parseTime(time);
        if (millis == 0) {
            return "";
        }
        return formatTime(millis, withYear ? "yyyy-MM-dd" : "MM-dd");
    }

    /** The date the text gives in this pattern; now when the text does not fit it. */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }
}
