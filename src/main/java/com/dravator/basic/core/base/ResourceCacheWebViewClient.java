/*
 * Serves versioned CSS and JS from the app's resource cache to the SDK WebView and refreshes that
 * cache from the network. The constructor walks the resource directory once into cachedFilePaths.
 * shouldInterceptRequest matches query-versioned requests on the resource host against those
 * paths, returning the cached file when its version is not older, or starting a download through
 * cacheResource and downloadFile. Downloads are written to the download directory and then copied
 * into the resource directory, with the version after "@" in the file name. Downloads do not add
 * to cachedFilePaths, so new files are seen on the next construction.
 */
package com.dravator.basic.core.base;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import util.CachePathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * A {@link WebViewClient} that intercepts requests to load local resource files.
 */
public class ResourceCacheWebViewClient extends WebViewClient {
    /**
     * Absolute paths of every file under the resource directory at construction time. Lookups scan
     * this list in order and stop at the first path that contains the requested resource path.
     */
    public List<String> cachedFilePaths = new ArrayList<>();

    public ResourceCacheWebViewClient() {
        collectCachedFiles(CachePathUtils.getResourceDir());
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // 1: never allow mixed content
        view.getSettings().setMixedContentMode(1);
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Only URLs with a query under the resource host prefix are considered; all others fall
        // through to the default handling.
        if (!TextUtils.isEmpty(url) && url.contains("?") && url.startsWith("http://res.media.example:10180/")) {
            // version is everything after the last "?", for example "vcache3" for
            // ".../css/app.css?vcache3"; only queries starting with "vcache" are cached.
            String version = url.substring(url.lastIndexOf("?") + 1);
            if (!TextUtils.isEmpty(version) && version.startsWith("vcache")) { // css,js资源文件
                String tailUrl;
                // Stripping the scheme leaves host:port first, so the first "/" in tailUrl marks
                // where the resource path begins.
                if (url.contains("http://") || url.contains("https://")) {
                    tailUrl = url.replace("http://", "").replace("https://", "");
                } else {
                    tailUrl = url;
                }
                if (tailUrl.contains("/")) {
                    String keyName = tailUrl.substring(tailUrl.indexOf("/"), tailUrl.lastIndexOf("?")); // /style/superscore/css/app.css
                    // If no cached path contains keyName, the file is queued for download and this
                    // request still loads normally from the network.
                    for (int i = 0; ; i++) {
                        if (i >= cachedFilePaths.size()) { //不存在，缓存该文件
                            cacheResource(url, keyName, tailUrl);
                            break;
                        }
                        String fileName = cachedFilePaths.get(i);
                        if (fileName.contains(keyName)) { //存在，比较版本
                            // A cached name keeps its version after the last "@", as written by
                            // cacheResource. A match with no "@" or an empty version ends the loop
                            // without a download and uses the default load.
                            if (fileName.contains("@")) {
                                String fileKey = fileName.substring(fileName.lastIndexOf("@") + 1);
                                if (!TextUtils.isEmpty(fileKey) && !TextUtils.isEmpty(version)) {
                                    // Versions compare by length first, then character by
                                    // character. So "vcache10" beats "vcache9" (8 characters
                                    // against 7), and "vcache12" beats "vcache11".
                                    if (version.length() != fileKey.length() ? version.length() > fileKey.length() : version.compareTo(fileKey) > 0) { // url后面的版本号大(位数多者大),使用新文件，同时将旧文件删除
                                        // The older file is deleted before the new download is
                                        // queued; this request itself gets the default network
                                        // response.
                                        File oldFile = new File(fileName);
                                        if (oldFile.exists()) {
                                            oldFile.delete();
                                        }
                                        cacheResource(url, keyName, tailUrl); //缓存新文件

                                    } else { //使用旧文件
                                        try {
                                            String mimeType;
                                            // The MIME type is chosen by suffix: names ending in
                                            // "js" are served as JavaScript, and anything else as
                                            // CSS.
                                            if (keyName.endsWith("js")) {
                                                mimeType = "application/x-javascript";
                                            } else {
                                                mimeType = "text/css";
                                            }

                                            File file = new File(fileName);
                                            if (file.exists()) {
                                                // The open FileInputStream is handed to the response
                                                // for the WebView to read and is not closed here.
                                                return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(file));
                                            }

                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // If the cached file has disappeared or cannot be opened,
                                        // the request falls back to the default load.
                                        return super.shouldInterceptRequest(view, url);
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * Runs asynchronously: enqueue returns at once and the callbacks run on OkHttp's threads. The
     * request goes through RetrofitManager.redirect, the body is written to
     * downloadFilePath/fileName, and it is then copied to resourceDir/resourceFilePath/fileName.
     * An empty url does nothing.
     */
    public final void downloadFile(String url, String fileName, String downloadFilePath, String resourceFilePath) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .build();
        OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象
        Call call = client.newCall(RetrofitManager.redirect(request));//创建一个Call
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                File file = new File(downloadFilePath + File.separator + fileName);
                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink bufferedSink = null;
                try {
                    // Non-2xx responses throw into the catch below, which deletes the temporary
                    // file.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    //设置存储路径与文件名
                    File file = new File(downloadFilePath + File.separator + fileName);
                    // Both branches end with an empty file whose parent directories exist; an
                    // existing file is deleted and created again.
                    if (!file.exists()) {
                        File fileParent = file.getParentFile();
                        if (!fileParent.exists()) {
                            fileParent.mkdirs();
                        }
                        file.createNewFile();
                    } else {
                        file.delete();
                        File fileParent = file.getParentFile();
                        if (!fileParent.exists()) {
                            fileParent.mkdirs();
                        }
                        file.createNewFile();
                    }
                    // writeAll drains the whole body into the temporary file, and the close
                    // flushes it before the copy reads it back. The finally block closes the sink
                    // again if an exception interrupts this.
                    bufferedSink = Okio.buffer(Okio.sink(file));
                    bufferedSink.writeAll(response.body().source());
                    bufferedSink.close();
                    if (file.exists()) {
                        FileInputStream fis = new FileInputStream(file);
                        // The copy keeps the temporary file's name, so the version suffix after
                        // "@" survives into the resource directory.
                        File copyFile = new File(CachePathUtils.getResourceDir() + File.separator + resourceFilePath + File.separator + file.getName());
                        if (!copyFile.exists()) {
                            File fileParent = copyFile.getParentFile();
                            if (!fileParent.exists()) {
                                fileParent.mkdirs();
                            }
                            copyFile.createNewFile();
                        }
                        FileOutputStream fos = new FileOutputStream(copyFile);
                        byte[] buf = new byte[1024];
                        int len = 0;
                        //循环读取流
                        while ((len = fis.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        //关闭流
                        fos.close();
                        fis.close();
                        // Deleting the temporary file leaves the downloaded resource only in the
                        // resource directory.
                        file.delete();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure during the write or copy removes the temporary file.
                    File file = new File(downloadFilePath + File.separator + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                } finally {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                }
            }
        });
    }

    /**
     * Recursively adds every regular file under rootPath. A rootPath that is itself a file is
     * added directly, a missing path is created as a directory with nothing added, and an empty
     * directory adds nothing.
     */
    public void collectCachedFiles(String rootPath) {

        File file = new File(rootPath);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] subFiles = file.listFiles();
                if (subFiles != null && subFiles.length > 0) {
                    for (int i = 0; i < subFiles.length; i++) {
                        if (subFiles[i].isDirectory()) {
                            collectCachedFiles(subFiles[i].getPath());
                        } else {
                            cachedFilePaths.add(subFiles[i].getAbsolutePath());
                        }
                    }
                }
            } else {
                cachedFilePaths.add(file.getAbsolutePath());
            }
        } else {
            file.mkdirs();
        }
    }

    /**
     * Example: url ".../style/a/app.css?vcache3", resourceName "/style/a/app.css" and tailUrl
     * "host:port/style/a/app.css?vcache3". These give cachePath "/style/a" and name
     * "app.css@vcache3", downloaded under getDownloadDir() + "/style/a" and copied under the
     * resource directory at "/style/a".
     */
    public final void cacheResource(String url, String resourceName, String tailUrl) {
        String cachePath = "";
        if (!TextUtils.isEmpty(resourceName)) {
            cachePath = resourceName;
            if (resourceName.contains("/")) {
                cachePath = resourceName.substring(0, resourceName.lastIndexOf("/"));
            }
        }
        String name = tailUrl.substring(tailUrl.lastIndexOf("/") + 1);
        if (!TextUtils.isEmpty(name)) {
            // Replacing "?" with "@" keeps the version in the file name, and
            // shouldInterceptRequest reads it back after the last "@".
            if (name.contains("?")) {
                name = name.replace("?", "@");
            }
        }
        downloadFile(url, name, CachePathUtils.getDownloadDir() + cachePath, cachePath);
    }

}
