/*
 * Exposes one static, mutable venue treatment slot, shared process-wide and null until set.
 */
package com.evvovel.booking.androidx.fragment.booking.data;

import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

public class BookingSearchGlue {

    public static VenueTreatment toAdd;

}
