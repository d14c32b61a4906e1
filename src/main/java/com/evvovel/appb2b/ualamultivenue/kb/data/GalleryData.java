/*
 * Holds a list of venue images and an int position. Both are fixed at construction and serialised
 * together by DataCache.
 */
package com.evvovel.appb2b.ualamultivenue.kb.data;

import com.evvovel.common.model.venues.VenuesCallImage;

import java.util.List;

public class GalleryData {

    private final List<VenuesCallImage> images;
    private final int position;

    public GalleryData(List<VenuesCallImage> images, int position) {
        this.images = images;
        this.position = position;
    }

    public List<VenuesCallImage> getImages() {
        return images;
    }

    public int getPosition() {
        return position;
    }
}
