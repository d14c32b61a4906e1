/*
 * Pairs a venue treatment with a staff member id. The id is an Integer, so it can be null, and
 * both values are stored and returned unchanged.
 */
package com.evvovel.booking.fragment.data;

import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

public class VenueTreatmentWithStaff {
    private VenueTreatment venueTreatment;
    private Integer staffMemberId;

    public VenueTreatmentWithStaff(VenueTreatment venueTreatment, Integer staffMemberId) {
        this.venueTreatment = venueTreatment;
        this.staffMemberId = staffMemberId;
    }

    public VenueTreatment getVenueTreatment() {
        return venueTreatment;
    }

    public Integer getStaffMemberId() {
        return staffMemberId;
    }
}
