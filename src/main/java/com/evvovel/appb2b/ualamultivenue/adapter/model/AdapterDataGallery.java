/*
 * Wraps a GalleryValue as an adapter element tied to the ADET.GALLERY entry.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.model;

import com.evvovel.appb2b.ualamultivenue.adapter.ADET;
import com.evvovel.appb2b.ualamultivenue.adapter.data.GalleryValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataGallery extends AdapterDataGenericElementWithValue<GalleryValue>
{
    /**
     * Hands the superclass the int from addADET for ADET.GALLERY together with the given value.
     */
    public AdapterDataGallery(GalleryValue galleryValue)
    {
        super(AdapterDataElementClass.addADET(ADET.GALLERY.getAdet()), galleryValue);
    }
}
