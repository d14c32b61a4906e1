/*
 * Mutable selection state for one treatment: a fixed treatment id, plus a selected flag and a
 * staff member id that setters can change.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataBookingTreatmentValue {

    /**
     * This field has no setter, so the treatment id stays as given; the Integer fields may hold
     * null because the constructor accepts it.
     */
    private Integer treatmentId;
    private boolean selected;
    private Integer staffMemberId;

    public AdapterDataBookingTreatmentValue(Integer treatmentId, boolean selected, Integer staffMemberId) {
        this.treatmentId = treatmentId;
        this.selected = selected;
        this.staffMemberId = staffMemberId;
    }

    public boolean isSelected() {
        return selected;
    }

    public Integer getStaffMemberId() {
        return staffMemberId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStaffMemberId(Integer staffMemberId) {
        this.staffMemberId = staffMemberId;
    }

    public Integer getTreatmentId() {
        return treatmentId;
    }
}
