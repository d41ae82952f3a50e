package app.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

/**
 * Loads pictures into image views with Glide. Type 3 crops to a circle; the other types load as they are.
 */
public class ImageLoader {

    public static final int TYPE_CIRCLE = 3;

    public static void loadImage(int type, Context context, ImageView imageView, String url) {
        loadImage(type, context, imageView, url, 0, null, 0, 0);
    }

    public static void loadImage(int type, Context context, ImageView imageView, String url, int placeholderRes,
                                 int errorRes) {
        loadImage(type, context, imageView, url, 0, null, placeholderRes, errorRes);
    }

    /** radius in dp (0 for square corners); placeholder and error 0 for none. */
    public static void loadImage(int type, Context context, ImageView imageView, String url, float radius,
                                 RequestListener<Drawable> listener, int placeholderRes, int errorRes) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url)
                .placeholder(placeholderRes)
                .error(errorRes)
                .listener(listener);
        if (type == TYPE_CIRCLE) {
            request = request.transform(new CircleCrop());
        } else if (radius > 0) {
            request = request.transform(new RoundedCorners(SizeUtils.dp2px(radius)));
        }
        request.into(imageView);
    }

    /** A picture shipped in the app's assets, by file name. */
    public static void loadAsset(ImageView imageView, String assetName) {
        Glide.with(imageView.getContext()).load("file:///android_asset/" + assetName).into(imageView);
    }
}
