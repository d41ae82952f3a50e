package host;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.NewsServer;

import static org.robolectric.Shadows.shadowOf;

/** The replacement server for a test: started in-process, the app pointed at it, stopped after. */
public class TestServer extends ExternalResource {

    private NewsServer server;

    @Override
    protected void before() throws IOException {
        server = NewsServer.start();
        System.setProperty("site.server", server.getAddress());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("site.server");
    }

    /** Stops the server while the app still points at it, so requests fail. */
    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: answers come from io threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
