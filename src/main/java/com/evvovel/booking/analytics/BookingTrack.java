/*
 * Names the booking-funnel analytics events, pairing each constant with the string that is
 * actually reported. BookingTrackCache passes getValue() as the event name to UalaAnalytics.track.
 */
package com.evvovel.booking.analytics;

public enum
BookingTrack
{
    TapOnTreatmentAbstract("TapOnTreatmentAbstract"),
    AddTreatmentToCart("AddTreatmentToCart"),
    RemoveTreatmentToCart("RemoveTreatmentToCart"),
    TryRemoveAssociatedTreatmentToCart("TryRemoveAssociatedTreatmentToCart"),
    StaffSelection("StaffSelection"),
    Step0Completed("Step0-Completed"),
    Step1SelectDay("Step1-SelectDay"),
    Step2HourChoice("Step2-HourChoice"),
    Step2Completed("Step2-Completed"),
    InsertCouponStart("InsertCouponStart"),
    InsertCouponCompleted("InsertCouponCompleted"),
    InsertCouponError("InsertCouponError"),
    Step3Completed("Step3-Completed"),
    OnlinePaymentComplete("OnlinePaymentComplete"),
    OnlinePaymentError("OnlinePaymentError"),
    AppointmentBooked("AppointmentBooked");

    /**
     * The reported string can differ from name(): Step0Completed reports "Step0-Completed", so
     * code that sends events must use getValue rather than name() or toString().
     */
    private final String value;

    BookingTrack(final String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
