/*
 * Wraps a HomeVenueFixedImageValue as an adapter element under the ADET.HOME_VENUE_FIXED_IMAGE
 * entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;
import com.evvovel.appb2b.ualamultivenue.adapter.data.HomeVenueFixedImageValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataHomeVenueFixedImage extends AdapterDataGenericElementWithValue<HomeVenueFixedImageValue>
{
    /**
     * The parameter named homeVenueValue holds a HomeVenueFixedImageValue. It is passed through
     * unchanged, along with the int from addADET.
     */
    public AdapterDataHomeVenueFixedImage(HomeVenueFixedImageValue homeVenueValue)
    {
        super(AdapterDataElementClass.addADET(ADET.HOME_VENUE_FIXED_IMAGE.getAdet()), homeVenueValue);
    }
}
