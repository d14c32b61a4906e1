/*
 * Fills one row of an order list with data read from the bound order: the venue name, the final
 * price, the creation date and a status line. The price is formatted in the shipping option's
 * currency when one is present, and in euros otherwise. Shipped or delivered orders drop the row's
 * extra padding and add the shipped date to the status. All other states keep the padding and show
 * the state text alone. A tap anywhere on the row runs the data's listener.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataOrders;
import com.evvovel.auth.databinding.UalaAuthRowOrdersBinding;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.lang3.time.FastDateFormat;

public class ViewHolderOrders extends ViewHolder {
    private final UalaAuthRowOrdersBinding binding;
    /**
     * df parses timestamps with an offset. df2 gives the day number and the abbreviated month
     * name.
     */
    private FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssXXX");
    private FastDateFormat df2 = FastDateFormat.getInstance("d MMM");

    public ViewHolderOrders(View view) {
        super(view);
        this.binding = UalaAuthRowOrdersBinding.bind(view);
    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        if (data instanceof AdapterDataOrders) {
            AdapterDataOrders adt = (AdapterDataOrders) data;

            binding.date.setTypeface(FontKb.getInstance().MediumFont());
            binding.venue.setTypeface(FontKb.getInstance().MediumFont());
            binding.price.setTypeface(FontKb.getInstance().MediumFont());
            binding.status.setTypeface(FontKb.getInstance().MediumFont());

            binding.venue.setText(adt.getValue().getOrder().getVenue().getName());
            // The currency comes from the shipping option's price only when every link in that
            // chain is non-null. Otherwise it stays "eur".
            String currencyIso = "eur";
            if (adt.getValue().getOrder().getShippingOption() != null && adt.getValue().getOrder().getShippingOption().getPrice() != null && adt.getValue().getOrder().getShippingOption().getPrice().getCurrencyIso() != null) {
                currencyIso = adt.getValue().getOrder().getShippingOption().getPrice().getCurrencyIso();
            }
            binding.price.setText(NumberUtils.getCurrency(adt.getValue().getOrder().getFinalPrice(), currencyIso));

            // A creation time on the current day, in the device's time zone, shows the localized
            // "today" string. Other days show the short day-month form. A parse failure is ignored
            // and leaves the date blank.
            String date = "";
            try {
                Date d = df.parse(adt.getValue().getOrder().getCreatedAt());
                date = DateUtils.isSameDay(new Date(), d) ? mContext.getString(R.string.oggi_under) : df2.format(d);
            } catch (Exception ignored) {
            }
            binding.date.setText(date);
            // Matching on the state is case-insensitive. Both extra padding views are hidden for
            // shipped and delivered orders and shown for every other state.
            if (adt.getValue().getOrder().getState().equalsIgnoreCase("shipped") || adt.getValue().getOrder().getState().equalsIgnoreCase("delivered")) {
                String shippedAt = null;
                binding.extraPaddingDown.setVisibility(View.GONE);
                binding.extraPaddingUp.setVisibility(View.GONE);
                if (adt.getValue().getOrder().getShippedAt() != null) {
                    try {
                        Date d = df.parse(adt.getValue().getOrder().getShippedAt());
                        shippedAt = df2.format(d);
                    } catch (Exception ignored) {
                    }
                }
                if (shippedAt != null) {
                    // The formatted shipped date is appended straight after the state string, with
                    // no separator added here, so any spacing must already be part of the state
                    // string.
                    binding.status.setText(adt.getValue().getOrder().getStateString(mContext) + shippedAt);
                } else {
                    binding.status.setText(adt.getValue().getOrder().getStateString(mContext));
                }
            } else {
                binding.extraPaddingDown.setVisibility(View.VISIBLE);
                binding.extraPaddingUp.setVisibility(View.VISIBLE);
                binding.status.setText(adt.getValue().getOrder().getStateString(mContext));
            }
            itemView.setOnClickListener(adt.getValue().getOnClickListener());
        }
    }
}
