/*
 * Binds a subtotal row: a label and the item's final price formatted as currency, both in the
 * regular font.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataSubtotal;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderSubtotal extends ViewHolder {
    private final TextView text;
    private final TextView price;

    public ViewHolderSubtotal(@NonNull View itemView) {
        super(itemView);

        text = itemView.findViewById(R.id.text);
        price = itemView.findViewById(R.id.price);
    }

    @CallSuper
    @Override public void bind(AdapterDataGenericElement item, HomeAdapter homeAdapter) {
        super.bind(item, homeAdapter);
        if (item instanceof AdapterDataSubtotal){
            AdapterDataSubtotal data = (AdapterDataSubtotal) item;

            text.setTypeface(FontKb.getInstance().RegularFont());

            // The currency is the shipping option price's ISO code, falling back to "eur" when the
            // shipping option, its price or its code is null; for example, a null shipping option
            // gives "eur".
            String currency = data.getValue().getShippingOption() != null && data.getValue().getShippingOption().getPrice() != null && data.getValue().getShippingOption().getPrice().getCurrencyIso() != null ?
                    data.getValue().getShippingOption().getPrice().getCurrencyIso() : "eur";
            // The final price is turned into a Double before formatting, so
            // NumberUtils.getCurrency receives that Double with the chosen code.
            price.setText(NumberUtils.getCurrency(Double.valueOf(data.getValue().getFinalPrice().doubleValue()), currency));
            price.setTypeface(FontKb.getInstance().RegularFont());
        }
    }
}
