/*
 * Groups a venue id with a list of treatment staff tracking entries. The list is never null after
 * construction, because a null argument is replaced by an empty ArrayList.
 */
package com.evvovel.booking.fragment.glue;

import com.evvovel.booking.kb.tracker.data.TrackingTreatmentStaffData;

import java.util.ArrayList;
import java.util.List;

public class BookingTreatmentData {
    private Integer venueId;
    private List<TrackingTreatmentStaffData> treatmentList;

    public BookingTreatmentData() {
        this(null, null);
    }

    public BookingTreatmentData(Integer venueId, List<TrackingTreatmentStaffData> treatmentList) {
        this.venueId = venueId;
        if (treatmentList == null)
            this.treatmentList = new ArrayList<>();
        else
            this.treatmentList = treatmentList;
    }

    public List<TrackingTreatmentStaffData> getTreatmentList() {
        return treatmentList;
    }

    public Integer getVenueId() {
        return venueId;
    }

    /**
     * Returns false when no venue id is stored, even if the argument is also null. equals compares
     * the Integer values, which == would not do reliably.
     */
    public boolean isVenueId(Integer venueId) {
        return this.venueId != null && this.venueId.equals(venueId);
    }
}
