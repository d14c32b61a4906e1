/*
 * Holds the promo code row of a booking recap: the entry field, an apply control, an error block,
 * an accepted icon and the outer container. The text watcher passed in is stored and attached to
 * the field in the constructor, so every edit the user makes reaches it for as long as the holder
 * lives, including after the holder is recycled for another position.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.utils.AdapterDataTextWatcher;

public class ViewHolderBookingRecapPromoCodeTextEdit extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final LinearLayout wrong;
    public final TextView apply;
    public final EditText editText;
    public final ImageView promoCodeOk;

    public final AdapterDataTextWatcher adapterDataTextWatcher;

    private final View mView;

    public ViewHolderBookingRecapPromoCodeTextEdit(View itemView, AdapterDataTextWatcher adapterDataTextWatcher) {
        super(itemView);

        mView = itemView;

        container = (LinearLayout) itemView.findViewById(R.id.row_booking_recap_promo_code);
        wrong = (LinearLayout) itemView.findViewById(R.id.row_booking_recap_promo_code_wrong);
        apply = (TextView) itemView.findViewById(R.id.row_booking_recap_promo_code_apply);
        editText = (EditText) itemView.findViewById(R.id.row_booking_recap_promo_code_text);
        promoCodeOk = (ImageView) itemView.findViewById(R.id.row_booking_recap_promo_code_ok);

        // Stored publicly so binding code can reach the same watcher instance that was registered
        // on the field.
        this.adapterDataTextWatcher = adapterDataTextWatcher;
        // Registered once per holder, so rebinding does not stack more listeners. Calling setText
        // on editText while binding also fires this watcher.
        editText.addTextChangedListener(adapterDataTextWatcher);
    }
}
