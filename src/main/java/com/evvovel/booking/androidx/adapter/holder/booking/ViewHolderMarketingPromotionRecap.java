/*
 * Binds a recap row for a selected promotion or VIP card, showing a styled title and a price line
 * in the item's currency with an optional bonus suffix. The item's type field chooses both where
 * the title comes from and which amount is shown.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataMarketingPromotionRecap;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderMarketingPromotionRecap extends ViewHolderWithLifecycle {

    private final TextView text, price;

    public ViewHolderMarketingPromotionRecap(View itemView) {
        super(itemView);

        text = (TextView) itemView.findViewById(R.id.text);
        price = (TextView) itemView.findViewById(R.id.price);
    }

    @Override
    public void bind(AdapterDataGenericElement element, final HomeAdapter adapter) {

        super.bind(element, adapter);

        if(element instanceof AdapterDataMarketingPromotionRecap) {
            AdapterDataMarketingPromotionRecap item = (AdapterDataMarketingPromotionRecap) element;

            // type 1 is the VIP card
            SpannableStringBuilder builder;
            if(item.getValue().getType() == 1){
                builder = new SpannableStringBuilder(mContext.getString(R.string.vip_card));
            }
            else {
                builder = new SpannableStringBuilder(item.getValue().getValue().getName());
            }

            // All three spans cover the whole builder, from 0 to its current length, so they are
            // applied only after the text is in place. They set the regular font, the shared black
            // colour from StaticCache and a 16sp size converted to pixels.
            builder.setSpan(new CustomTypefaceSpan("" , FontKb.getInstance().RegularFont()), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(16, mContext)),0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            text.setText(builder);

            String bonus = "";
            // The bonus suffix is built only when the bonus is non-null and positive. Amounts are
            // stored in cents and divided by 100d, so 1500 cents reaches getCurrency as 15.0 and
            // is formatted with the item's ISO currency code.
            if(item.getValue().getValue().getBonusAmountCents() != null && item.getValue().getValue().getBonusAmountCents() > 0){
                bonus = " (+" + NumberUtils.getCurrency(item.getValue().getValue().getBonusAmountCents() / 100d, item.getValue().getCurrencyIsoCode()) + " " + mContext.getString(R.string.bonus_vip_recap) + ")";
            }

            // For type 1 the price is the redeemable amount, otherwise it is the selling price.
            // Both use the same cents-to-units division and both get the bonus suffix, which stays
            // empty when there is no bonus.
            if(item.getValue().getType() == 1){
                price.setText(NumberUtils.getCurrency(item.getValue().getValue().getRedemptionAmountPossibleCents() / 100d, item.getValue().getCurrencyIsoCode()) + bonus);
            }
            else {
                price.setText(NumberUtils.getCurrency(item.getValue().getValue().getSellingPriceCents() / 100d, item.getValue().getCurrencyIsoCode()) + bonus);
            }
            price.setTypeface(FontKb.getInstance().RegularFont());
        }
    }
}
