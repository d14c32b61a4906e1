/*
 * Holds a CharSequence label as a rating filter element with an action, using the
 * VENUE_RATING_FILTER type and key.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataVenueRatingFilter extends AdapterDataGenericElementWithValue<CharSequence> {

    private static String mKey = "VENUE_RATING_FILTER";

    public AdapterDataVenueRatingFilter(
            CharSequence value,
            InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {

        super(AdapterDataElementType.VENUE_RATING_FILTER, action, mKey, value);
    }
}
