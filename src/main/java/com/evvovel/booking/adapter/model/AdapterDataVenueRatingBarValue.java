/*
 * Holds a rating bar's number label, value text and percentage. All three are set once in the
 * constructor and read back through getters.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataVenueRatingBarValue {

    private String number;

    private String value;

    /**
     * Boxed Integer, so it can be null; callers that unbox it must check first.
     */
    private Integer percentage;

    public AdapterDataVenueRatingBarValue(
            String number, String value, Integer percentage) {

        this.number = number;
        this.value = value;
        this.percentage = percentage;
    }

    public String getNumber() {
        return number;
    }

    public String getValue() {
        return value;
    }

    public Integer getPercentage() {
        return percentage;
    }
}
