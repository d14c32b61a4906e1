/*
 * Loading indicator that inflates a layout holding one image and loads a frame animation drawable
 * into it. startAnimation shows the view and runs the animation. stopAnimation hides the view with
 * INVISIBLE, which keeps its layout space, and halts the animation.
 */
package com.evvovel.booking.component;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvovel.booking.R;

public class BounceCircles extends LinearLayout {
    protected ImageView newLoaderImage;
    private AnimationDrawable anim;

    public BounceCircles(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BounceCircles(final Context context) {
        super(context);
        init();
    }

    public BounceCircles(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this, so the animation exists before start or stop can run.
     */
    private void init() {
        inflate(getContext(), R.layout.uala_booking_new_loader, this);
        newLoaderImage = (ImageView) findViewById(R.id.new_loader_image);
        setupAnimation();
    }

    private void setupAnimation() {
        newLoaderImage.setImageResource(R.drawable.uala_booking_new_loader);
        // The cast requires the drawable resource to be an animation list; any other drawable type
        // throws ClassCastException here.
        anim = (AnimationDrawable) newLoaderImage.getDrawable();
    }

    public void startAnimation() {
        setVisibility(VISIBLE);
        anim.start();
    }

    public void stopAnimation() {
        setVisibility(INVISIBLE);
        anim.stop();
    }
}
