package util;

/** Channel codes that stand for a media category: "media_" followed by the category's id. */
public class CommonUtils {

    private static final String MEDIA_CATEGORY_PREFIX = "media_";

    /** Whether the code names a media category; false for null. */
    public static boolean isMediaCategoryId(String code) {
        return code != null && code.startsWith(MEDIA_CATEGORY_PREFIX);
    }

    /** The media category's id in the code. */
    public static String stripMediaCategoryPrefix(String code) {
        return code.substring(MEDIA_CATEGORY_PREFIX.length());
    }
}
