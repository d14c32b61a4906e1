/*
 * Holds a venue detail row built around a nested RecyclerView, plus a shadow view, an accordion
 * image and an end gradient view. All are found by id once, so binding code can fill the list and
 * adjust the surrounding views.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderVenueDetailShadowContainer extends RecyclerView.ViewHolder {

    private final View mView;
    public final RecyclerView list;
    public final View shadowView;
    public final ImageView accordion;
    public final View endGradient;

    public ViewHolderVenueDetailShadowContainer(View view) {
        super(view);
        mView = view;
        list = (RecyclerView) view.findViewById(R.id.row_venue_detail_shadow_container_recyclerview);
        shadowView = view.findViewById(R.id.row_venue_detail_shadow_container_shadowView);
        accordion = (ImageView) view.findViewById(R.id.row_venue_detail_shadow_container_accordion);
        endGradient = view.findViewById(R.id.row_venue_detail_shadow_container_endGradient);
    }
}
