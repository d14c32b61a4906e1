package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.venues.VenuesCallVenue;

/**
 * Venue card without a shadow; the shared card behaviour lives in the parent.
 */
public class AdapterDataVenueCardNoShadow extends AbstractAdapterDataVenueCard {

    private static String mKey = "VENUE_CARD_NO_SHADOW";

    /**
     * Constructor
     * All the fields are required
     * @param value a venue.
     * @param action onclick action.
     */

    public AdapterDataVenueCardNoShadow(VenuesCallVenue value,
                                        InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        // All no-shadow cards share one key.
        super(AdapterDataElementType.VENUE_CARD_NO_SHADOW, action, mKey, value);
    }
}
