/*
 * Bundles the views of one venue row with the VenueTransitionNameValue that names them: the image,
 * title, subtitle, distance, background and distance icon. This lets one object carry both the
 * views and their transition names. Each view field matches the String field of the same name in
 * VenueTransitionNameValue.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.data;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class PreHomeVenueTransitionReturnValue {
    private final VenueTransitionNameValue transitionNameValue;
    private final SimpleDraweeView image;
    private final TextView title;
    private final TextView subtitle;
    private final TextView distance;
    private final View background;
    private final View distanceIcon;

    /**
     * The three TextView arguments share a type, so swapping title and subtitle still compiles but
     * pairs each view with the wrong transition name.
     */
    public PreHomeVenueTransitionReturnValue(VenueTransitionNameValue transitionNameValue, SimpleDraweeView image, TextView title, TextView subtitle, TextView distance, View background, View distanceIcon) {
        this.transitionNameValue = transitionNameValue;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.distance = distance;
        this.background = background;
        this.distanceIcon = distanceIcon;
    }

    public SimpleDraweeView getImage() {
        return image;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getSubtitle() {
        return subtitle;
    }

    public TextView getDistance() {
        return distance;
    }

    public VenueTransitionNameValue getTransitionNameValue() {
        return transitionNameValue;
    }

    public View getBackground() {
        return background;
    }

    public View getDistanceIcon() {
        return distanceIcon;
    }
}
