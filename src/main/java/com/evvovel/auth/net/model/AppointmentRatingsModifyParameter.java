/*
 * Holds one rating, set once in the constructor and readable only through a getter; as a boxed
 * Integer it may be null.
 */
package com.evvovel.auth.net.model;

public class AppointmentRatingsModifyParameter {

    private Integer rating;

    public Integer getRating() {
        return rating;
    }

    public AppointmentRatingsModifyParameter(Integer rating){
        this.rating = rating;
    }
}
