/*
 * Builds an adapter element with no value, marked with the ADET.ALTRO_SEPARATOR entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class AdapterDataAltroSeparator extends AdapterDataGenericElement
{
    /**
     * Takes no arguments, so only the int from addADET for ALTRO_SEPARATOR reaches the superclass.
     */
    public AdapterDataAltroSeparator()
    {
        super(AdapterDataElementClass.addADET(ADET.ALTRO_SEPARATOR.getAdet()));
    }
}
