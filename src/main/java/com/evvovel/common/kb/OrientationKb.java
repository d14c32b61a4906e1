/*
 * Turns device rotation angles into four coarse orientations and publishes them on a shared
 * subject. getInstance lazily creates one instance. initialize must be called with a context
 * before any value is emitted, and each further call creates another listener.
 */
package com.evvovel.common.kb;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import io.reactivex.subjects.PublishSubject;

public class OrientationKb {
    // singleton
    private static OrientationKb sInstance = null;
    public static final PublishSubject<Orientation> orientation = PublishSubject.create();

    public static OrientationKb getInstance(){
        if(sInstance == null){
            sInstance = new OrientationKb();
        }
        return sInstance;
    }

    private OrientationEventListener mOrientationListener;

    public void initialize(Context cx){
        mOrientationListener = new OrientationEventListener(cx, SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int degrees) {
                Orientation oo;
                if (degrees >= 60 && degrees <= 140) {
                    oo=Orientation.left;
                }
                else if (degrees >= 140 && degrees <= 220) {
                    oo=Orientation.down;
                }
                else if (degrees >= 220 && degrees <= 300) {
                    oo=Orientation.right;
                }
                else{
                    oo=Orientation.up;
                }
                orientation.onNext(oo);
            }
        };

        // When the sensor cannot report orientation, the listener stays off and nothing is
        // emitted.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    public enum Orientation {
        up,
        down,
        left,
        right
    }

}
