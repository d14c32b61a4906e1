/*
 * Fills the view fields inherited from AbstractViewHolderVenueCard with views from the no-shadow
 * card layout. Code written against the abstract type can then bind the image, title, rating,
 * review, distance, zona texts and featured view the same way for either card variant.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.R;
import com.evvovel.booking.component.StarRatingComponent;

public class ViewHolderVenueCardNoShadow extends AbstractViewHolderVenueCard {

    private final View mView;

    public ViewHolderVenueCardNoShadow(View view) {
        super(view);
        mView = view;
        // Every id here carries the row_venue_card_no_shadow prefix. A layout that lacks one
        // leaves that inherited field null.
        image = (SimpleDraweeView) view.findViewById(R.id.row_venue_card_no_shadow_image);
        title = (TextView) view.findViewById(R.id.row_venue_card_no_shadow_title);
        rating = (StarRatingComponent) view.findViewById(R.id.row_venue_card_no_shadow_rating);
        review = (TextView) view.findViewById(R.id.row_venue_card_no_shadow_review);
        distance = (TextView) view.findViewById(R.id.row_venue_card_no_shadow_distance);
        zona_address = (TextView) view.findViewById(R.id.row_venue_card_no_shadow_zona_address);
        zona_detail = (TextView) view.findViewById(R.id.row_venue_card_no_shadow_zona_detail);
        featured = (View) view.findViewById(R.id.row_venue_card_no_shadow_featured);
    }
}
