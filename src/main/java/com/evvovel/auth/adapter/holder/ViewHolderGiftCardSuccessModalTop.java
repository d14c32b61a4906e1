/*
 * Builds the top text of a success dialog: a bold first line stating a validity end date, then a
 * regular-weight information paragraph, all grey at 11sp. The date arrives as an ISO-style
 * timestamp with an offset and is reformatted to day/month/year by parsing with df and formatting
 * with df2. The two formatters are per-holder fields, created once and reused on every bind.
 */
package com.evvovel.auth.adapter.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataGiftCardSuccessModalTop;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

import org.apache.commons.lang3.time.FastDateFormat;

public class ViewHolderGiftCardSuccessModalTop extends ViewHolder {
    private final TextView text;
    /**
     * Parses timestamps shaped like yyyy-MM-ddTHH:mm:ss followed by an offset such as +02:00 or Z,
     * which the XXX pattern accepts.
     */
    private FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssXXX");
    private FastDateFormat df2 = FastDateFormat.getInstance("dd/MM/yyyy");

    public ViewHolderGiftCardSuccessModalTop(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter adapter) {
        super.bind(adapterDataGenericElement, adapter);

        if (adapterDataGenericElement instanceof AdapterDataGiftCardSuccessModalTop) {
            AdapterDataGiftCardSuccessModalTop adapterData = (AdapterDataGiftCardSuccessModalTop) adapterDataGenericElement;

            // Any exception while parsing or formatting leaves date empty, so the first line still
            // renders, ending with a space before the closing parenthesis.
            String date = "";
            try {
                date = df2.format(df.parse(adapterData.getValue().getCalculatedValidTo()));
            } catch (Exception ignored) {
            }

            SpannableStringBuilder ssb = new SpannableStringBuilder()
                    .append(mContext.getString(R.string.gift_card_valid_to_1)).append(" (")
                    .append(mContext.getString(R.string.gift_card_valid_to_2)).append(" ").append(date).append(")\n");
            ssb.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().BoldFont()), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String s = mContext.getString(R.string.giftcard_activation_success_info);
            ssb.append(s);
            // The regular font range starts where the bold range ended, so the two typefaces never
            // overlap; the newline belongs to the bold part.
            ssb.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().RegularFont()), ssb.length() - s.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Grey colour and size are applied last across the whole string, covering both lines.
            ssb.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(11, mContext)), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            text.setText(ssb);
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
