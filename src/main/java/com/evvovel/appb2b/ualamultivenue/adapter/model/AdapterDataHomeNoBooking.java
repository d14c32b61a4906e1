/*
 * Wraps a click listener as an adapter element under the ADET.HOME_NO_BOOKING entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import android.view.View;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataHomeNoBooking extends AdapterDataGenericElementWithValue<View.OnClickListener>
{
    /**
     * Stores the listener as the value, beside the int from addADET for that entry.
     */
    public AdapterDataHomeNoBooking(View.OnClickListener onClickListener)
    {
        super(AdapterDataElementClass.addADET(ADET.HOME_NO_BOOKING.getAdet()), onClickListener);
    }
}
