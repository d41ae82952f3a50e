package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Stand-in for Umeng share's image media (the SDK is not served here): a bitmap, a resource or a web address. */
public class UMImage {

    private final Bitmap bitmap;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The image as a bitmap; null for a web address, which the stand-in never fetches. */
    public Bitmap asBitmap() {
        return bitmap;
    }
}
