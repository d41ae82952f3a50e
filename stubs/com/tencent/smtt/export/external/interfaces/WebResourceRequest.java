package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for Tencent X5's resource request type (the SDK is not served here); the code only
 * names it.
 */
public interface WebResourceRequest {
}
