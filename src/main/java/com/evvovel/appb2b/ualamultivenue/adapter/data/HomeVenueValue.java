/*
 * Immutable data for a venue row: title, subtitle, distance text, an image Uri, two click
 * listeners, the transition names and a flag for the select-venue button. The image arrives as a
 * String and is parsed once in the constructor, so getImage() returns a Uri without parsing again.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.data;

import android.net.Uri;
import android.view.View;

import com.facebook.common.util.UriUtil;

public class HomeVenueValue {
    private final String title;
    private final String subtitle;
    private final String distance;
    private final Uri image;
    private final View.OnClickListener clickListenerSalone;
    private final View.OnClickListener clickListenerGallery;
    private final VenueTransitionNameValue transitionNameValue;
    private final boolean shouldShowSelectVenueButton;

    /**
     * The first four parameters are all Strings, so a call that swaps, for example, distance and
     * image still compiles, and the distance text would then be parsed as the image Uri.
     */
    public HomeVenueValue(String title,
                          String subtitle,
                          String distance,
                          String image,
                          View.OnClickListener clickListenerSalone,
                          View.OnClickListener clickListenerGallery,
                          VenueTransitionNameValue transitionNameValue,
                          boolean shouldShowSelectVenueButton) {
        this.title = title;
        this.subtitle = subtitle;
        this.distance = distance;
        // UriUtil.parseUriOrNull gives null for a null string, so getImage() can return null, and
        // code that shows the image must allow for that.
        this.image = UriUtil.parseUriOrNull(image);
        this.clickListenerSalone = clickListenerSalone;
        this.clickListenerGallery = clickListenerGallery;
        this.transitionNameValue = transitionNameValue;
        this.shouldShowSelectVenueButton = shouldShowSelectVenueButton;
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

    public View.OnClickListener getClickListenerSalone() {
        return clickListenerSalone;
    }

    public View.OnClickListener getClickListenerGallery() {
        return clickListenerGallery;
    }

    public VenueTransitionNameValue getTransitionNameValue() {
        return transitionNameValue;
    }

    public boolean shouldShowSelectVenueButton() {
        return shouldShowSelectVenueButton;
    }
}
