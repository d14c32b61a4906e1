// Stand-in for InstaDotView (com.hrskrs.instadotlib): an Animator listener whose callbacks a subclass overrides as needed.
package com.hrskrs.instadotlib;

import android.animation.Animator;

public abstract class AnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
