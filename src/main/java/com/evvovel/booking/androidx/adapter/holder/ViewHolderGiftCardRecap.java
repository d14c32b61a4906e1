/*
 * Shows a gift card recap row: a label in two styles and the redeemable amount. The label is the
 * localized gift card string plus a space, in the regular font, black, at 16 sp. A validity note
 * follows in the light font, grey, at 13 sp.
 */
package com.evvovel.booking.androidx.adapter.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.AdapterDataGiftCardRecap;
import com.evvovel.booking.utils.NumberUtils;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderGiftCardRecap extends ViewHolder {
    public ViewHolderGiftCardRecap(View itemView) {
        super(itemView);

        text = (TextView)itemView.findViewById(R.id.text);
        price = (TextView)itemView.findViewById(R.id.price);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, final HomeAdapter adapter) {
        super.bind(adapterDataGenericElement, adapter);

        if(adapterDataGenericElement instanceof AdapterDataGiftCardRecap) {
            AdapterDataGiftCardRecap data = (AdapterDataGiftCardRecap) adapterDataGenericElement;

            StringBuilder sb = new StringBuilder();
            sb.append(mContext.getString(R.string.uala_gift_card));
            sb.append(" ");
            // Spans on the first part are set before the note is appended, so they run from 0 to
            // the label's length.
            SpannableStringBuilder builder = new SpannableStringBuilder(sb.toString());
            builder.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().RegularFont()), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(16, mContext)), 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            String extra = mContext.getString(R.string.giftcard_recap_validity);
            builder.append(extra);
            // Starting at length minus extra length marks exactly the appended note: for a
            // 10-character label and a 20-character note, the range is 10 to 30.
            builder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().LightFont()), builder.length() - extra.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), builder.length() - extra.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13, mContext)), builder.length() - extra.length(), builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            text.setText(builder);

            // Dividing by 100.0 makes this a floating-point division, so 2550 cents gives 25.5,
            // which getCurrency formats in euro.
            price.setText(NumberUtils.getCurrency(data.getValue().getRedemptionAmountPossibleCents() / 100.0, "eur"));

            price.setTypeface(FontKb.getInstance().RegularFont());
        }
    }

    private final TextView text;
    private final TextView price;
}
