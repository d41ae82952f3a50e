package com.dravator.basic.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import util.CachePathUtils;

@RunWith(RobolectricTestRunner.class)
public class ResourceCacheWebViewClientTest {

    private static final String CSS = "http://res.media.example:10180/style/css/app.css";

    private HttpServer server;
    /** Paths and queries the server was asked for; each file's body is its query. */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = ("/*" + exchange.getRequestURI().getQuery() + "*/").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("site.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("site.server");
        server.stop(0);
    }

    private static File awaitCached(String name) throws InterruptedException {
        File file = new File(CachePathUtils.getResourceDir() + "/style/css/" + name);
        for (int i = 0; i < 100 && file.length() == 0; i++) {
            Thread.sleep(50);
        }
        return file;
    }

    @Test
    public void versionedResourceIsFetchedOnceThenServedFromTheCache() throws Exception {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        assertNull(new ResourceCacheWebViewClient().shouldInterceptRequest(view, CSS + "?vcache1"));
        File v1 = awaitCached("app.css@vcache1");
        assertEquals(List.of("/style/css/app.css?vcache1"), asked);

        WebResourceResponse cached = new ResourceCacheWebViewClient().shouldInterceptRequest(view, CSS + "?vcache1");
        assertEquals("text/css", cached.getMimeType());
        assertEquals("/*vcache1*/", new String(cached.getData().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(1, asked.size());

        // a newer version replaces the cached file
        assertNull(new ResourceCacheWebViewClient().shouldInterceptRequest(view, CSS + "?vcache2"));
        assertEquals(11, awaitCached("app.css@vcache2").length());
        assertFalse(v1.exists());
    }

    @Test
    public void otherRequestsPassThrough() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        ResourceCacheWebViewClient client = new ResourceCacheWebViewClient();
        assertNull(client.shouldInterceptRequest(view, CSS));
        assertNull(client.shouldInterceptRequest(view, CSS + "?v=1"));
        assertNull(client.shouldInterceptRequest(view, "http://other.example/style/app.css?vcache1"));
        assertEquals(List.of(), asked);
    }
}
