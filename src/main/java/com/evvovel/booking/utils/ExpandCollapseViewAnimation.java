/*
 * initialize runs when the animation starts and fixes the start height. Each frame then sets the
 * layout height by linear interpolation and requests a layout.
 */
package com.evvovel.booking.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's height from its current height to the target height; expanding makes a
 * hidden view visible first.
 */
public class ExpandCollapseViewAnimation extends Animation {

    private final View view;
    private final int targetHeight;
    private final boolean expand;
    /**
     * Not final, because it is known only in initialize, when the animation starts, not at
     * construction.
     */
    private int startHeight;

    public ExpandCollapseViewAnimation(View view, int targetHeight, boolean expand) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.expand = expand;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        if (expand && view.getVisibility() != View.VISIBLE) {
            startHeight = 0;
            // The height is zeroed before the view is made visible, so its first layout happens at
            // height 0 rather than at full size.
            view.getLayoutParams().height = 0;
            view.setVisibility(View.VISIBLE);
        } else {
            // Collapsing, or expanding a view already shown, starts from the current laid-out
            // height. For example, a start of 200 and a target of 0 give 200 + (0 − 200) × 0.25 =
            // 150 at interpolatedTime 0.25.
            startHeight = view.getHeight();
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the animation framework that this animation changes the view's bounds.
        return true;
    }
}
