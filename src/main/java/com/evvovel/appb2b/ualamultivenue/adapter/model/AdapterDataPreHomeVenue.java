/*
 * Wraps a PreHomeVenueValue as an adapter element under the ADET.PRE_HOME_VENUE entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;
import com.evvovel.appb2b.ualamultivenue.adapter.data.PreHomeVenueValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataPreHomeVenue extends AdapterDataGenericElementWithValue<PreHomeVenueValue>
{
    /**
     * The value goes to the superclass unchanged, next to the int that addADET returns for that
     * entry.
     */
    public AdapterDataPreHomeVenue(PreHomeVenueValue preHomeVenueValue)
    {
        super(AdapterDataElementClass.addADET(ADET.PRE_HOME_VENUE.getAdet()), preHomeVenueValue);
    }
}
