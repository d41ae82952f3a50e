package util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation for the poster backgrounds: the picture shrunk by the scale (0.25: a quarter), blurred,
 * and given back at that small size (the view stretches it, which softens it further). The url keys the cache.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final int RADIUS = 8;
    private final String url;
    private final float scale;

    public BlurTransformation(String url, float scale) {
        this.url = url;
        this.scale = scale;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, Math.round(toTransform.getWidth() * scale));
        int height = Math.max(1, Math.round(toTransform.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        return ScreenshotUtil.blurBitmap(small, RADIUS);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("util.BlurTransformation" + url + scale).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && String.valueOf(url).equals(String.valueOf(((BlurTransformation) o).url))
                && scale == ((BlurTransformation) o).scale;
    }

    @Override
    public int hashCode() {
        return (String.valueOf(url) + scale).hashCode();
    }
}
