package com.dravator.basic.dao.appConfig;

import android.content.Context;
import android.app.Activity;
import android.graphics.Color;

import app.config.SiteConfig;

/** The app's theme, read from the site settings (SiteConfig). */
public class AppThemeInstance {

    private static final AppThemeInstance INSTANCE = new AppThemeInstance();

    private final ThemeConfig themeConfig = new ThemeConfig();

    public static AppThemeInstance getInstance() {
        return INSTANCE;
    }

    /** The colour of texts styled like the search bar (titles over dark video covers). */
    public int getSearchTextColor() {
        return Color.parseColor(SiteConfig.getString("searchTextColor", "#222222"));
    }

    /** The theme colour (setting themeColor, #RRGGBB). */
    public int getThemeColor() {
        return Color.parseColor(SiteConfig.getString("themeColor", "#D81E06"));
    }

    /** The theme kind (setting themeType): 1 for the dark-backed variant, 0 otherwise. */
    public int getThemeType() {
        return SiteConfig.getInt("themeType");
    }

    /** Whether the site uses the blue theme (setting blueTheme) instead of the red one. */
    public boolean isBlueTheme() {
        return SiteConfig.getBoolean("blueTheme");
    }

    /** How banner pages look (setting bannerStyle). */
    public int getBannerStyle() {
        return SiteConfig.getInt("bannerStyle");
    }

    /** The list style type of the theme (setting styleType). */
    public int getStyleType() {
        return SiteConfig.getInt("styleType");
    }

    /** Video channels open their items as a full-screen video list (setting immersiveVideoTheme). */
    public boolean isImmersiveVideoTheme() {
        return SiteConfig.getBoolean("immersiveVideoTheme");
    }

    /** The banner binds its page again on every page change (setting listenBannerPageChange). */
    public boolean isListenBannerPageChange() {
        return SiteConfig.getBoolean("listenBannerPageChange");
    }

    /** A channel's child channels give way to the scan entry (setting showScanEntry). */
    public boolean isShowScanEntry(Activity activity) {
        return SiteConfig.getBoolean("showScanEntry");
    }

    public ThemeConfig getThemeConfig() {
        return themeConfig;
    }

    /** How news lists look. */
    public static class ThemeConfig {

        /** The list style (setting listStyle): 2 draws rows as cards. */
        public int getListStyle() {
            return SiteConfig.getInt("listStyle");
        }

        /** The width:height ratio of list pictures (setting listviewRatio, e.g. "4:3"); "" for the default. */
        public String getListviewRatio() {
            return SiteConfig.getString("listviewRatio", "");
        }
    }

    public String getDefaultShareSummary() {
        return SiteConfig.getString("defaultShareSummary", "");
    }

    public String getDefaultSharePic() {
        return SiteConfig.getString("defaultSharePic", "");
    }

    public String getShareAppId() {
        return SiteConfig.getString("shareAppId", "");
    }

    /** Whether the theme leaves out recommendations, e.g. the subscribe list's "recommend follow" card (setting hideRecommend). */
    public boolean isRecommendHidden(Context context) {
        return SiteConfig.getBoolean("hideRecommend");
    }
}
