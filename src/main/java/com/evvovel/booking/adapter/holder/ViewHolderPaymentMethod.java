/*
 * Holds a payment choice row with an image and a label for each of two options, card and cash, all
 * resolved once at construction so binding can update either without further lookups.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderPaymentMethod extends RecyclerView.ViewHolder {

    private final View mView;

    public final ImageView creditCardImage;
    public final ImageView cashImage;

    public final TextView creditCardText;
    public final TextView cashText;

    public ViewHolderPaymentMethod(View itemView) {
        super(itemView);

        mView = itemView;
        // Each option's image and text are kept in separate fields, so each view can be set on its
        // own.
        creditCardImage = (ImageView) itemView.findViewById(R.id.row_payment_method_credit_card);
        cashImage = (ImageView) itemView.findViewById(R.id.row_payment_method_cash);

        creditCardText = (TextView) itemView.findViewById(R.id.row_payment_method_credit_card_text);
        cashText = (TextView) itemView.findViewById(R.id.row_payment_method_cash_text);

    }

}
