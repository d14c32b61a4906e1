// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): blends two colours.
package net.lucode.hackware.magicindicator.buildins;

import android.animation.ArgbEvaluator;

public class ArgbEvaluatorHolder {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    /** startValue at fraction 0, endValue at 1. */
    public static int eval(float fraction, int startValue, int endValue) {
        // The framework ArgbEvaluator blends in linear light on newer APIs; the library blends
        // channels directly.
        return (Integer) EVALUATOR.evaluate(fraction, startValue, endValue);
    }
}
