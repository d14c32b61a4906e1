/*
 * Carries one image string and its click listener, both fixed at construction.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.data;

import android.view.View;

public class GalleryValue {
    /**
     * Kept as the raw string, with no parsing into a Uri as HomeVenueValue does.
     */
    private final String image;
    private final View.OnClickListener clickListener;

    public GalleryValue(String image, View.OnClickListener clickListener) {
        this.image = image;
        this.clickListener = clickListener;
    }

    public String getImage() {
        return image;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
