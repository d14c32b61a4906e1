/*
 * Holds a price that is already text, plus a flag saying whether it was paid online. No amount
 * arithmetic happens here.
 */
package com.evvovel.auth.adapter.data;

public class AppointmentPriceValue {

    private final String price;
    private final boolean paidOnline;

    public AppointmentPriceValue(String price, boolean paidOnline) {
        this.price = price;
        this.paidOnline = paidOnline;
    }

    public String getPrice() {
        return price;
    }

    public boolean isPaidOnline() {
        return paidOnline;
    }
}
