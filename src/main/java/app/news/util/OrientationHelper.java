/*
 * Drives screen rotation for an activity by reading the orientation sensor and calling
 * setRequestedOrientation itself, instead of letting the system rotate. orientationState records
 * the current layout: 0 for portrait, 1 for landscape and 2 for reverse landscape. The constructor
 * seeds this state from the display rotation and then starts the sensor listener. The listener
 * maps the sensor angle to one of three bands taken from OrientationOption and switches the
 * activity when the band differs from the state. releaseForcedOrientation forces portrait and sets
 * a flag that makes the listener ignore other bands until the device is actually held upright.
 */
package app.news.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.utils.OrientationOption;

import java.lang.ref.WeakReference;

/**
 * 此处是通过Activity 的 setRequestedOrientation 方式解决转屏问题的。
 */
public class OrientationHelper {

    private static final String TAG = "e1";

    /**
     * Records the last orientation chosen by this helper; the activity itself is changed through
     * applyRequestedOrientation.
     */
    private int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private int orientationState = 0;
    private boolean forcedOrientation = false;
    private boolean landscapeLocked = false;
    private boolean autoRotate = true;
    private boolean rotationEnabled = true;
    private boolean pendingReverse = false;
    private boolean fullscreenLocked = false;

    private OrientationEventListener orientationListener;
    private OrientationOption option;
    /**
     * The activity is held weakly so the helper does not keep it alive; every use returns early
     * once it has been collected.
     */
    private WeakReference<Activity> activityRef;

    public OrientationHelper(Activity activity) {
        this(activity, null);
    }

    private boolean sensorLocked;

    /**
     * A null option falls back to a default OrientationOption for the angle bands. Orientation is
     * initialised before the listener starts, so the first sensor reading is compared with the
     * real display state.
     */
    public OrientationHelper(Activity context, OrientationOption option) {
        activityRef = new WeakReference<>(context);
        if (option == null) {
            this.option = new OrientationOption();
        } else {
            this.option = option;
        }
        initOrientation(context);
        startListening();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public int releaseForcedOrientation() {
        if (orientationState > 0) {
            forcedOrientation = true;
            applyRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            orientationState = 0;
            sensorLocked = false;
            return 500;
        }
        return 0;
    }

    public int getOrientationState() {
        return orientationState;
    }

    public void startListening() {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        final Context aContext = activity.getApplicationContext();
        // Built on the application context so the long-lived listener does not reference the
        // activity.
        orientationListener = new OrientationEventListener(aContext) {

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onOrientationChanged(int rotation) {
                // Reads the system auto-rotate setting on every sensor event, so a change in
                // settings applies at once.
                boolean autoRotateOn = Settings.System.getInt(aContext.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
                // Ignore sensor changes while system auto-rotate is off, unless a locked fullscreen is rotated
                if (!autoRotateOn && rotationEnabled && !(fullscreenLocked && getOrientationState() != 0)) {
                    return;
                }

                if (pendingReverse) {
                    return;
                }

                // Portrait band: angles from 0 up to the portrait start, or at or above the
                // portrait end, which wraps around 0 degrees.
                if ((rotation >= 0 && rotation <= option.getNormalPortraitAngleStart())
                        || (rotation >= option.getNormalPortraitAngleEnd())) {
                    // While forced, a portrait reading only clears the flag if the state is
                    // already portrait or landscape is locked. Otherwise the event is ignored,
                    // which keeps a forced layout from being undone straight away.
                    if (isForcedOrientation()) {
                        if ((getOrientationState() <= 0) || isLandscapeLocked()) {
                            setSensorLocked(true);
                            setForcedOrientation(false);
                            setOrientationState(0);
                        } else {
                            return;
                        }
                    } else {
                        if (getOrientationState() > 0) {
                            // With fullscreen locked the layout stays landscape, but the forced
                            // flag is still cleared so later readings are handled normally.
                            if (!fullscreenLocked) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                applyOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                setOrientationState(0);
                            }
                            setForcedOrientation(false);
                        }
                    }
                } else if ((rotation >= option.getNormalLandAngleStart()
                        && rotation <= option.getNormalLandAngleEnd())) {
                    if (isForcedOrientation()) {
                        // While forced, a landscape reading is accepted only if the state is
                        // already 1 or the sensor was locked by an earlier portrait reading.
                        if (getOrientationState() == 1 || isSensorLocked()) {
                            setLandscapeLocked(true);
                            setForcedOrientation(false);
                            setOrientationState(1);
                        } else {
                            return;
                        }
                    } else {
                        if (getOrientationState() != 1) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            applyOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            setOrientationState(1);
                            setForcedOrientation(false);
                        }
                    }
                } else if (rotation > option.getReverseLandAngleStart()
                        && rotation < option.getReverseLandAngleEnd()) {
                    if (isForcedOrientation()) {
                        if ((getOrientationState() == 2) || isSensorLocked()) {
                            setLandscapeLocked(true);
                            setForcedOrientation(false);
                            setOrientationState(2);
                        } else {
                            return;
                        }
                    } else {
                        if (getOrientationState() != 2) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            applyOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            setOrientationState(2);
                            setForcedOrientation(false);
                        }
                    }
                }
            }
        };
        orientationListener.enable();
    }

    /**
     * The check is always true at construction because orientationState starts at 0. ROTATION_0
     * maps to portrait, ROTATION_270 to reverse landscape, and both 90 and 180 to landscape.
     */
    private void initOrientation(final Activity context) {
        if (orientationState == 0) {
            int rotation = context.getWindowManager().getDefaultDisplay().getRotation();
            if (rotation == Surface.ROTATION_0) {
                setOrientationState(0);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (rotation == Surface.ROTATION_270) {
                setOrientationState(2);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else {
                setOrientationState(1);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Relies on the listener created by startListening; disabling stops every sensor-driven change
     * until it is enabled again.
     */
    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
        if (autoRotate) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public void setOrientationValue(int value) {
        setOrientationState(value);
    }

    public void setFullscreenLocked(boolean fullscreenLocked) {
        this.fullscreenLocked = fullscreenLocked;
    }

    private boolean isLandscapeLocked() {
        return landscapeLocked;
    }

    private boolean isForcedOrientation() {
        return forcedOrientation;
    }

    private int setRequestedOrientation(int orientation) {
        return requestedOrientation = orientation;
    }

    private void setOrientationState(int state) {
        orientationState = state;
    }

    private void setForcedOrientation(boolean forced) {
        forcedOrientation = forced;
    }

    private void setLandscapeLocked(boolean locked) {
        landscapeLocked = locked;
    }

    private boolean isSensorLocked() {
        return sensorLocked;
    }

    private void setSensorLocked(boolean locked) {
        sensorLocked = locked;
    }

    private void applyOrientation(int orientation) {
        applyRequestedOrientation(orientation);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void applyRequestedOrientation(int orientation) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        try {
            activity.setRequestedOrientation(orientation);
        } catch (IllegalStateException e) {
            if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O || android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                Log.e(TAG, "setRequestedOrientation: " + e);
            } else {
                e.printStackTrace();
            }
        }
    }
}
