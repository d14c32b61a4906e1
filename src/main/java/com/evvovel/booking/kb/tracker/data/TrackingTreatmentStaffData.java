/*
 * Pairs one chosen treatment, by name and id, with a staff member id; all three are set only by
 * the constructor, and TrackingData reads just the treatment id when it builds its id list.
 */
package com.evvovel.booking.kb.tracker.data;

public class TrackingTreatmentStaffData {
    private String treatment;
    private Integer treatmentId;
    private Integer staffMemberId;

    public TrackingTreatmentStaffData(String treatment, Integer treatmentId, Integer staffMemberId) {
        this.treatment = treatment;
        this.treatmentId = treatmentId;
        this.staffMemberId = staffMemberId;
    }

    public String getTreatment() {
        return treatment;
    }

    public Integer getTreatmentId() {
        return treatmentId;
    }

    public Integer getStaffMemberId() {
        return staffMemberId;
    }
}
