/*
 * Abstract base for venue card rows whose value is a VenuesCallVenue, forwarding the element type,
 * action, key and venue to the superclass.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.venues.VenuesCallVenue;

public abstract class AbstractAdapterDataVenueCard extends  AdapterDataGenericElementWithValue<VenuesCallVenue> {

    public AbstractAdapterDataVenueCard(AdapterDataElementType type, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action, String key, VenuesCallVenue value) {
        super(type, action, key, value);
    }

}
