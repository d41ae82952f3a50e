package app.config;

import com.dravator.basic.common.base.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The site's settings: the shipped file assets/site_config.properties (every switch off by default),
 * where a system property {@code site.<key>} set by the host (the start command, a test) takes
 * precedence.
 */
public class SiteConfig {

    private static Properties shipped;

    private static synchronized Properties shipped() {
        if (shipped == null) {
            shipped = new Properties();
            try (InputStream in = BaseApplication.instance().getAssets().open("site_config.properties")) {
                shipped.load(in);
            } catch (IOException e) {
                // no settings file: every switch keeps its default
            }
        }
        return shipped;
    }

    public static String getString(String key, String defValue) {
        String value = System.getProperty("site." + key);
        return value != null ? value : shipped().getProperty(key, defValue).trim();
    }

    public static boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key, "false"));
    }

    public static int getInt(String key) {
        return Integer.parseInt(getString(key, "0"));
    }

    /** How many top news a channel's first page moves into its top card (setting topNewsCount). */
    public static int getTopNewsCount() {
        return getInt("topNewsCount");
    }

    /** The top news card's style (setting topNewsStyle): where it sits and how it looks. */
    public static int getTopNewsStyle() {
        return getInt("topNewsStyle");
    }

    /** The child channel card's style (setting channelHeaderStyle). */
    public static int getChannelHeaderStyle() {
        return getInt("channelHeaderStyle");
    }

    /** Lists load behind a skeleton (setting skeletonLoading). */
    public static boolean isSkeletonLoading() {
        return getBoolean("skeletonLoading");
    }

    /** Video channels open their items as a vertical video list (setting verticalVideoChannel). */
    public static boolean isVerticalVideoChannel() {
        return getBoolean("verticalVideoChannel");
    }

    /** Video channels open their items as a full-screen video list (setting immersiveVideoChannel). */
    public static boolean isImmersiveVideoChannel() {
        return getBoolean("immersiveVideoChannel");
    }

    public static boolean isRegionalApp() {
        return getBoolean("regionalApp");
    }

    public static boolean isAppSiteType() {
        return getBoolean("appSiteType");
    }

    public static boolean isSmallVideoSwitchOn() {
        return getBoolean("smallVideoSwitch");
    }

    public static int getTelevisionVodDetailStyle() {
        return getInt("televisionVodDetailStyle");
    }

    public static int getRadioVodDetailStyle() {
        return getInt("radioVodDetailStyle");
    }

    public static boolean isAutoPlayVideo() {
        return getBoolean("autoPlayVideo");
    }

    public static boolean isCustomLoadingStyle() {
        return getBoolean("customLoadingStyle");
    }

    public static boolean isShowNewsCounts() {
        return getBoolean("showNewsCounts");
    }

    public static boolean isReadCountEnabled() {
        return getBoolean("readCountEnabled");
    }

    /** Corner radius (dp) of list pictures. */
    public static int getCardRadius() {
        return getInt("cardRadius");
    }

    /** Whether list rows show read counts. */
    public static boolean isShowReadCount() {
        return getBoolean("showReadCount");
    }

    /** The share sheet offers the poster row for items with a picture. */
    public static boolean isPosterShareEnabled() {
        return getBoolean("alwaysOnZ");
    }

    /** The app may hand over to other apps: a share asks first before leaving the app. */
    public static boolean isDownloadSupported() {
        return getBoolean("downloadSupported");
    }

    /** The look of the "recommend follow" card's accounts (setting dualSiteStyle): 1 draws them as cards. */
    public static int getDualSiteStyle() {
        return getInt("dualSiteStyle");
    }
}
