/*
 * Immutable holder of three flags set once in the constructor. A payment selection row reads them
 * through the getters and cannot change them afterwards, so a new instance is needed for a new
 * state.
 */
package com.evvovel.booking.adapter.model;

/**
 * Value of a payment selection row: V1 tells card (true) from pay at the venue (false), V2 whether
 * the row is selected, and paytpv whether the card is paid through PayTPV.
 */
public class AdapterDataBookingPaymentSelectionData {

    private final boolean v1;
    private final boolean v2;
    private final boolean paytpv;

    public AdapterDataBookingPaymentSelectionData(boolean v1, boolean v2, boolean paytpv) {
        this.v1 = v1;
        this.v2 = v2;
        this.paytpv = paytpv;
    }

    public boolean getV1() {
        return v1;
    }

    public boolean getV2() {
        return v2;
    }

    public boolean getPaytpv() {
        return paytpv;
    }
}
