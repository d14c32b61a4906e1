/*
 * Wraps a BookingCategoryValue as a list element with an optional action, where the element type
 * depends on a venue-detail flag; all constructors funnel into the three-argument one.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.data.BookingCategoryValue;
import com.evvovel.booking.utils.InvokeTwoData;

public class AdapterDataBookingCategory extends AdapterDataGenericElementWithValue<BookingCategoryValue> {

    private static String mKey = "BOOKING_CATEGORY";

    public AdapterDataBookingCategory(BookingCategoryValue value,
                                      InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
                                      boolean isVenueDetail) {
        // The flag only selects the element type: true gives VENUE_DETAIL_BOOKING_CATEGORY and
        // false gives BOOKING_CATEGORY, while the key and value stay the same either way.
        super(isVenueDetail ? AdapterDataElementType.VENUE_DETAIL_BOOKING_CATEGORY : AdapterDataElementType.BOOKING_CATEGORY,
                action, mKey, value);
    }

    public AdapterDataBookingCategory(BookingCategoryValue value,
                                      InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {
        this(value, action, false);
    }

    public AdapterDataBookingCategory(BookingCategoryValue value, boolean isVenueDetail) {
        this(value, null, isVenueDetail);
    }

    /**
     * Chains through the two-argument form and ends with a null action and a false flag, so the
     * type is BOOKING_CATEGORY.
     */
    public AdapterDataBookingCategory(BookingCategoryValue value) {
        this(value, null);
    }
}
