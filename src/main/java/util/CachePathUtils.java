package util;

import com.dravator.basic.common.base.BaseApplication;

import java.io.File;

/**
 * Where the web view's resource cache lives: the cached CSS/JS files, and the folder a download is
 * written to before it joins them.
 */
public class CachePathUtils {

    public static String getResourceDir() {
        return BaseApplication.instance().getFilesDir() + File.separator + "resource";
    }

    public static String getDownloadDir() {
        return BaseApplication.instance().getCacheDir() + File.separator + "download";
    }
}
