/*
 * Sets an image view's picture from a drawable resource id through setImageResource.
 */
package ls;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/** Image view helpers. */
public class ImageViewExt {

    public static void loadDrawable(ImageView view, @DrawableRes int drawableRes) {
        view.setImageResource(drawableRes);
    }
}
