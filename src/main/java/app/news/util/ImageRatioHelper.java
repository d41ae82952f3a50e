/*
 * applyRatio turns a "w:h" ratio into a height-per-width factor and installs one layout-change
 * listener on the view. The listener sets the height from each new width. The listener is stored
 * in the view's tag under the view's own id, so a later call replaces it instead of adding
 * another. applyRatios and applyPatternRatio only choose the ratio for applyRatio. loadImages
 * preloads up to two addresses through Glide and counts them down to a single callback.
 */
package app.news.util;

import app.config.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps a picture's height at a width:height ratio ("16:9"): the height follows each layout of the width.
 */
public class ImageRatioHelper {

    /** The ratio of list pictures when the theme names none. */
    public static final String DEFAULT_RATIO = "4:3";

    private static final ImageRatioHelper INSTANCE = new ImageRatioHelper();

    public static ImageRatioHelper getInstance() {
        return INSTANCE;
    }

    public void applyRatio(Context context, ImageView imageView, String ratio) {
        // A null or empty ratio means "4:3". A ratio without ':' throws
        // ArrayIndexOutOfBoundsException, and a part that is not a number throws
        // NumberFormatException.
        String[] parts = (TextUtils.isEmpty(ratio) ? DEFAULT_RATIO : ratio).split(":");
        float heightPerWidth = Float.parseFloat(parts[1]) / Float.parseFloat(parts[0]);
        // A listener left by an earlier call on this view, such as a recycled row, is removed
        // here, so only the newest ratio applies.
        Object old = imageView.getTag(imageView.getId());
        if (old instanceof View.OnLayoutChangeListener) {
            imageView.removeOnLayoutChangeListener((View.OnLayoutChangeListener) old);
        }
        View.OnLayoutChangeListener listener = (v, l, t, r, b, ol, ot, or, ob) -> {
            // For example, a width of 320 px at "16:9" gives 320 × 9 / 16 = 180 px.
            int height = Math.round((r - l) * heightPerWidth);
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // A zero width means the view has no width yet. When the height already matches,
            // nothing is changed, which also ends the loop once the new layout calls the listener
            // again.
            if (r - l > 0 && params.height != height) {
                params.height = height;
                // The layout request is posted, so it runs after the layout pass that called this
                // listener.
                v.post(v::requestLayout);
            }
        };
        imageView.setTag(imageView.getId(), listener);
        imageView.addOnLayoutChangeListener(listener);
    }

    public void applyRatios(Context context, ImageView first, ImageView second, ImageView third, String ratio) {
        applyRatio(context, first, ratio);
        applyRatio(context, second, ratio);
        applyRatio(context, third, ratio);
    }

    /** A drawable resource (animated ones too) through Glide; radius in dp, negative for square corners. */
    public static void loadDrawable(Context context, ImageView imageView, int drawableRes, int radius) {
        // A negative radius is passed on as 0.
        ImageLoader.loadImage(1, context, imageView, null, Math.max(radius, 0), null, drawableRes, drawableRes);
    }

    /** The ratio of a list pattern: 2 wide (2:1), 7 a banner (4:1), otherwise 16:9. */
    public void applyPatternRatio(Context context, ImageView imageView, int pattern) {
        applyRatio(context, imageView, pattern == 2 ? "2:1" : pattern == 7 ? "4:1" : "16:9");
    }

    /**
     * Loads the cover and the poster into Glide's cache, then runs onDone on the main thread (once, after both
     * have loaded or failed; at once when there is neither).
     */
    public static void loadImages(Activity activity, String coverImg, String sharePoster, Runnable onDone) {
        Handler main = new Handler(Looper.getMainLooper());
        String[] urls = {coverImg, sharePoster};
        // Both addresses are counted before any load starts. A load that finishes at once then
        // cannot bring the count to zero while the other is still unstarted.
        AtomicInteger pending = new AtomicInteger();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                pending.incrementAndGet();
            }
        }
        if (pending.get() == 0) {
            // Even with no address, onDone is posted rather than run here, so it always runs later
            // on the main thread.
            main.post(onDone);
            return;
        }
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                            boolean isFirstResource) {
                    done();
                    // Returning false leaves Glide's own handling of the result unchanged.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    done();
                    return false;
                }

                private void done() {
                    // Only the callback that brings the count to zero posts onDone, so it runs
                    // once. For example, two addresses start at 2, the first result leaves 1, and
                    // the second leaves 0 and posts onDone.
                    if (pending.decrementAndGet() == 0) {
                        main.post(onDone);
                    }
                }
            }).preload();
        }
    }
}
