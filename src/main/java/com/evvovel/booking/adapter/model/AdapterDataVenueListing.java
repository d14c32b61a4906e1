/*
 * Wraps a venue from a venues call as a listing item. It pairs a caller-supplied action and a
 * stored transition action with a built-in callback that toggles the venue's favorite state.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataActionCallTransition;
import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.venues.VenuesCallVenue;

public class AdapterDataVenueListing extends AdapterDataGenericElementWithValue<VenuesCallVenue> {

    private static String mKey = "VENUE_LISTING";
    private InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataActionCallTransition> transitionAction;

    public AdapterDataVenueListing(
            VenuesCallVenue venuesCallVenue,
            InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
            InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataActionCallTransition> transitionAction) {

        // The callback casts its element argument to this class and reads the id from the wrapped
        // venue. Any other element type throws ClassCastException, and a null wrapped venue fails
        // on getId.
        super(AdapterDataElementType.VENUE_LISTING, action, new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                data.toggleFavoriteVenue(((AdapterDataVenueListing) value).getValue().getId());
                return null;
            }
        }, mKey, venuesCallVenue);

        this.transitionAction = transitionAction;
    }

    public InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataActionCallTransition> getTransitionAction() {
        return transitionAction;
    }
}
