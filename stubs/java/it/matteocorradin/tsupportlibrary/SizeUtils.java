// Stand-in for the support library it.matteocorradin.tsupportlibrary (no registry serves it), written from the app's calls.
package it.matteocorradin.tsupportlibrary;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp and sp to pixels with the display metrics of the given context.
 */
public class SizeUtils {

    protected SizeUtils() {
    }

    public static float dipToPixels(Context context, double dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dipValue, context.getResources().getDisplayMetrics());
    }

    public static int dipToPixelsInt(Context context, double dipValue) {
        return Math.round(dipToPixels(context, dipValue));
    }

    public static int spToPixels(double spValue, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) spValue, context.getResources().getDisplayMetrics()));
    }
}
