/*
 * Runs ResourceCacheWebViewClient against a TestServer. A res.media request with a "vcache" plus
 * digits query is passed through (null) the first time, while the file is fetched in the
 * background into the resource dir as name@version. Later requests for that version are answered
 * from the file even with the server stopped. A newer version replaces the older file, error
 * answers are not stored, other URLs pass through with nothing stored, and a load error leaves
 * mixed content blocked.
 */
package com.dravator.basic.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import host.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import util.CachePathUtils;

@RunWith(RobolectricTestRunner.class)
public class ResourceCacheWebViewClientTest {

    private static final String CSS = "http://res.media.example:10180/style/css/app.css";
    /**
     * This is the body the server is expected to send for app.css, compared byte for byte with the
     * cached file.
     */
    private static final String SERVED = "body { color: #222222; }\n";

    @Rule
    public TestServer server = new TestServer();

    /**
     * Polls up to 100 times at 50 ms (about 5 s) until the file has content, then returns it
     * either way, so an unfinished download fails at the next assertion.
     */
    private static File awaitCached(String name) throws InterruptedException {
        // The cache file keeps the URL's path under the resource dir, with "@" and the version
        // appended to the name.
        File file = new File(CachePathUtils.getResourceDir() + "/style/css/" + name);
        for (int i = 0; i < 100 && file.length() == 0; i++) {
            Thread.sleep(50);
        }
        return file;
    }

    @Test
    public void versionedResourceIsFetchedOnceThenServedFromTheCache() throws Exception {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // The first request is not answered from the cache; it only starts the fetch.
        assertNull(new ResourceCacheWebViewClient().shouldInterceptRequest(view, CSS + "?vcache1"));
        File v1 = awaitCached("app.css@vcache1");
        assertEquals(SERVED, new String(java.nio.file.Files.readAllBytes(v1.toPath()), StandardCharsets.UTF_8));

        // a newer version replaces the cached file
        assertNull(new ResourceCacheWebViewClient().shouldInterceptRequest(view, CSS + "?vcache2"));
        assertEquals(SERVED.length(), awaitCached("app.css@vcache2").length());
        // Storing vcache2 deletes the vcache1 file.
        assertFalse(v1.exists());

        // a version of more digits is newer still
        assertNull(new ResourceCacheWebViewClient().shouldInterceptRequest(view, CSS + "?vcache10"));
        // "vcache10" counts as newer than "vcache2", so versions are compared by number; compared
        // as text, "10" would sort before "2".
        assertEquals(SERVED.length(), awaitCached("app.css@vcache10").length());

        // once cached, the file is served without the server
        server.stop();
        WebResourceResponse cached = new ResourceCacheWebViewClient().shouldInterceptRequest(view, CSS + "?vcache10");
        assertEquals("text/css", cached.getMimeType());
        assertEquals(SERVED, new String(cached.getData().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void anErrorAnswerIsNotCached() throws Exception {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        String missing = "http://res.media.example:10180/style/css/missing.css?vcache1";
        assertNull(new ResourceCacheWebViewClient().shouldInterceptRequest(view, missing));
        File file = new File(CachePathUtils.getResourceDir() + "/style/css/missing.css@vcache1");
        // Waits up to 2 s for a file that should never appear, giving the background fetch time to
        // finish before the second call.
        for (int i = 0; i < 40 && !file.exists(); i++) {
            Thread.sleep(50);
        }
        // Still null on the second call, because the error answer was not cached.
        assertNull(new ResourceCacheWebViewClient().shouldInterceptRequest(view, missing));
    }

    @Test
    public void aLoadErrorKeepsMixedContentBlocked() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        new ResourceCacheWebViewClient().onReceivedError(view, request, null);
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
    }

    @Test
    public void otherRequestsPassThrough() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        ResourceCacheWebViewClient client = new ResourceCacheWebViewClient();
        // A request with no query, one with a non-vcache query, and one to another host all pass
        // through.
        assertNull(client.shouldInterceptRequest(view, CSS));
        assertNull(client.shouldInterceptRequest(view, CSS + "?v=1"));
        assertNull(client.shouldInterceptRequest(view, "http://other.example/style/app.css?vcache1"));
        // Passes only if the css cache dir is missing or empty, so none of these requests stored
        // anything.
        assertFalse(new File(CachePathUtils.getResourceDir() + "/style/css").exists()
                && new File(CachePathUtils.getResourceDir() + "/style/css").list().length > 0);
    }
}
