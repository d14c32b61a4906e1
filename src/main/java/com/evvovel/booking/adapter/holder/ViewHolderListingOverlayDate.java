/*
 * Holds the single text view of a date row in a listing overlay, resolved once in the constructor
 * so the adapter can set it on each bind.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderListingOverlayDate extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView text;

    public ViewHolderListingOverlayDate(View itemView) {
        super(itemView);

        mView = itemView;
        text = (TextView) itemView.findViewById(R.id.row_listing_overlay_date_text);

    }

}
