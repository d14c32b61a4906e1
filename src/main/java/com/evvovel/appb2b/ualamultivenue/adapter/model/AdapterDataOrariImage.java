/*
 * Wraps a String as an adapter element under the ADET.ORARI_IMAGE entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataOrariImage extends AdapterDataGenericElementWithValue<String>
{
    /**
     * The mapImageUrl string becomes the value and is passed up with the int from addADET.
     */
    public AdapterDataOrariImage(String mapImageUrl)
    {
        super(AdapterDataElementClass.addADET(ADET.ORARI_IMAGE.getAdet()), mapImageUrl);
    }
}
