/*
 * Immutable pair of strings fixed in the constructor. Price is kept as the given text, and no
 * arithmetic is done on it here.
 */
package com.evvovel.auth.adapter.data;

/**
 * Venue name and the already formatted total of a past appointment.
 */
public class AppointmentTitlePriceValue {

    private final String title;
    private final String price;

    public AppointmentTitlePriceValue(String title, String price) {
        this.title = title;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
