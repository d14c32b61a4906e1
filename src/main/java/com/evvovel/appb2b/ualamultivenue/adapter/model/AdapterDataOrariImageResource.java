/*
 * Wraps an Integer as an adapter element under the ADET.ORARI_IMAGE entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataOrariImageResource extends AdapterDataGenericElementWithValue<Integer>
{
    /**
     * Takes a boxed Integer, so a null mapImage is passed through as the value without being
     * unboxed here.
     */
    public AdapterDataOrariImageResource(Integer mapImage)
    {
        super(AdapterDataElementClass.addADET(ADET.ORARI_IMAGE.getAdet()), mapImage);
    }
}
