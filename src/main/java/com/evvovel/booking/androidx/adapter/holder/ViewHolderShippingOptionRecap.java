/*
 * Renders a recap row for the chosen shipping option, with a styled label line in text and the
 * formatted price in price. bind draws the option held in the item's LiveData right away, then
 * redraws it through the same update method whenever that LiveData changes, passing the item's
 * currency code each time. update ignores a null option, so the row then keeps whatever it showed
 * before.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.ShippingOptionRecapValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataShippingOptionRecap;
import com.evvovel.booking.net.RESTClient.model.ecommerce.ShippingOption;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderShippingOptionRecap extends ViewHolderWithLifecycle {

    private final TextView text;
    private final TextView price;

    public ViewHolderShippingOptionRecap(View itemView) {
        super(itemView);

        text = itemView.findViewById(R.id.text);
        price = itemView.findViewById(R.id.price);

    }

    @Override
    public void bind(AdapterDataGenericElement element, HomeAdapter homeAdapter) {
        super.bind(element,homeAdapter);

        if (element instanceof AdapterDataShippingOptionRecap) {
            AdapterDataShippingOptionRecap item = (AdapterDataShippingOptionRecap) element;
            // Draws the current value at once so the row is filled before any change is observed;
            // a null value leaves the views untouched.
            update(item.getValue().getValue().getValue(), item.getValue().getCurrencyIsoCode());

            // Observes with this holder as lifecycle owner; each change reuses the currency code
            // read from the item at that moment.
            item.getValue().getValue().observe(this, new Observer<ShippingOption>() {
                @Override
                public void onChanged(ShippingOption shippingOption) {
                    update(shippingOption, item.getValue().getCurrencyIsoCode());
                }
            });

            price.setTypeface(FontKb.getInstance().RegularFont());
            // The whole row, not just the price, forwards clicks to the item's listener.
            itemView.setOnClickListener(item.getValue().getOnClickListener());

        }
    }

    private void update(ShippingOption option, String currencyIsoCode) {
        if (option != null) {
            int first = 0;
            int last;
            SpannableStringBuilder span;

            // The label string starts the text, and its 16dp grey spans are set before anything
            // else is appended.
            span = new SpannableStringBuilder(mContext.getString(R.string.spedizione));

            span.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 16.f)), first, span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), first, span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // first marks where the option part begins, so the following 14dp black spans start
            // after the label.
            first = span.length();

            if (option.getShipper() != null && option.getShipper().getName() != null) {
                span.append("  ").append(option.getShipper().getName()).append(" -");
            }
            // Example: with a shipper named A and an option named B, the text after the label is "
            // A -  B"; with no shipper, or a shipper without a name, it is just "  B".
            span.append("  ").append(option.getName());

            span.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 14.f)), first, span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), first, span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            last = span.length();
            // The regular typeface covers the whole text, label included, from 0 to last.
            span.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(span);

            price.setText(NumberUtils.getCurrency(option.getPrice(), currencyIsoCode));

        }
    }
}
