/*
 * Holds the views of a venue history row, including a star rating widget and a review text, each
 * looked up once when the holder is built.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.R;
import com.evvovel.booking.component.StarRatingComponent;

public class ViewHolderHistoryVenue extends RecyclerView.ViewHolder {

    private final View mView;

    public final SimpleDraweeView image;
    public final TextView name;
    public final TextView zona;
    public final TextView location;
    public final StarRatingComponent rating;
    public final TextView review;

    public ViewHolderHistoryVenue(View itemView) {
        super(itemView);

        mView = itemView;
        image = (SimpleDraweeView) itemView.findViewById(R.id.row_history_venue_image);
        name = (TextView) itemView.findViewById(R.id.row_history_venue_name);
        zona = (TextView) itemView.findViewById(R.id.row_history_venue_zona);
        location = (TextView) itemView.findViewById(R.id.row_history_venue_location);
        // The cast is to the app's own StarRatingComponent, so the view with this id in the row
        // layout must be of that type or the constructor throws ClassCastException.
        rating = (StarRatingComponent) itemView.findViewById(R.id.row_history_venue_rating);
        review = (TextView) itemView.findViewById(R.id.row_history_venue_review);

    }

}
