package common;

import android.content.Context;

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
}
