/*
 * Wraps one available-area result as a SEARCH_ITEM_LOCATION element with a click action. It also
 * holds an optional list of Range objects, which callers read back through getRange.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.data.utils.Range;
import com.evvovel.booking.net.RESTClient.model.result.AvailableAreasCallResult;
import com.evvovel.booking.utils.InvokeTwoData;

import java.util.List;

public class AdapterDataSearchItemLocation extends AdapterDataGenericElementWithValue<AvailableAreasCallResult> {

    private static String mKey = "SEARCH_ITEM_LOCATION";

    /**
     * Holds the list reference exactly as the caller passed it. It is null when the element is
     * built through the two-argument constructor.
     */
    private List<Range> range;

    public AdapterDataSearchItemLocation(AvailableAreasCallResult value,
                                         InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        // Delegates with a null range, so getRange returns null for elements built this way rather
        // than an empty list.
        this(value, action, null);
    }

    public AdapterDataSearchItemLocation(AvailableAreasCallResult value,
                                         InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
                                         List<Range> range) {
        super(AdapterDataElementType.SEARCH_ITEM_LOCATION, action, mKey, value);
        this.range = range;
    }

    public List<Range> getRange() {
        return range;
    }
}
