/*
 * Caches three SimpleDraweeView slots of a venue detail row, named one, two and three after the
 * ids row_venue_detail_images_1 to _3. An adapter can load up to three images into these fixed
 * positions.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.R;

public class ViewHolderVenueDetailImages extends RecyclerView.ViewHolder {
    private final View mView;
    public final SimpleDraweeView one;
    public final SimpleDraweeView two;
    public final SimpleDraweeView three;

    public ViewHolderVenueDetailImages(View view) {
        super(view);
        mView = view;
        one = (SimpleDraweeView) view.findViewById(R.id.row_venue_detail_images_1);
        two = (SimpleDraweeView) view.findViewById(R.id.row_venue_detail_images_2);
        three = (SimpleDraweeView) view.findViewById(R.id.row_venue_detail_images_3);
    }
}
