package com.igexin.sdk;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for Getui push's manager (the SDK is not served here): the client id is the device's Android id. */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
