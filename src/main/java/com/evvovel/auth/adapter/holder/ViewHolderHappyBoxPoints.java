/*
 * Shows the confirmed points and the points needed for a prize as two plain numbers, with bold
 * fonts for the numbers and the total label and a light font for the separator between them.
 * Typefaces are set on every bind before the type check, so a mismatched element still gets the
 * fonts but keeps whatever numbers were shown before.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataHappyBoxPoints;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderHappyBoxPoints extends ViewHolder {
    private final TextView points;
    private final TextView totalPoints;
    private final TextView pointsSeparator;
    private final TextView totalPointsText;

    public ViewHolderHappyBoxPoints(View itemView) {
        super(itemView);
        points = itemView.findViewById(R.id.row_happy_box_points);
        totalPoints = itemView.findViewById(R.id.row_happy_box_total_points);
        pointsSeparator = itemView.findViewById(R.id.row_happy_box_points_separator);
        totalPointsText = itemView.findViewById(R.id.row_happy_box_total_points_text);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter adapter) {
        super.bind(adapterDataGenericElement, adapter);
        points.setTypeface(FontKb.getInstance().BoldFont());
        totalPoints.setTypeface(FontKb.getInstance().BoldFont());
        pointsSeparator.setTypeface(FontKb.getInstance().LightFont());
        totalPointsText.setTypeface(FontKb.getInstance().BoldFont());

        if (adapterDataGenericElement instanceof AdapterDataHappyBoxPoints) {
            // The element's value supplies both counts directly, unlike the other happy box rows,
            // which read them from a nested transactions result.
            AdapterDataHappyBoxPoints adapterData = (AdapterDataHappyBoxPoints) adapterDataGenericElement;
            points.setText(String.valueOf(adapterData.getValue().getConfirmedPoints()));
            totalPoints.setText(String.valueOf(adapterData.getValue().getPointsForPrize()));
        }
    }
}
