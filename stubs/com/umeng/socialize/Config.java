package com.umeng.socialize;

/** Stand-in for Umeng share's global settings (the SDK is not served here): the mini program mode. */
public class Config {

    /** 0 release, 1 test, 2 preview. */
    private static int miniType = 0;

    public static void setMiniTest() {
        miniType = 1;
    }

    public static void setMiniPreView() {
        miniType = 2;
    }
}
