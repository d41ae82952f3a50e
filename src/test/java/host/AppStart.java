/*
 * Starts the app under Robolectric against an in-process replacement server and prints or pictures
 * the first screen it settles on. All settings are written as "site." system properties before any
 * activity is built, so the app reads them when it starts. The first screen is chosen from
 * start.target: a leading slash means an ARouter path, other text an activity class name, and no
 * text the launcher activity. The main looper is then idled so answers posted from io threads are
 * drawn before the view tree is walked by print.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.NewsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's start command (README): it starts the replacement server (stubs/server) and points the setting
 * "server" at it; Robolectric starts the app from its manifest (the Application, then
 * the launcher activity, or the route or activity class named by -Dstart.target; -Dstart.site=key=value,...
 * sets site settings), runs the main looper
 * until the screen settles and prints the visible view tree; with native graphics it also writes
 * target/screen.png. Run by exec:exec@start, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("site.server", NewsServer.start().getAddress());
        // Parsed after the server address is set, so a start.site entry "server=..." overrides it.
        // An empty property yields one empty entry, which has no "=" and is skipped.
        for (String setting : System.getProperty("start.site", "").split(",")) {
            // The limit of 2 keeps later "=" in the value: "a=b=c" sets site.a to "b=c".
            String[] pair = setting.split("=", 2);
            if (pair.length == 2) {
                System.setProperty("site." + pair[0].trim(), pair[1].trim());
            }
        }
        String target = System.getProperty("start.target", "").trim();
        Intent intent;
        if (target.startsWith("/")) {
            // Navigating through the Application does not launch anything under Robolectric; the
            // started intent is recorded and read back on the next line.
            ARouter.getInstance().build(target).navigation(app);
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                throw new IllegalStateException("no activity registered for route " + target);
            }
        } else if (!target.isEmpty()) {
            // Any other text is taken as a class name inside the app's own package.
            intent = new Intent().setClassName(app, target);
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        ComponentName component = intent.getComponent();
        // The cast cannot be checked because the class comes from the intent's component name at
        // run time.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        // setup() drives the activity through create, start, resume and visible, so its views are
        // attached before the looper is idled.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Twenty rounds of idle plus 50 ms give background work about one second to post results
        // to the main looper; idle runs only what is already queued.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + type.getName());
        print(root, "");
        // The picture is optional: the view tree is already printed. Without native graphics, or
        // with a zero-sized root that makes createBitmap throw, the error is printed instead.
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: target/screen.png");
        } catch (RuntimeException | LinkageError e) {
            System.out.println("no picture: " + e);
        }
    }

    /**
     * Depth first, two more spaces per level; a view that is not VISIBLE is skipped together with
     * its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // An id with no resource entry throws NotFoundException, so the raw number is
                // printed instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        // Only non-empty text is quoted, so empty text views print just their class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
