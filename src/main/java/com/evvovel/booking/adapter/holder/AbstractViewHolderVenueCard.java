/*
 * Base holder for a venue card row; its constructor only stores the item view, so rating, review,
 * title, distance, address, featured marker and image stay null until assigned elsewhere.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.component.StarRatingComponent;

public abstract class AbstractViewHolderVenueCard extends RecyclerView.ViewHolder {

    public StarRatingComponent rating;
    public TextView review;
    public TextView title;
    public TextView distance;
    public TextView zona_address;
    public TextView zona_detail;
    public View featured;
    public SimpleDraweeView image;

    public AbstractViewHolderVenueCard(View itemView) {
        super(itemView);
    }
}
