/*
 * A holder with final fields that pairs an appointment Data object with its currency ISO code; it
 * serves as the value of the appointment treatment element.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.common.model.appointments.Data;

public class AdapterDataAppointmentTreatmentValue {

    private final Data data;
    private final String currencyIsoCode;

    public AdapterDataAppointmentTreatmentValue(Data data, String currencyIsoCode) {
        this.data = data;
        this.currencyIsoCode = currencyIsoCode;
    }

    public Data getData() {
        return data;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }
}
