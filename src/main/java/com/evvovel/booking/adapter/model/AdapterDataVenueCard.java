/*
 * Venue card element whose value is a plain string, stored under the VENUE_CARD type and a fixed
 * key.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataVenueCard extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "VENUE_CARD";

    /**
     * Constructor
     * @param value a value.
     */

    public AdapterDataVenueCard(String value) {
        super(AdapterDataElementType.VENUE_CARD, mKey, value);
    }
}
