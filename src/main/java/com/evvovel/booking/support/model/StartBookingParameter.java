/*
 * Gson reads venue_id into a String, not an Integer, so callers get the id as text and convert it
 * themselves if they need a number.
 */
package com.evvovel.booking.support.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The venue a booking is started for, by its id.
 */
public class StartBookingParameter {

    @SerializedName("venue_id")
    @Expose
    private String venueId;

    public String getVenueId() {
        return venueId;
    }
}
