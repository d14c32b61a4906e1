/*
 * Holds the views of a venue rating row. review and rating are plain TextViews, and
 * ratingComponent is the StarRatingComponent, so a score can be shown both as text and as a star
 * widget.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.component.StarRatingComponent;

public class ViewHolderVenueDetailRating extends RecyclerView.ViewHolder {
    private final View mView;
    public final TextView review;
    public final TextView rating;
    public final StarRatingComponent ratingComponent;

    public ViewHolderVenueDetailRating(View view) {
        super(view);
        mView = view;
        review = (TextView) view.findViewById(R.id.row_venue_detail_rating_review);
        rating = (TextView) view.findViewById(R.id.row_venue_detail_rating_text);
        ratingComponent = (StarRatingComponent) view.findViewById(R.id.row_venue_detail_rating);
    }
}
