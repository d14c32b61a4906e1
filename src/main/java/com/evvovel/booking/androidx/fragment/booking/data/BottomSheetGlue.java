/*
 * Holds booking state in public static fields, so it is shared by every class in the process and
 * kept until overwritten; each field starts out null.
 */
package com.evvovel.booking.androidx.fragment.booking.data;

import androidx.lifecycle.MutableLiveData;

import com.evvovel.booking.androidx.adapter.data.booking.BookingBundleSelectionValue;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentSelectionValue;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BottomSheetGlue {

    public static List<VenueTreatment> venueTreatmentList;
    public static Date when;
    public static SingleVenueResult venue;
    /**
     * Boxed, so it may be null as well as true or false.
     */
    public static Boolean isEdit;

    public static HashMap<Integer, MutableLiveData<BookingTreatmentSelectionValue>> mutableSelectedVenueTreatment;
    public static MutableLiveData<BookingBundleSelectionValue> mutableSelectedBundle;

}
