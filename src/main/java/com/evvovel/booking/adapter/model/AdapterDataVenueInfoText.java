/*
 * Holds one string as a venue info text element with a fixed type and key and no action.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataVenueInfoText extends AdapterDataGenericElementWithValue<String> {

    private static String mKey = "VENUE_INFO_TEXT";

    public AdapterDataVenueInfoText(String value) {
        super(AdapterDataElementType.VENUE_INFO_TEXT, mKey, value);
    }
}
