/*
 * Caches the views of a booking row that offers paying at the venue or paying by card: a label and
 * an image for each option plus two selection icons. The holder only stores references, and
 * choosing which option looks selected is left to the code that binds it.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderBookingPaymentSelection extends RecyclerView.ViewHolder {
    public final View payVenue;
    public final TextView payCard;
    public final ImageView payVenueImage;
    public final ImageView payCardImage;
    public final ImageView icoSelected;
    public final ImageView icoNotSelected;

    private final View mView;

    public ViewHolderBookingPaymentSelection(View itemView) {
        super(itemView);

        mView = itemView;

        payVenueImage = (ImageView) itemView.findViewById(R.id.row_booking_payment_selection_venue_image);
        payCardImage = (ImageView) itemView.findViewById(R.id.row_booking_payment_selection_card_image);
        // payVenue is kept as a plain View, so only View methods such as visibility and click
        // listeners can be used on it, whatever widget the layout places at this id.
        payVenue = itemView.findViewById(R.id.row_booking_payment_selection_venue);
        payCard = (TextView) itemView.findViewById(R.id.row_booking_payment_selection_card);
        // As in the other selection rows, the selected and not selected states are two separate
        // images that binding has to set together.
        icoSelected = (ImageView) itemView.findViewById(R.id.row_booking_payment_selection_icon);
        icoNotSelected = (ImageView) itemView.findViewById(R.id.row_booking_payment_selection_icon_not);
    }
}
