package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import qg.ToastUtil;

/** Pictures of views for the poster share: capture, blur, shrink, and save into the phone's pictures. */
public class ScreenshotUtil {

    /** The view as it is laid out, on white. */
    public static Bitmap captureView(View view) {
        return captureViewSized(view, view.getWidth(), view.getHeight());
    }

    /** The view's top left part of this size, on white. */
    public static Bitmap captureViewSized(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** The view's content as drawn, without the white ground (a poster card keeps its own corners). */
    public static Bitmap captureContent(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap captureBlurred(View view, int radius) {
        return blurBitmap(captureView(view), radius);
    }

    /** A box blur of this radius in pixels (two passes, rows then columns); 0 or less gives a copy. */
    public static Bitmap blurBitmap(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            pixels = boxPass(pixels, width, height, radius, true);
            pixels = boxPass(pixels, width, height, radius, false);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int[] boxPass(int[] in, int width, int height, int radius, boolean rows) {
        int[] out = new int[in.length];
        int lines = rows ? height : width;
        int length = rows ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[rows ? line * width + k : k * width + line];
                    a += Color.alpha(c);
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
                out[rows ? line * width + i : i * width + line] = Color.argb(a / n, r / n, g / n, b / n);
            }
        }
        return out;
    }

    /** The picture as JPEG of at most about 32 KB (what share platforms take for an image). */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > 32 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return decoded != null ? decoded : bitmap;
    }

    /** Saves the picture as a PNG into the app's pictures folder and says so. */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "poster_" + System.currentTimeMillis() + ".png");
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            ToastUtil.show("图片已保存到相册");
        } catch (IOException | RuntimeException e) {
            ToastUtil.show("保存失败");
        }
    }

    public static void saveViewAsImage(View view) {
        saveBitmap(view.getContext(), captureView(view));
    }
}
