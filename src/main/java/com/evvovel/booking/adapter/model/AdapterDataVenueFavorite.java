/*
 * Wraps a single venue result as a favorite item with two callbacks. The caller supplies one
 * action, and a transition action is stored here for later reads. The extra callback given to the
 * parent toggles the venue's favorite state.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataActionCallTransition;
import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

public class AdapterDataVenueFavorite extends AdapterDataGenericElementWithValue<SingleVenueResult> {

    private static String mKey = "VENUE_FAVORITE";
    private InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataActionCallTransition> transitionAction;

    public AdapterDataVenueFavorite(
            SingleVenueResult singleVenueResult,
            InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
            InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataActionCallTransition> transitionAction) {

        // This callback casts the element back to this class and passes the venue id to
        // toggleFavoriteVenue on the handler. It must only be called with its own element, because
        // any other element type throws ClassCastException.
        super(AdapterDataElementType.VENUE_FAVORITE, action, new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                data.toggleFavoriteVenue(((AdapterDataVenueFavorite) value).getValue().getId());
                return null;
            }
        }, mKey, singleVenueResult);

        this.transitionAction = transitionAction;
    }

    public InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataActionCallTransition> getTransitionAction() {
        return transitionAction;
    }
}
