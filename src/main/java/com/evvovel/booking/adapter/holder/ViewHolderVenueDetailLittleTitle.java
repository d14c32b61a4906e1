/*
 * Caches the single title TextView of a venue detail little-title row, resolved by id when the
 * holder is created.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderVenueDetailLittleTitle extends RecyclerView.ViewHolder {
    private final View mView;
    public final TextView title;

    public ViewHolderVenueDetailLittleTitle(View view) {
        super(view);
        mView = view;
        title = (TextView)  view.findViewById(R.id.row_venue_detail_little_title);
    }
}
