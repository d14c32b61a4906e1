/*
 * Pairs one appointment with a currency ISO code. The code is a plain string and is not validated
 * here.
 */
package com.evvovel.auth.adapter.data;

import com.evvovel.common.model.appointments.Appointment;

public class AppointmentTreatmentValue {
    private final Appointment appointment;
    private final String currencyIsoCode;

    public AppointmentTreatmentValue(Appointment appointment, String currencyIsoCode) {
        this.appointment = appointment;
        this.currencyIsoCode = currencyIsoCode;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

}
