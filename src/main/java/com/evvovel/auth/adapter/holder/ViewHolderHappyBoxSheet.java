/*
 * Fills a points sheet header: a sentence built around the points needed for a prize, followed by
 * an underlined come_funziona phrase, then the confirmed and total point counts and one of two
 * badge views chosen by device language. Tapping the sentence text runs the listener from
 * getOpenUrlOnClickListener carried by the item. Colours come from two different StaticCache
 * classes: the imported auth one for the description colour and the common one, written out in
 * full, for the grey phrase. Within a matching bind every view is set anew, so recycled rows do
 * not keep stale values.
 */
package com.evvovel.auth.adapter.holder;

import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataHappyBoxSheet;
import com.evvovel.auth.kb.StaticCache;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

import java.util.Locale;

public class ViewHolderHappyBoxSheet extends ViewHolder {
    private final TextView leftPointsText;
    private final TextView points;
    private final TextView totalPoints;
    private final TextView pointsSeparator;
    private final View yellowPassUala;
    private final View yellowPassFunk;

    public ViewHolderHappyBoxSheet(View itemView) {
        super(itemView);
        yellowPassFunk = itemView.findViewById(R.id.yellowPassFunk);
        yellowPassUala = itemView.findViewById(R.id.yellowPassUala);
        totalPoints = itemView.findViewById(R.id.row_happy_box_total_points);
        points = itemView.findViewById(R.id.row_happy_box_points);
        pointsSeparator = itemView.findViewById(R.id.row_happy_box_points_separator);
        leftPointsText = itemView.findViewById(R.id.row_happy_box_left_points_text);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter adapter) {
        super.bind(adapterDataGenericElement, adapter);

        if (adapterDataGenericElement instanceof AdapterDataHappyBoxSheet) {
            AdapterDataHappyBoxSheet adapterData = (AdapterDataHappyBoxSheet) adapterDataGenericElement;

            SpannableStringBuilder ssb = new SpannableStringBuilder("");
            ssb.append(mContext.getString(R.string.happybox_description_1) + adapterData.getValue().getPointsTransactionsResult().getPointsForPrize() + mContext.getString(R.string.happybox_description_2)).append(" ");
            String string = mContext.getString(R.string.come_funziona);
            ssb.append(string);
            // Ranges are computed from the end: with a 40-character sentence plus its space and a
            // 12-character phrase, the description colour covers 0 to 41 and the underline and
            // grey cover 41 to 53.
            ssb.setSpan(new UnderlineSpan(), ssb.length() - string.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_happybox_info), 0, ssb.length() - string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(com.evvovel.common.kb.StaticCache.getInstance(mContext).uala_grey), ssb.length() - string.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The regular font spans the whole text, both colour ranges included.
            ssb.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().RegularFont()), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            leftPointsText.setText(ssb);

            points.setText(String.valueOf(adapterData.getValue().getPointsTransactionsResult().getConfirmedPoints()));
            totalPoints.setText(String.valueOf(adapterData.getValue().getPointsTransactionsResult().getPointsForPrize()));
            points.setTypeface(FontKb.getInstance().MediumFont());
            totalPoints.setTypeface(FontKb.getInstance().LightFont());
            pointsSeparator.setTypeface(FontKb.getInstance().LightFont());
            // The listener is on the whole TextView rather than a span, so a tap anywhere in the
            // text triggers it.
            leftPointsText.setOnClickListener(adapterData.getValue().getOpenUrlOnClickListener());

            Configuration configuration = new Configuration(mContext.getResources().getConfiguration());
            // Same language test as ViewHolderHappyBox: a Greek device language, compared by ISO
            // 639-2 code, shows yellowPassFunk and hides yellowPassUala.
            if (new Locale("el").getISO3Language().equalsIgnoreCase(configuration.locale.getISO3Language())) {
                yellowPassFunk.setVisibility(View.VISIBLE);
                yellowPassUala.setVisibility(View.GONE);
            } else {
                yellowPassFunk.setVisibility(View.GONE);
                yellowPassUala.setVisibility(View.VISIBLE);
            }
        }
    }
}
