/*
 * Holds a venue result, a LatLng and three click listeners for gallery, reviews and map, all set
 * once in the constructor and read through getters.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

public class VenueMainInfoValue {
    /**
     * The fields are package-private final rather than private, so code in this package can read
     * them directly without the getters, but cannot reassign them.
     */
    final SingleVenueResult venue;
    /**
     * Kept apart from the venue; nothing here derives it from the venue or checks that the two
     * agree.
     */
    final LatLng fixedLatLng;
    final View.OnClickListener galleryClickListener;
    final View.OnClickListener reviewsClickListener;
    final View.OnClickListener mapClickListener;

    public VenueMainInfoValue(SingleVenueResult venue, LatLng fixedLatLng, View.OnClickListener galleryClickListener, View.OnClickListener reviewsClickListener, View.OnClickListener mapClickListener) {
        this.venue = venue;
        this.fixedLatLng = fixedLatLng;
        this.galleryClickListener = galleryClickListener;
        this.reviewsClickListener = reviewsClickListener;
        this.mapClickListener = mapClickListener;
    }

    public SingleVenueResult getVenue() {
        return venue;
    }

    public View.OnClickListener getGalleryClickListener() {
        return galleryClickListener;
    }

    public View.OnClickListener getReviewsClickListener() {
        return reviewsClickListener;
    }

    public View.OnClickListener getMapClickListener() {
        return mapClickListener;
    }

    public LatLng getFixedLatLng() {
        return fixedLatLng;
    }
}
