/*
 * Wraps an OrariOrarioValue as an adapter element under the ADET.ORARI_ORARIO entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;
import com.evvovel.appb2b.ualamultivenue.adapter.data.OrariOrarioValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataOrariOrario extends AdapterDataGenericElementWithValue<OrariOrarioValue>
{
    /**
     * Passes the int from addADET for ORARI_ORARIO and the value straight to the superclass.
     */
    public AdapterDataOrariOrario(OrariOrarioValue orarioValue)
    {
        super(AdapterDataElementClass.addADET(ADET.ORARI_ORARIO.getAdet()), orarioValue);
    }
}
