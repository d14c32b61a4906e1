/*
 * Gson target for a venue group holding a name and a list of VenuesCallVenue. Both are read only
 * through getters.
 */
package com.evvovel.appb2b.ualamultivenue.kb.data;

import com.evvovel.common.model.venues.VenuesCallVenue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The venue group of the app (GET venue_groups/{id}): its name and its venues.
 */
public class VenueGroupCallResult {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Starts as an empty list, so a response without a venues key still leaves getVenues a list to
     * iterate.
     */
    @Expose
    @SerializedName("venues")
    private List<VenuesCallVenue> venues = new ArrayList<VenuesCallVenue>();

    /**
     * No args constructor for use in serialization
     */
    public VenueGroupCallResult() {
    }

    public String getName() {
        return name;
    }

    public List<VenuesCallVenue> getVenues() {
        return venues;
    }
}
