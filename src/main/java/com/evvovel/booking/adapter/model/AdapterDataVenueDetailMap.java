/*
 * Wraps a single venue result as a map element whose click action is built in rather than supplied
 * by the caller.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.singlevenue.SingleVenueResult;

public class AdapterDataVenueDetailMap extends AdapterDataGenericElementWithValue<SingleVenueResult> {

    private static String mKey = "VENUE_DETAIL_MAP";

    /**
     * Constructor
     * All the fields are required
     * @param value singlevenueresult element
     */

    public AdapterDataVenueDetailMap(SingleVenueResult value) {
        super(AdapterDataElementType.VENUE_DETAIL_MAP, new InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement>() {
            @Override
            public Void call(AdapterDataActionHandler data, AdapterDataGenericElement value) {
                // The action receives the clicked element and casts it back to this class to reach
                // the venue. The handler then opens the map at the venue's latitude and longitude.
                AdapterDataVenueDetailMap map = ((AdapterDataVenueDetailMap) value);
                data.openMap(map.getValue().getLatitude(), map.getValue().getLongitude());
                return null;
            }
        }, mKey, value);
    }
}
