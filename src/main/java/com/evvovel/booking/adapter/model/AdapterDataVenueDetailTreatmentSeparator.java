/*
 * Represents a separator row in the treatment list, built from its element type and an optional
 * action.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataVenueDetailTreatmentSeparator extends AdapterDataGenericElement {

    public AdapterDataVenueDetailTreatmentSeparator(InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        super(AdapterDataElementType.VENUE_DETAIL_TREATMENT_SEPARATOR, action);
    }

    /**
     * Builds a separator with a null action.
     */
    public AdapterDataVenueDetailTreatmentSeparator() {
        this(null);
    }
}
