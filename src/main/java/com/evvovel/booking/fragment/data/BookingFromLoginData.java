/*
 * Immutable carrier that bundles a venue, the selected treatments, a chosen date and a second
 * treatment list so they can be passed on as one object; it only stores and returns these four
 * values.
 */
package com.evvovel.booking.fragment.data;

import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import java.util.Date;
import java.util.List;

public class BookingFromLoginData {
    private final List<VenueTreatment> selectedVenueTreatments;
    private final SingleVenueResult mVenue;
    private final Date selectedDate;
    private final List<VenueTreatment> mVenueTreatmentList;

    /**
     * The argument order differs from the field order: venue first, then selected treatments, date
     * and mVenueTreatmentList; the lists and the Date are kept by reference, not copied, so later
     * changes the caller makes to them show through here.
     */
    public BookingFromLoginData(SingleVenueResult mVenue, List<VenueTreatment> selectedVenueTreatments, Date selectedDate, List<VenueTreatment> mVenueTreatmentList) {
        this.mVenue = mVenue;
        this.selectedVenueTreatments = selectedVenueTreatments;
        this.selectedDate = selectedDate;
        this.mVenueTreatmentList = mVenueTreatmentList;
    }

    public List<VenueTreatment> getSelectedVenueTreatments() {
        return selectedVenueTreatments;
    }

    public SingleVenueResult getmVenue() {
        return mVenue;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public List<VenueTreatment> getmVenueTreatmentList() {
        return mVenueTreatmentList;
    }
}
