/*
 * Horizontal selector preset with two entries built from localized strings, R.string.trattamenti
 * first and R.string.listing_toolbar_venues_text_multi second, each with a null first argument.
 */
package com.evvovel.booking.component;

import android.content.Context;

import com.evvovel.booking.R;

import java.util.ArrayList;

public class SelectSearchTypeScrollView extends HorizontalSelectScrollView {

    public SelectSearchTypeScrollView(Context context) {
        super(context);
    }

    public SelectSearchTypeScrollView(final Context context, boolean isBig, int selected) {
        // The double-brace initializer fills an anonymous ArrayList subclass; context is final so
        // the initializer can read it.
        super(context, isBig, selected, new ArrayList<HorizontalSelectScrollViewElement>(){
            {
                String trattamenti = context.getString(R.string.trattamenti);
                add(new HorizontalSelectScrollViewElement(null, trattamenti));
                String venue = context.getString(R.string.listing_toolbar_venues_text_multi);
                add(new HorizontalSelectScrollViewElement(null, venue));
            }
        });
    }
}
