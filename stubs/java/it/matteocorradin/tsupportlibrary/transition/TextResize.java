// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Animates the text size of a TextView (a shared element whose text is bigger or smaller on the
 * other page) from its start size to its end size. Other views are left to the other transitions.
 */
public class TextResize extends Transition {

    private static final String FONT_SIZE = "it.matteocorradin.tsupportlibrary:TextResize:fontSize";
    private static final String[] PROPERTIES = {FONT_SIZE};

    public TextResize() {
    }

    @Nullable
    @Override
    public String[] getTransitionProperties() {
        return PROPERTIES;
    }

    @Override
    public void captureStartValues(@NonNull TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(@NonNull TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof TextView) {
            transitionValues.values.put(FONT_SIZE, ((TextView) transitionValues.view).getTextSize());
        }
    }

    @Nullable
    @Override
    public Animator createAnimator(@NonNull ViewGroup sceneRoot, @Nullable TransitionValues startValues, @Nullable TransitionValues endValues) {
        if (startValues == null || endValues == null
                || !(endValues.view instanceof TextView)
                || !startValues.values.containsKey(FONT_SIZE) || !endValues.values.containsKey(FONT_SIZE)) {
            return null;
        }
        final TextView view = (TextView) endValues.view;
        final float startSize = (Float) startValues.values.get(FONT_SIZE);
        final float endSize = (Float) endValues.values.get(FONT_SIZE);
        if (startSize == endSize) {
            return null;
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, startSize);
        ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, endSize);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, endSize);
            }
        });
        return animator;
    }
}
