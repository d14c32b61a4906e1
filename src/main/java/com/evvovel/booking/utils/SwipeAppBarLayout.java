/*
 * Lets a Swipe detector observe every touch reaching the app bar: each event is passed to it when
 * one is set, then dispatched normally.
 */
package com.evvovel.booking.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.pwittchen.swipe.library.rx2.Swipe;
import com.google.android.material.appbar.AppBarLayout;

public class SwipeAppBarLayout extends AppBarLayout {

    private Swipe swipe;

    public SwipeAppBarLayout(Context context) {
        super(context);
    }

    public SwipeAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipe != null) {
            // Nothing from the detector changes dispatch, so children still receive every event.
            swipe.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setSwipe(Swipe swipe) {
        this.swipe = swipe;
    }
}
