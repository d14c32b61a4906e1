/*
 * Fills the same inherited AbstractViewHolderVenueCard fields as the no-shadow variant, from ids
 * with the row_venue_card_shadow prefix, and adds one field of its own, shadowView.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.R;
import com.evvovel.booking.component.StarRatingComponent;

public class ViewHolderVenueCardShadow extends AbstractViewHolderVenueCard {

    private final View mView;
    /**
     * Only this variant has this field, so binding code must hold a ViewHolderVenueCardShadow, not
     * the abstract type, to reach it.
     */
    public final View shadowView;

    public ViewHolderVenueCardShadow(View view) {
        super(view);
        mView = view;
        image = (SimpleDraweeView) view.findViewById(R.id.row_venue_card_shadow_image);
        title = (TextView) view.findViewById(R.id.row_venue_card_shadow_title);
        rating = (StarRatingComponent) view.findViewById(R.id.row_venue_card_shadow_rating);
        review = (TextView) view.findViewById(R.id.row_venue_card_shadow_review);
        distance = (TextView) view.findViewById(R.id.row_venue_card_shadow_distance);
        zona_address = (TextView) view.findViewById(R.id.row_venue_card_shadow_zona_address);
        zona_detail = (TextView) view.findViewById(R.id.row_venue_card_shadow_zona_detail);
        shadowView = view.findViewById(R.id.row_venue_card_shadow_shadow);
        featured = (View) view.findViewById(R.id.row_venue_card_shadow_featured);
    }
}
