package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer's rotation angle ranges (the library is not served here): the sensor
 * angles, in degrees, that count as portrait, landscape and reverse landscape, with the library's
 * defaults.
 */
public class OrientationOption {

    public int getNormalLandAngleStart() {
        return 230;
    }

    public int getNormalLandAngleEnd() {
        return 310;
    }

    public int getNormalPortraitAngleStart() {
        return 30;
    }

    public int getNormalPortraitAngleEnd() {
        return 330;
    }

    public int getReverseLandAngleStart() {
        return 30;
    }

    public int getReverseLandAngleEnd() {
        return 95;
    }
}
