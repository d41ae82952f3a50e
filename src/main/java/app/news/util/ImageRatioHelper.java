package app.news.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
        String[] parts = (TextUtils.isEmpty(ratio) ? DEFAULT_RATIO : ratio).split(":");
        float heightPerWidth = Float.parseFloat(parts[1]) / Float.parseFloat(parts[0]);
        Object old = imageView.getTag(imageView.getId());
        if (old instanceof View.OnLayoutChangeListener) {
            imageView.removeOnLayoutChangeListener((View.OnLayoutChangeListener) old);
        }
        View.OnLayoutChangeListener listener = (v, l, t, r, b, ol, ot, or, ob) -> {
            int height = Math.round((r - l) * heightPerWidth);
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (r - l > 0 && params.height != height) {
                params.height = height;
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

    /** The ratio of a list pattern: 2 wide (2:1), 7 a banner (4:1), otherwise 16:9. */
    public void applyPatternRatio(Context context, ImageView imageView, int pattern) {
        applyRatio(context, imageView, pattern == 2 ? "2:1" : pattern == 7 ? "4:1" : "16:9");
    }
}
