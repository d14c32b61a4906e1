/*
 * Binds one selectable card that shows a price and a bonus. The element carries the selected id as
 * LiveData. bind colors the card from the current value at once, then observes it with this holder
 * as lifecycle owner, so when another card is chosen each bound card re-colors itself. Prices are
 * stored in cents and divided by 100 before they are formatted with the element's currency code.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataVipCardBox;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderVipCardBox extends ViewHolderWithLifecycle {

    private final View container;
    private final TextView price;
    private final TextView bonus;

    public ViewHolderVipCardBox(View v) {
        super(v);

        container = v.findViewById(R.id.container);

        this.price = v.findViewById(R.id.price);
        this.bonus = v.findViewById(R.id.bonus);
    }

    @Override
    public void bind(AdapterDataGenericElement value, final HomeAdapter adapter) {
        super.bind(value, adapter);

        price.setTypeface(FontKb.getInstance().MediumFont());
        bonus.setTypeface(FontKb.getInstance().RegularFont());

        if(value instanceof AdapterDataVipCardBox) {
            final AdapterDataVipCardBox element = (AdapterDataVipCardBox)value;

            itemView.setOnClickListener(element.getValue().getOnClickListener());

            // The current value is applied first, so the card shows the right state before any
            // change arrives.
            setSelected(element.getValue().getSelected().getValue(), element.getValue().getValue().getId());

            element.getValue().getSelected().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer newValue) {
                    setSelected(newValue, element.getValue().getValue().getId());
                }
            });

            // 2550 cents become 25.5, formatted with the ISO currency code; the bonus line puts
            // the translated label and a space before its amount.
            price.setText(NumberUtils.getCurrency((double)element.getValue().getValue().getSellingPriceCents()/100.00d, element.getValue().getCurrencyIsoCode()));
            bonus.setText(mContext.getString(R.string.bonus) + " " + NumberUtils.getCurrency((double)element.getValue().getValue().getBonusAmountCents()/100.00d, element.getValue().getCurrencyIsoCode()));
        }
    }

    private void setSelected(Integer newValue, Integer id) {
        // equals compares the boxed ids by value; == would compare object identity and fail for
        // ids outside the small cached range, such as 1000. A null selection leaves every card
        // unselected.
        if (newValue != null && newValue.equals(id)) {
            price.setTextColor(StaticCache.getInstance(mContext).uala_green);
            bonus.setTextColor(StaticCache.getInstance(mContext).uala_green);
            container.setBackgroundResource(R.drawable.uala_booking_rounded_vip_card_box_selected);
        } else {
            price.setTextColor(StaticCache.getInstance(mContext).uala_black);
            bonus.setTextColor(StaticCache.getInstance(mContext).uala_black);
            container.setBackgroundResource(R.drawable.uala_booking_rounded_vip_card_box);
        }
    }
}
