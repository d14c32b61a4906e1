/*
 * Adapter item holding one NiceSpinner.NiceSpinnerElement for a staff row and whether it is
 * selected. The flag is set only by the constructor, so a new item is needed when the selection
 * moves.
 */
package com.evvovel.booking.component.booking.adapter.model;

import com.evvovel.booking.adapter.model.AdapterDataElementType;
import com.evvovel.booking.adapter.model.AdapterDataGenericElementWithValue;
import com.evvovel.booking.component.booking.spinner.NiceSpinner;

public class AdapterDataBookingStaff extends AdapterDataGenericElementWithValue<NiceSpinner.NiceSpinnerElement> {

    private boolean selected;

    public AdapterDataBookingStaff(NiceSpinner.NiceSpinnerElement value, boolean selected) {
        super(AdapterDataElementType.COMPONENT_BOOKING_STAFF, "COMPONENT_BOOKING_STAFF", value);
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

}
