/*
 * Looks up the five views of a search venue row once, when the holder is created. It exposes them
 * so an adapter can fill the image, title, address and distance on each bind without searching the
 * view tree again.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.R;

public class ViewHolderSearchVenue extends RecyclerView.ViewHolder {
    public final SimpleDraweeView image;
    public final TextView title;
    public final TextView address;
    public final TextView distance;
    /**
     * This layout encloses the distance text. Holding both lets binding code change the container
     * and the text separately.
     */
    public final LinearLayout distanceContainer;
    private final View mView;

    public ViewHolderSearchVenue(View view) {
        super(view);
        mView = view;
        image = (SimpleDraweeView) view.findViewById(R.id.row_search_venue_image);
        title = (TextView) view.findViewById(R.id.row_search_venue_title);
        address = (TextView) view.findViewById(R.id.row_search_venue_address);
        distance = (TextView) view.findViewById(R.id.row_search_venue_distance);
        distanceContainer = (LinearLayout) view.findViewById(R.id.row_search_venue_distance_container);
    }
}
