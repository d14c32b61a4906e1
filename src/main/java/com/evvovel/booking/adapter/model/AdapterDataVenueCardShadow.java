/*
 * Wraps a venue as a shadowed card element with a click action and three display flags: first,
 * last and showFeatured. Each shorter constructor chains down to the six-argument one, and every
 * flag it omits defaults to false. The topVenue flag is not stored; it only picks between two
 * element types.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.venues.VenuesCallVenue;

public class AdapterDataVenueCardShadow extends AbstractAdapterDataVenueCard {

    private static String mKey = "VENUE_CARD_SHADOW";

    /**
     * Set only in the constructor and read through isFirst and isLast. Both stay false unless the
     * caller passes them.
     */
    private boolean first;
    private boolean last;

    private final boolean showFeatured;

    /**
     * Constructor
     * All the fields are required
     * @param value a venue.
     * @param action onclick action.
     */

    public AdapterDataVenueCardShadow(VenuesCallVenue value,
                                      InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action){
        // Example: this call ends with first=false, last=false, topVenue=false and
        // showFeatured=false, so the type is VENUE_CARD_SHADOW.
        this(value, action, false, false);
    }

    public AdapterDataVenueCardShadow(VenuesCallVenue value,
                                      InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
                                      boolean first, boolean last){
        this(value, action, first, last, false);
    }

    public AdapterDataVenueCardShadow(VenuesCallVenue value,
                                      InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
                                      boolean first, boolean last, boolean topVenue){
        this(value, action, first, last, topVenue, false);
    }

    public AdapterDataVenueCardShadow(VenuesCallVenue value,
                                      InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
                                      boolean first, boolean last, boolean topVenue, boolean showFeatured) {
        // topVenue true gives VENUE_CARD_SHADOW_TOP and false gives VENUE_CARD_SHADOW; both types
        // share the same key.
        super(topVenue ? AdapterDataElementType.VENUE_CARD_SHADOW_TOP : AdapterDataElementType.VENUE_CARD_SHADOW, action, mKey, value);
        this.first = first;
        this.last = last;
        this.showFeatured = showFeatured;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isShowFeatured() {
        return showFeatured;
    }
}
