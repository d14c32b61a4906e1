/*
 * Immutable data for a venue row whose image is an int rather than a parsed Uri. It carries two
 * separate click listeners, the transition names and a flag for the select-venue button. Unlike
 * HomeVenueValue, it has no title, subtitle or distance.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.data;

import android.view.View;

public class HomeVenueFixedImageValue {
    private final int image;
    private final View.OnClickListener clickListenerSalone;
    private final View.OnClickListener clickListenerGallery;
    private final VenueTransitionNameValue transitionNameValue;
    private final boolean shouldShowSelectVenueButton;

    /**
     * The image comes first here, while HomeVenueValue takes it fourth, after three Strings; check
     * the argument order when switching a call between the two classes.
     */
    public HomeVenueFixedImageValue(int image,
                                    View.OnClickListener clickListenerSalone,
                                    View.OnClickListener clickListenerGallery,
                                    VenueTransitionNameValue transitionNameValue,
                                    boolean shouldShowSelectVenueButton) {
        this.image = image;
        this.clickListenerSalone = clickListenerSalone;
        this.clickListenerGallery = clickListenerGallery;
        this.transitionNameValue = transitionNameValue;
        this.shouldShowSelectVenueButton = shouldShowSelectVenueButton;
    }

    public View.OnClickListener getClickListenerSalone() {
        return clickListenerSalone;
    }

    public View.OnClickListener getClickListenerGallery() {
        return clickListenerGallery;
    }

    public VenueTransitionNameValue getTransitionNameValue() {
        return transitionNameValue;
    }

    /**
     * Like the matching accessor in HomeVenueValue, this one has no get or is prefix.
     */
    public boolean shouldShowSelectVenueButton() {
        return shouldShowSelectVenueButton;
    }

    public int getImage() {
        return image;
    }
}
