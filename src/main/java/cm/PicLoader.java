/*
 * Each call to with makes a new builder that holds a context, a placeholder resource and a URL
 * until into hands them to Glide. into must come last, because only it starts the load. Each
 * setter returns the same builder.
 */
package cm;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a picture with Glide: {@code PicLoader.with(ctx).placeholder(res).load(url).into(view)}. */
public class PicLoader {

    private final Context context;
    private int placeholder;
    private String url;

    private PicLoader(Context context) {
        this.context = context;
    }

    public static PicLoader with(Context context) {
        return new PicLoader(context);
    }

    /** Shown while loading and when the picture fails. */
    public PicLoader placeholder(int res) {
        this.placeholder = res;
        return this;
    }

    public PicLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView imageView) {
        // If placeholder was never set, it stays 0. The same value is passed as both the
        // placeholder and the error picture.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
