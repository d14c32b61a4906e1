/*
 * Holds everything a booking recap treatment element needs: the booked appointment, the currency
 * code, the venue treatment, and two LiveData streams, one for the current promo and one for the
 * booking result. All fields are final and set once in the constructor, and each getter returns
 * its field as stored. Because the LiveData references are kept, a consumer can observe later
 * promo and booking changes instead of holding a snapshot.
 */
package com.evvovel.booking.adapter.model;

import androidx.lifecycle.LiveData;

import com.evvovel.booking.fragment.data.PromoResult;
import com.evvovel.booking.net.RESTClient.model.result.booking.AppointmentBooking;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

public class AdapterDataBookingRecapTreatmentValue {

    private final AppointmentBooking appointmentBooking;
    private final String currencyIsoCode;
    private final VenueTreatment venueTreatment;
    /**
     * These two are observable holders, so their current values can change after this object is
     * built, even though the references themselves cannot.
     */
    private final LiveData<PromoResult> currentPromoLD;
    private final LiveData<BookingResult> bookingResultLD;

    public AdapterDataBookingRecapTreatmentValue(AppointmentBooking appointmentBooking,
                                                 String currencyIsoCode,
                                                 VenueTreatment venueTreatment,
                                                 LiveData<PromoResult> currentPromoLD,
                                                 LiveData<BookingResult> bookingResultLD) {
        this.appointmentBooking = appointmentBooking;
        this.currencyIsoCode = currencyIsoCode;
        this.venueTreatment = venueTreatment;
        this.currentPromoLD = currentPromoLD;
        this.bookingResultLD = bookingResultLD;
    }

    public AppointmentBooking getAppointmentBooking() {
        return appointmentBooking;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public VenueTreatment getVenueTreatment() {
        return venueTreatment;
    }

    public LiveData<PromoResult> getCurrentPromoLD() {
        return currentPromoLD;
    }

    public LiveData<BookingResult> getBookingResultLD() {
        return bookingResultLD;
    }
}
