/*
 * Binds a payment-method row whose Boolean value chooses between cash and card, setting the label
 * text and which of two icons is visible.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataPaymentMethod;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderPaymentMethod extends ViewHolder {

    private final TextView text;
    private final View card, cash;

    public ViewHolderPaymentMethod(View itemView) {
        super(itemView);

        text = (TextView) itemView.findViewById(R.id.text);
        card = itemView.findViewById(R.id.card);
        cash = itemView.findViewById(R.id.cash);
    }

    @Override
    public void bind(AdapterDataGenericElement element, final HomeAdapter adapter) {

        super.bind(element, adapter);

        // The font is applied on every bind, even when the element is of another type.
        text.setTypeface(FontKb.getInstance().RegularFont());

        if(element instanceof AdapterDataPaymentMethod) {
            AdapterDataPaymentMethod item = (AdapterDataPaymentMethod) element;

            // Only an explicit true means cash; null and false both take the card branch. Each
            // branch sets the visibility of both icons because a recycled holder may still show
            // the other state.
            if(item.getValue() != null && item.getValue()){
                text.setText(R.string.contanti);
                card.setVisibility(View.GONE);
                cash.setVisibility(View.VISIBLE);
            }
            else {
                text.setText(R.string.carte);
                card.setVisibility(View.VISIBLE);
                cash.setVisibility(View.GONE);
            }
        }
    }
}
