/*
 * Keeps the venue name, time and image views of a home appointment card, resolved once from the
 * inflated row in the constructor so binding code can fill them directly.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvovel.booking.R;

public class ViewHolderHomeAppointmentCardImage extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView venue;
    public final TextView time;
    public final SimpleDraweeView image;

    public ViewHolderHomeAppointmentCardImage(View itemView) {
        super(itemView);

        mView = itemView;
        venue = (TextView) itemView.findViewById(R.id.row_home_appointment_card_image_venue);
        time = (TextView) itemView.findViewById(R.id.row_home_appointment_card_image_time);
        // The image is a Fresco SimpleDraweeView, not a plain ImageView.
        image = (SimpleDraweeView) itemView.findViewById(R.id.row_home_appointment_card_image_image);

    }

}
