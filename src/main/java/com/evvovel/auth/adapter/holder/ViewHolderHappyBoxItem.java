/*
 * Renders one points transaction: a coloured badge with a signed amount, and a styled line with
 * the transaction date, an optional description and an optional venue name. Recharges get the
 * default background with dark text and a plus sign; anything else gets the red background, white
 * text and a minus sign. The line is built piece by piece on a SpannableStringBuilder, and each
 * piece records its own start offset so its font, colour and size cover only its characters. The
 * date formatters are created once per holder and reused.
 */
package com.evvovel.auth.adapter.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataHappyBoxItem;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

import java.text.ParseException;

import org.apache.commons.lang3.time.FastDateFormat;

public class ViewHolderHappyBoxItem extends ViewHolder {
    private final TextView points;
    private final TextView text;
    private final RelativeLayout background;
    private FastDateFormat df = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssXXX");
    private FastDateFormat df2 = FastDateFormat.getInstance("dd/MM/yyyy");

    public ViewHolderHappyBoxItem(View itemView) {
        super(itemView);
        points = itemView.findViewById(R.id.row_happy_box_item_points);
        text = itemView.findViewById(R.id.row_happy_box_item_text);
        background = itemView.findViewById(R.id.row_happy_box_item_points_background);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter adapter) {
        super.bind(adapterDataGenericElement, adapter);
        // The badge font is applied on every bind, before the type check.
        points.setTypeface(FontKb.getInstance().BoldFont());

        if (adapterDataGenericElement instanceof AdapterDataHappyBoxItem) {
            AdapterDataHappyBoxItem adapterData = (AdapterDataHappyBoxItem) adapterDataGenericElement;

            if (adapterData.getValue().getRecharge()) {
                background.setBackgroundResource(R.drawable.happy_box_item_background);
                points.setTextColor(Color.parseColor("#27282D"));
                // The sign is added here, so a stored value of 5 shows as +5 or -5 depending on
                // getRecharge.
                points.setText("+" + adapterData.getValue().getPoints());
            } else {
                background.setBackgroundResource(R.drawable.happy_box_item_background_red);
                points.setTextColor(Color.parseColor("#FFFFFF"));
                points.setText("-" + adapterData.getValue().getPoints());
            }

            SpannableStringBuilder ssb = new SpannableStringBuilder("");
            String s = "";
            try {
                // Only a ParseException is caught; on that, s stays empty and the line starts with
                // a lone space.
                s = df2.format(df.parse(adapterData.getValue().getPointsTransactionDate()));
            } catch (ParseException e) {
            }
            int start;
            ssb.append(s).append(" ");
            // These three spans cover only the date and its trailing space, at 14 dip converted to
            // pixels.
            ssb.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().LightFont()), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 14)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (adapterData.getValue().getDescription() != null) {
                // Because the date part always leaves at least the trailing space, start is at
                // least 1 here; this is what later tells the venue branch that a description was
                // written.
                start = ssb.length();
                ssb.append(adapterData.getValue().getDescription()).append(" ");
                ssb.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().SemiboldFont()), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 14)), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Zero signals that no description was written, so the venue name follows the date
                // without a dash separator.
                start = 0;
            }

            if (adapterData.getValue().getVenueName() != null) {
                // Example: date, description and venue all present give "dd/MM/yyyy Desc - Venue";
                // without a description the result is "dd/MM/yyyy Venue".
                if (start > 0) {
                    start = ssb.length();
                    ssb.append("- ");
                    ssb.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().LightFont()), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 14)), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                start = ssb.length();
                ssb.append(adapterData.getValue().getVenueName());
                ssb.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().LightFont()), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The venue name is drawn smaller, at 11 dip, than the 14 dip of the other parts.
                ssb.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 11)), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            text.setText(ssb);
        }
    }
}
