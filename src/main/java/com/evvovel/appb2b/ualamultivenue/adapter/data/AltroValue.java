/*
 * Holds the title, image and click listener for one ALTRO row; the constructor sets all three and
 * the getters only read them.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.data;

import android.view.View;

public class AltroValue {
    private final String title;
    /**
     * The image is held as an int here, whereas GalleryValue and the venue values carry it as a
     * String or a Uri.
     */
    private final int image;
    private final View.OnClickListener clickListener;

    public AltroValue(String title, int image, View.OnClickListener clickListener) {
        this.title = title;
        this.image = image;
        this.clickListener = clickListener;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
