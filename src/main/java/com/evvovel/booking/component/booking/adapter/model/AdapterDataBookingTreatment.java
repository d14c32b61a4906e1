/*
 * Adapter item for a treatment row that wraps one VenueTreatment under the
 * COMPONENT_BOOKING_TREATMENT type and name, with no state beyond the inherited value.
 */
package com.evvovel.booking.component.booking.adapter.model;

import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElementWithValue;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

public class AdapterDataBookingTreatment extends AdapterDataGenericElementWithValue<VenueTreatment> {

    public AdapterDataBookingTreatment(VenueTreatment value) {
        super(AdapterDataElementType.COMPONENT_BOOKING_TREATMENT, "COMPONENT_BOOKING_TREATMENT", value);
    }

}
