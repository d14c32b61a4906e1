/*
 * Data for a pre-home venue row whose click listener receives a PreHomeVenueTransitionReturnValue
 * rather than a plain View. The text fields, image and transition names are fixed at construction.
 * The click listener and the transition return value can be replaced through setters after the
 * object is built.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.data;

import android.net.Uri;

import com.facebook.common.util.UriUtil;

import it.matteocorradin.tsupportlibrary.adapter.utils.OnClickListenerWithValue;

public class PreHomeVenueValue {
    private final String title;
    private final String subtitle;
    private final String distance;
    private final Uri image;
    /**
     * Unlike most fields, this one is not final, so setClickListener can swap the handler on an
     * existing instance.
     */
    private OnClickListenerWithValue<PreHomeVenueTransitionReturnValue> clickListener;
    private final VenueTransitionNameValue transitionNameValue;
    /**
     * The constructor does not set this, so it stays null, and getTransitionReturnValue returns
     * null, until setTransitionReturnValue is called.
     */
    private PreHomeVenueTransitionReturnValue transitionReturnValue;

    public PreHomeVenueValue(String title,
                             String subtitle,
                             String distance,
                             String image,
                             OnClickListenerWithValue<PreHomeVenueTransitionReturnValue> clickListener,
                             VenueTransitionNameValue transitionNameValue) {
        this.title = title;
        this.subtitle = subtitle;
        this.distance = distance;
        // A null image string becomes a null Uri through parseUriOrNull, so getImage() may return
        // null.
        this.image = UriUtil.parseUriOrNull(image);
        this.clickListener = clickListener;
        this.transitionNameValue = transitionNameValue;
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

    public VenueTransitionNameValue getTransitionNameValue() {
        return transitionNameValue;
    }

    public PreHomeVenueTransitionReturnValue getTransitionReturnValue() {
        return transitionReturnValue;
    }

    public void setTransitionReturnValue(PreHomeVenueTransitionReturnValue transitionReturnValue) {
        this.transitionReturnValue = transitionReturnValue;
    }

    public OnClickListenerWithValue<PreHomeVenueTransitionReturnValue> getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnClickListenerWithValue<PreHomeVenueTransitionReturnValue> clickListener) {
        this.clickListener = clickListener;
    }
}
