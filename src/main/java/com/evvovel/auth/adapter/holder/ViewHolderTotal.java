/*
 * Binds a total row: a label in the regular font and the item's total price formatted as currency
 * in the medium font.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataTotal;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderTotal extends ViewHolder {
    private final TextView text;
    private final TextView price;

    public ViewHolderTotal(@NonNull View itemView) {
        super(itemView);

        text = itemView.findViewById(R.id.text);
        price = itemView.findViewById(R.id.price);
    }

    @CallSuper
    @Override public void bind(AdapterDataGenericElement item, HomeAdapter homeAdapter) {
        super.bind(item, homeAdapter);
        // Items of another type are ignored, leaving the fonts and price from any earlier binding
        // in place.
        if (item instanceof AdapterDataTotal){
            AdapterDataTotal data = (AdapterDataTotal) item;

            text.setTypeface(FontKb.getInstance().RegularFont());

            // Uses the shipping option price's ISO code only if every link in the chain is
            // non-null; otherwise it uses "eur".
            String currency = data.getValue().getShippingOption() != null && data.getValue().getShippingOption().getPrice() != null && data.getValue().getShippingOption().getPrice().getCurrencyIso() != null ?
                    data.getValue().getShippingOption().getPrice().getCurrencyIso() : "eur";
            // Uses the total price, not the final price, turned into a Double before formatting.
            price.setText(NumberUtils.getCurrency(Double.valueOf(data.getValue().getTotalPrice().doubleValue()), currency));
            price.setTypeface(FontKb.getInstance().MediumFont());
        }
    }
}
