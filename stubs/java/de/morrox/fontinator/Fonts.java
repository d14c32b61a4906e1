// Stand-in for Fontinator (de.morrox.fontinator): applies the font a layout names in app:fontName, loaded once from assets/fonts/.
package de.morrox.fontinator;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

final class Fonts {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private Fonts() {
    }

    /** A view without app:fontName keeps its theme's font. */
    static void apply(TextView view, AttributeSet attrs) {
        // The attribute is looked up by name: it is merged into the app's own resources, whose R
        // this library cannot import.
        int attr = view.getResources().getIdentifier("fontName", "attr", view.getContext().getPackageName());
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{attr});
        String name = a.getString(0);
        a.recycle();
        if (name != null) {
            Typeface typeface = CACHE.get(name);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + name);
                CACHE.put(name, typeface);
            }
            view.setTypeface(typeface);
        }
    }
}
