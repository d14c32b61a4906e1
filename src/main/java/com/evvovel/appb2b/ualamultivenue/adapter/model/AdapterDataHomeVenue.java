/*
 * Wraps a HomeVenueValue as an adapter element under the ADET.HOME_VENUE entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;
import com.evvovel.appb2b.ualamultivenue.adapter.data.HomeVenueValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataHomeVenue extends AdapterDataGenericElementWithValue<HomeVenueValue>
{
    /**
     * Passes the int from addADET for HOME_VENUE and the value straight to the superclass.
     */
    public AdapterDataHomeVenue(HomeVenueValue homeVenueValue)
    {
        super(AdapterDataElementClass.addADET(ADET.HOME_VENUE.getAdet()), homeVenueValue);
    }
}
