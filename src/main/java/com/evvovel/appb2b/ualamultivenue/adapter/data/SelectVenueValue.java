/*
 * Immutable data for a venue choice row: text fields, an image Uri parsed from a String, a click
 * listener, and whether this row is the selected one.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.data;

import android.net.Uri;
import android.view.View;

import com.facebook.common.util.UriUtil;

public class SelectVenueValue {
    private final String title;
    private final String subtitle;
    private final String distance;
    private final Uri image;
    private final View.OnClickListener clickListener;
    /**
     * Fixed at construction with no setter, so marking a different venue as selected means
     * building new SelectVenueValue objects.
     */
    private final boolean selected;

    public SelectVenueValue(String title, String subtitle, String distance, String image, View.OnClickListener clickListener, boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.distance = distance;
        // As in HomeVenueValue, a null string here makes getImage() return null.
        this.image = UriUtil.parseUriOrNull(image);
        this.clickListener = clickListener;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDistance() {
        return distance;
    }

    public Uri getImage() {
        return image;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public boolean isSelected() {
        return selected;
    }
}
