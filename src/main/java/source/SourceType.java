package source;

/** Where a page record's content comes from. */
public class SourceType {

    /** Content of the app's own site. */
    public static final String DEFAULT = "default";

    /** The topic or card whose item was opened last (set just before the item opens). */
    public static String currentId;

    /** The life edition's personal page of a user (the user id fills the %s). */
    public static final String MAPPS_URL_XA_LIFE_USER_DETAIL = "https://life.example/mapps/user/detail?userId=%s";
}
