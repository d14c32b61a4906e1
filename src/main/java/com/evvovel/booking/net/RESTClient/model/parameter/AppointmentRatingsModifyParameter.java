/*
 * Holds a single nullable Integer rating, set once at construction and only read afterwards.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class AppointmentRatingsModifyParameter{
    private Integer rating;

    public AppointmentRatingsModifyParameter(Integer rating) {
        this.rating = rating;
    }

    public Integer getRating() {
        return rating;
    }
}
