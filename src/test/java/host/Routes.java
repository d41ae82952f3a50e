package host;

import android.app.Activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

/** Test help for ARouter, whose static state outlives one test's Application in Robolectric's sandbox. */
public final class Routes {

    private Routes() {
    }

    /** Points ARouter's default context at this test's Application (it keeps the first one it saw). */
    public static void useThisApplication() throws ReflectiveOperationException {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Lets paths whose screens are not in the build yet lead to a plain activity, so their intents can be read. */
    public static void toPlainActivity(String group, String... paths) {
        ARouter.getInstance().addRouteGroup(atlas -> {
            for (String path : paths) {
                atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path.toLowerCase(), group,
                        null, -1, Integer.MIN_VALUE));
            }
        });
    }
}
