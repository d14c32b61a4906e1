/*
 * Pairs the appointment's Venue_ model with a click listener. Both are kept exactly as given.
 */
package com.evvovel.auth.adapter.data;

import android.view.View;

import com.evvovel.common.model.appointments.Venue_;

public class AppointmentMapValue {

    private final Venue_ venue;
    private final View.OnClickListener clickListener;

    public AppointmentMapValue(Venue_ venue, View.OnClickListener clickListener) {
        this.venue = venue;
        this.clickListener = clickListener;
    }

    public Venue_ getVenue() {
        return venue;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
