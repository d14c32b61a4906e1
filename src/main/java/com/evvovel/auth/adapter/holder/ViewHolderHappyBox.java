/*
 * Fills a points summary card: confirmed points against the points needed for a prize, a progress
 * bar with the same ratio, fonts for each label, and a tap target for the history text. It also
 * chooses between two alternative badge views by the device language. Within a matching bind both
 * visibilities are set anew, so a recycled view never keeps the other badge showing.
 */
package com.evvovel.auth.adapter.holder;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataHappyBox;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.Locale;

public class ViewHolderHappyBox extends ViewHolder {
    private final TextView points;
    private final TextView totalPoints;
    private final TextView pointsSeparator;
    private final TextView storicoText;
    private final ProgressBar progressBar;
    private final View yellowPassFunk;
    private final View yellowPassUala;

    public ViewHolderHappyBox(View itemView) {
        super(itemView);
        yellowPassFunk = itemView.findViewById(R.id.yellowPassFunk);
        yellowPassUala = itemView.findViewById(R.id.yellowPassUala);
        totalPoints = itemView.findViewById(R.id.row_happy_box_total_points);
        points = itemView.findViewById(R.id.row_happy_box_points);
        pointsSeparator = itemView.findViewById(R.id.row_happy_box_points_separator);
        storicoText = itemView.findViewById(R.id.row_happy_box_storico_text);
        progressBar = itemView.findViewById(R.id.row_happy_box_progress);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter adapter) {
        super.bind(adapterDataGenericElement, adapter);

        if (adapterDataGenericElement instanceof AdapterDataHappyBox) {
            AdapterDataHappyBox adapterData = (AdapterDataHappyBox) adapterDataGenericElement;

            points.setText(String.valueOf(adapterData.getValue().getPointsTransactionsResult().getConfirmedPoints()));
            totalPoints.setText(String.valueOf(adapterData.getValue().getPointsTransactionsResult().getPointsForPrize()));

            // Progress is an integer percentage truncated toward zero: 7 confirmed points out of
            // 30 give 700 / 30 = 23.
            int progress = adapterData.getValue().getPointsTransactionsResult().getConfirmedPoints() * 100 / adapterData.getValue().getPointsTransactionsResult().getPointsForPrize();
            // Clamping keeps the bar within 0..100; 150 of 120 points gives 125 and is shown as
            // 100, and a negative balance shows as 0.
            if (progress < 0) {
                progress = 0;
            } else if (progress > 100) {
                progress = 100;
            }
            progressBar.setProgress(progress);

            // The listener comes from the bound data, so the history text does whatever that item
            // supplies; a null listener clears any previous one.
            storicoText.setOnClickListener(adapterData.getValue().getStoricoOnClickListener());
            storicoText.setTypeface(FontKb.getInstance().BoldFont());
            points.setTypeface(FontKb.getInstance().MediumFont());
            totalPoints.setTypeface(FontKb.getInstance().LightFont());
            pointsSeparator.setTypeface(FontKb.getInstance().LightFont());
            Configuration configuration = new Configuration(mContext.getResources().getConfiguration());
            // The comparison uses ISO 639-2 three-letter codes, so any locale whose language is
            // Greek, whatever its country, shows yellowPassFunk and hides yellowPassUala.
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
