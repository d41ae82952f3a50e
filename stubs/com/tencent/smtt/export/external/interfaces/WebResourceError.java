package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for Tencent X5's resource error type (the SDK is not served here); the code only names
 * it.
 */
public abstract class WebResourceError {
}
