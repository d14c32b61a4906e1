/*
 * Renders one selectable shipping option with shipper and option name, delivery time, price, a
 * free-shipping chip and a pair of selected/not-selected icons. bind lays out the static parts
 * once from the item's ShippingOption. It hands the selection state to update, first with the
 * current value of the item's selected-id LiveData and then on each change of it. update only
 * swaps which icon is visible, by comparing that id with this option's id.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.data.ShippingSelectionValue;
import com.evvovel.booking.androidx.adapter.model.AdapterDataShippingSelection;
import com.evvovel.booking.net.RESTClient.model.ecommerce.ShippingOption;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderShippingSelection extends ViewHolderWithLifecycle {

    private final ImageView iconNotSelected;
    private final ImageView iconSelected;
    private final View freeChip;
    private final TextView freeChipText;
    private final TextView text;
    private final TextView price;

    public ViewHolderShippingSelection(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
        price = itemView.findViewById(R.id.price);
        iconNotSelected = itemView.findViewById(R.id.icon_not_selected);
        iconSelected = itemView.findViewById(R.id.icon_selected);
        freeChip = itemView.findViewById(R.id.free_chip);
        freeChipText = itemView.findViewById(R.id.free_chip_text);
    }

    @Override
    public void bind(AdapterDataGenericElement element, HomeAdapter homeAdapter) {
        super.bind(element,homeAdapter);

        if (element instanceof AdapterDataShippingSelection) {
            AdapterDataShippingSelection item = (AdapterDataShippingSelection) element;
            // The selected-id LiveData must already hold a non-null value here, because update
            // calls equals on it.
            update(item.getValue().getSelected().getValue(), item.getValue().getValue());

            // Only the icons follow later changes; the text, price and chip are set once per bind.
            item.getValue().getSelected().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer shippingOption) {
                    update(shippingOption, item.getValue().getValue());
                }
            });

            freeChipText.setTypeface(FontKb.getInstance().BoldFont());
            price.setTypeface(FontKb.getInstance().RegularFont());
            price.setText(NumberUtils.getCurrency(item.getValue().getValue().getPrice(), item.getValue().getCurrencyIsoCode()));

            // A price above zero hides the chip and prints the price in black; any price not above
            // zero shows the chip and greys the price.
            if (item.getValue().getValue().getPrice() > 0) {
                freeChip.setVisibility(View.GONE);
                price.setTextColor(StaticCache.getInstance(mContext).uala_black);
            } else {
                freeChip.setVisibility(View.VISIBLE);
                price.setTextColor(StaticCache.getInstance(mContext).uala_grey);
            }

            // Example: shipper A, option B and delivery time T give "A - B  T", where "A - B"
            // (length 5) is 16dp black and, with first set to 5, "  T" is 16dp grey; without a
            // shipper name the text is "B  T".
            SpannableStringBuilder span = new SpannableStringBuilder("");
            if (item.getValue().getValue().getShipper() != null && item.getValue().getValue().getShipper().getName() != null) {
                span.append(item.getValue().getValue().getShipper().getName()).append(" - ");
            }

            span.append(item.getValue().getValue().getName());
            span.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 16.f)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            int first = span.length();
            span.append("  ").append(item.getValue().getValue().getHumanDeliveryTime());
            span.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 16.f)), first, span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), first, span.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // The regular typeface is laid over the whole text after the size and colour spans.
            span.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            text.setText(span);

            // Clicks anywhere on the row go to the item's listener.
            itemView.setOnClickListener(item.getValue().getOnClickListener());

        }

    }

    private void update(Integer selected, ShippingOption shippingOption) {
        // Ids are compared with equals, so a boxed Integer matches by value rather than by
        // reference.
        if (selected.equals(shippingOption.getId())) {
            iconNotSelected.setVisibility(View.GONE);
            iconSelected.setVisibility(View.VISIBLE);
        } else {
            iconNotSelected.setVisibility(View.VISIBLE);
            iconSelected.setVisibility(View.GONE);
        }
    }


}
