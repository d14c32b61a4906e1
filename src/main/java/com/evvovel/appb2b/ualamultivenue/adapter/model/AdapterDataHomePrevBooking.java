/*
 * Wraps a list of other adapter elements as a single element under the ADET.HOOME_PREV_BOOKING
 * entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

import java.util.List;

public class AdapterDataHomePrevBooking extends AdapterDataGenericElementWithValue<List<AdapterDataGenericElement>>
{
    /**
     * The list reference is passed straight to the superclass as the value, with no checks made
     * here.
     */
    public AdapterDataHomePrevBooking(List<AdapterDataGenericElement> app)
    {
        super(AdapterDataElementClass.addADET(ADET.HOOME_PREV_BOOKING.getAdet()), app);
    }
}
