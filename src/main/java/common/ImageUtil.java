package common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.dravator.basic.core.R;

/** The app's own pictures: the default share thumbnail, the QR code logo, drawables by name. */
public class ImageUtil {

    public static int getDefaultShareImage(Context context) {
        return R.drawable.ic_share_default;
    }

    public static int getQrCodeRes(Context context) {
        return R.drawable.ic_share_default;
    }

    /** The drawable of this name, 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** A rounded rectangle with a 1px stroke: its fill, and its fill while pressed; corner radius in px. */
    public static Drawable createRoundDrawable(int fillColor, int strokeColor, int pressedColor, int radius) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, roundRect(pressedColor, strokeColor, radius));
        drawable.addState(new int[0], roundRect(fillColor, strokeColor, radius));
        return drawable;
    }

    private static Drawable roundRect(int fillColor, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(1, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
