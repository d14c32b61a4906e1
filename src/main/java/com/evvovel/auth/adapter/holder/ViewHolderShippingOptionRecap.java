/*
 * Fills a recap row for a chosen shipping option: a label built from a localized prefix, the
 * option name and an optional delivery time, plus a formatted price. Elements of any other type
 * leave the row untouched.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataShippingOptionRecap;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderShippingOptionRecap extends ViewHolder {

	private final TextView text;
	private final TextView price;

	public ViewHolderShippingOptionRecap(View itemView) {
		super(itemView);


		text = (TextView) itemView.findViewById(R.id.text);
		price = (TextView) itemView.findViewById(R.id.price);
	}

	@Override
	public void bind(AdapterDataGenericElement element, final HomeAdapter homeAdapter) {
		super.bind(element, homeAdapter);

		if (element instanceof AdapterDataShippingOptionRecap) {
			final AdapterDataShippingOptionRecap shippingOptionRecap = (AdapterDataShippingOptionRecap) element;

			text.setTypeface(FontKb.getInstance().RegularFont());

			// The parenthesis opens before the name and is closed further down. With name
			// "Express" and delivery time "24h" the text reads "prefix (Express 24h)"; a null
			// option gives an empty name, as in "prefix ()".
			String generatedString = mContext.getString(R.string.spedizione) + " (" + (shippingOptionRecap.getValue().getShippingOption() != null ? shippingOptionRecap.getValue().getShippingOption().getName() : "");
			// A null, empty or whitespace-only delivery time adds nothing, so no stray space
			// appears before the closing parenthesis.
			if (shippingOptionRecap.getValue().getHumanDeliveryTime() != null && !shippingOptionRecap.getValue().getHumanDeliveryTime().trim().equalsIgnoreCase("")) {
				generatedString += " " + shippingOptionRecap.getValue().getHumanDeliveryTime();

			}
			generatedString += ")";

			text.setText(generatedString);

			// This default is kept unless the option, its price object and that price's ISO code
			// are all non-null.
			String currency = "eur";

			if (shippingOptionRecap.getValue().getShippingOption() != null && shippingOptionRecap.getValue().getShippingOption().getPrice() != null && shippingOptionRecap.getValue().getShippingOption().getPrice().getCurrencyIso() != null) {
				currency = shippingOptionRecap.getValue().getShippingOption().getPrice().getCurrencyIso();
			}

			// The amount comes from getPriceCents, not from the price object used for the
			// currency. The cast to double makes the division keep the fraction, so 1250 cents
			// becomes 12.5 before formatting. With no shipping option the price text is empty.
			price.setText(shippingOptionRecap.getValue().getShippingOption() != null ? NumberUtils.getCurrency((double)shippingOptionRecap.getValue().getShippingOption().getPriceCents() / 100, currency) : "");

			price.setTypeface(FontKb.getInstance().RegularFont());


		}
	}
}
