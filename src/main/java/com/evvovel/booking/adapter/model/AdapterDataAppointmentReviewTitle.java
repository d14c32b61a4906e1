/*
 * A value-less list element that only marks its place with type APPOINTMENT_REVIEW_TITLE.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataAppointmentReviewTitle extends AdapterDataGenericElement {
    public AdapterDataAppointmentReviewTitle() {
        super(AdapterDataElementType.APPOINTMENT_REVIEW_TITLE);
    }
}
