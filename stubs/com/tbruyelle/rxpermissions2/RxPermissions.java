package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

/**
 * Stand-in for RxPermissions (the library is not served here; the code hands it a plain Activity).
 * Plain: it shows the user no request; {@link #request} answers whether the app already holds every
 * permission asked for (under Robolectric, the permissions a test granted), {@link #requestEach} answers
 * each permission on its own.
 */
public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(permission -> new Permission(permission,
                ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED));
    }
}
