/*
 * Wraps a click listener as an adapter element. The public constructor fixes the ADET.GPS_REQUEST
 * entry, while the package-private one lets subclasses supply their own type int.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import android.view.View;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataGpsRequest extends AdapterDataGenericElementWithValue<View.OnClickListener>
{
    public AdapterDataGpsRequest(View.OnClickListener onClickListener)
    {
        this(AdapterDataElementClass.addADET(ADET.GPS_REQUEST.getAdet()), onClickListener);
    }

    /**
     * This constructor is package-private, so only classes in the same package can pass in a
     * different adet value; AdapterDataGpsRequestCentered is one of them.
     */
    AdapterDataGpsRequest(int adet, View.OnClickListener onClickListener)
    {
        super(adet, onClickListener);
    }
}
