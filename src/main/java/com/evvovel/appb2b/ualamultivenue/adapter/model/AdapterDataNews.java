/*
 * Wraps a news Datum as an adapter element under the ADET.NEWS entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;
import com.evvovel.appb2b.ualamultivenue.net.model.news.Datum;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataNews extends AdapterDataGenericElementWithValue<Datum>
{
    /**
     * The Datum is handed to the superclass as the value, along with the int from addADET.
     */
    public AdapterDataNews(Datum newsElement)
    {
        super(AdapterDataElementClass.addADET(ADET.NEWS.getAdet()), newsElement);
    }
}
