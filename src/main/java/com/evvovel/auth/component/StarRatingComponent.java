/*
 * Adds nothing: the constructor passes context and attributes straight to the booking
 * StarRatingComponent, so all behaviour comes from that class.
 */
package com.evvovel.auth.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The booking star rating under the name the auth and home rows use.
 */
public class StarRatingComponent extends com.evvovel.booking.component.StarRatingComponent {

    public StarRatingComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
