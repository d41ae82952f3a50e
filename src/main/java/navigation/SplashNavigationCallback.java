package navigation;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/** After a restart through the splash screen has opened it, closes the screen that asked for it. */
public class SplashNavigationCallback implements NavigationCallback {

    private final Context context;

    public SplashNavigationCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
