/*
 * Holds one nullable venue id, set at construction and exposed only through a getter.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

public class FavoriteParameter {
    private Integer venue_id;


    public FavoriteParameter(Integer venue_id) {
        this.venue_id = venue_id;
    }
    public Integer getVenue_id() {
        return venue_id;
    }
}
