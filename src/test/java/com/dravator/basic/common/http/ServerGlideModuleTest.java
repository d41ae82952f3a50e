/*
 * Loads an image URL with an arbitrary host through ImageLoader into an ImageView inside a real
 * activity. The test expects the 320-pixel-wide bitmap served by the TestServer rule, which shows
 * that the request went to that server instead of the host in the URL.
 */
package com.dravator.basic.common.http;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.ImageLoader;
import host.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ServerGlideModuleTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void aPictureOfAnyHostIsFetchedFromTheConfiguredServer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        ImageLoader.loadImage(0, activity, view, "http://img.host.example/img/n001.png");
        // The image loads asynchronously, so the test waits until the view holds a BitmapDrawable
        // before reading its width.
        TestServer.await(() -> view.getDrawable() instanceof BitmapDrawable);
        assertEquals(320, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
