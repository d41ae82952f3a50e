/*
 * Feeds accelerometer readings to OrientationHelper on a Robolectric activity and checks both the
 * orientation it requests and its reported state. The system auto-rotate setting gates the helper.
 * With it on, gravity along x asks for landscape or reverse landscape, and gravity along y asks
 * for portrait. releaseForcedOrientation then forces portrait, after which landscape readings are
 * held back until an upright one arrives.
 */
package app.news.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class OrientationHelperTest {

    private Activity activity;
    private Sensor accelerometer;

    @Before
    public void device() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added to the sensor manager's shadow before any helper is built, so
        // the helper has a sensor to listen to.
        shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
    }

    /** Gravity along the device's x or y axis: the listener reads 0 (upright), 90 or 270 degrees. */
    private void tilt(float x, float y) {
        shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[]{x, y, 0f}).build());
    }

    private void autoRotate(int on) {
        // Writes the system auto-rotate setting, 1 for on and 0 for off, which the helper is
        // expected to follow.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, on);
    }

    @Test
    public void followsTheRotationAndForcesPortraitOnRelease() {
        autoRotate(1);
        OrientationHelper helper = new OrientationHelper(activity);
        // The state starts at 0 before any reading.
        assertEquals(0, helper.getOrientationState());

        tilt(9.8f, 0f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // State 1 accompanies the landscape request.
        assertEquals(1, helper.getOrientationState());
        tilt(-9.8f, 0f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
        tilt(0f, 9.8f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        tilt(9.8f, 0f);
        // Called while in landscape, it returns 500, requests portrait and drops the state to 0;
        // the second call at the end returns 0.
        assertEquals(500, helper.releaseForcedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(0, helper.getOrientationState());
        // forced: a landscape reading is ignored until the device has been upright
        tilt(-9.8f, 0f);
        assertEquals(0, helper.getOrientationState());
        assertEquals(0, helper.releaseForcedOrientation());
    }

    @Test
    public void ignoresTheSensorWhileSystemAutoRotateIsOff() {
        autoRotate(0);
        OrientationHelper helper = new OrientationHelper(activity);
        tilt(9.8f, 0f);
        assertEquals(0, helper.getOrientationState());
        // With auto-rotate off the tilt requests nothing, so the activity keeps UNSPECIFIED.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }
}
