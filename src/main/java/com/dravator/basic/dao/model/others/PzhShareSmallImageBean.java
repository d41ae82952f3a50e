/*
 * Mutable holder for one Bitmap; the bitmap is neither copied nor recycled here, so its owner
 * manages its memory.
 */
package com.dravator.basic.dao.model.others;

import android.graphics.Bitmap;

/** A small share picture. */
public class PzhShareSmallImageBean {

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
