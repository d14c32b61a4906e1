/*
 * Wraps a SelectVenueValue as an adapter element under the ADET.SELECT_VENUE entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;
import com.evvovel.appb2b.ualamultivenue.adapter.data.SelectVenueValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataSelectVenue extends AdapterDataGenericElementWithValue<SelectVenueValue>
{
    /**
     * The parameter named appointment holds a SelectVenueValue. It is passed through unchanged,
     * along with the int from addADET.
     */
    public AdapterDataSelectVenue(SelectVenueValue appointment)
    {
        super(AdapterDataElementClass.addADET(ADET.SELECT_VENUE.getAdet()), appointment);
    }
}
