/*
 * Pairs a rating bar value with a Boolean flag as one element and keeps a listener for changes to
 * that flag.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.adapter.utils.TwoValues;

public class AdapterDataVenueRatingBar extends AdapterDataGenericElementWithValue<TwoValues<AdapterDataVenueRatingBarValue, Boolean>> {

    private static String mKey = "AdapterDataVenueRatingBar";
    /**
     * The listener is typed to Boolean, the same type as the second part of the stored pair. This
     * class only stores it and hands it out.
     */
    private AdapterDataValueChangeListener<Boolean> changeListener;

    public AdapterDataVenueRatingBar(
            TwoValues<AdapterDataVenueRatingBarValue, Boolean> value,
            AdapterDataValueChangeListener<Boolean> changeListener) {

        super(AdapterDataElementType.VENUE_RATING_BAR, mKey, value);
        this.changeListener = changeListener;
    }

    public AdapterDataValueChangeListener<Boolean> getChangeListener() {
        return changeListener;
    }
}
