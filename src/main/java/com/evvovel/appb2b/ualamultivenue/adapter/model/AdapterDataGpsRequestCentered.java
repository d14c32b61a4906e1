/*
 * Reuses the GPS request element but with the ADET.GPS_REQUEST_CENTERED entry instead of
 * GPS_REQUEST, keeping the listener as the value.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import android.view.View;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;

public class AdapterDataGpsRequestCentered extends AdapterDataGpsRequest
{
    /**
     * Goes through the parent's package-private constructor to set its own entry.
     */
    public AdapterDataGpsRequestCentered(View.OnClickListener onClickListener)
    {
        super(AdapterDataElementClass.addADET(ADET.GPS_REQUEST_CENTERED.getAdet()), onClickListener);
    }
}
