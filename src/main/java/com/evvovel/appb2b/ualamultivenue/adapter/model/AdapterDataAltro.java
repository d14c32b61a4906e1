/*
 * Wraps an AltroValue as an adapter element whose type comes from the ADET.ALTRO entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;
import com.evvovel.appb2b.ualamultivenue.adapter.data.AltroValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataAltro extends AdapterDataGenericElementWithValue<AltroValue>
{
    /**
     * The int returned by AdapterDataElementClass.addADET for ADET.ALTRO is passed up with the
     * value unchanged.
     */
    public AdapterDataAltro(AltroValue altroValue)
    {
        super(AdapterDataElementClass.addADET(ADET.ALTRO.getAdet()), altroValue);
    }
}
