package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * Stand-in for Tencent X5's web view client (the SDK is not served here), over Android's
 * {@link android.webkit.WebViewClient}: Android's request interception is handed to the X5-shaped
 * {@link #shouldInterceptRequest(WebView, String)}. The X5-shaped error callbacks are the base
 * methods that overrides call; Android's errors are not handed on to them.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    @Override
    public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
        return view instanceof WebView ? shouldInterceptRequest((WebView) view, url) : null;
    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
