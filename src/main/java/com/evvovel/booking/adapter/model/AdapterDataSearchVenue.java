package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.venues.VenuesCallVenue;

/**
 * Adapter row for a venue search result.
 */
public class AdapterDataSearchVenue extends AdapterDataGenericElementWithValue<VenuesCallVenue> {

    private static String mKey = "SEARCH_VENUE";

    /**
     * Constructor
     * All the fields are required
     * @param value a value.
     * @param action onclick action.
     */

    public AdapterDataSearchVenue(VenuesCallVenue value,
                                  InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        // The key is shared by every venue row, so rows are told apart by their value.
        super(AdapterDataElementType.SEARCH_VENUE, action, mKey, value);
    }

}
