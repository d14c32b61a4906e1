/*
 * Holds a search result card with a venue name, a Fresco drawee image and a LinearLayout for
 * keywords, each looked up once from the inflated row.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.R;

public class ViewHolderSearchAppointmentCardImage extends RecyclerView.ViewHolder {

    private final View mView;

    public final LinearLayout keyword_container;
    public final SimpleDraweeView image;
    public final TextView venue;

    public ViewHolderSearchAppointmentCardImage(View itemView) {
        super(itemView);

        mView = itemView;
        venue = (TextView) itemView.findViewById(R.id.row_search_appointment_card_image_venue);
        image = (SimpleDraweeView) itemView.findViewById(R.id.row_search_appointment_card_image_image);
        // The view with this id must be a LinearLayout in the layout, or the cast throws
        // ClassCastException.
        keyword_container = (LinearLayout) itemView.findViewById(R.id.row_search_appointment_keyword_container);

    }

}
