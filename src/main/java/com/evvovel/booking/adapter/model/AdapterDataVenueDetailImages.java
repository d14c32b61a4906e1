/*
 * Carries a venue's list of images as a VENUE_DETAIL_IMAGES element under a fixed key, with no
 * click action.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.singlevenue.Image;

import java.util.List;

public class AdapterDataVenueDetailImages extends AdapterDataGenericElementWithValue<List<Image>> {

    private static String mKey = "VENUE_DETAIL_IMAGES";

    public AdapterDataVenueDetailImages(List<Image> value) {
        super(AdapterDataElementType.VENUE_DETAIL_IMAGES, mKey, value);
    }
}
