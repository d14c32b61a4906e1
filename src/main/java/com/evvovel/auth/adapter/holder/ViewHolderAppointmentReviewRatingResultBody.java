/*
 * Shows the written body of a review in a single text view. The text comes from the bound item and
 * is set in a regular italic typeface.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReviewRatingResultBody;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentReviewRatingResultBody extends ViewHolder {

    private final TextView body;

    public ViewHolderAppointmentReviewRatingResultBody(View itemView) {
        super(itemView);
        body = itemView.findViewById(R.id.row_account_appointment_review_rating_result_body_text);
    }

    @Override
    public void bind(AdapterDataGenericElement value, HomeAdapter homeAdapter) {
        super.bind(value, homeAdapter);

        if (value instanceof AdapterDataAppointmentReviewRatingResultBody) {
            AdapterDataAppointmentReviewRatingResultBody x = (AdapterDataAppointmentReviewRatingResultBody) value;
            body.setText(x.getValue().getBody());
        }
        // This runs outside the type check, so the italic typeface is applied on every bind, even
        // when the element is another type and the text is left unchanged.
        body.setTypeface(FontKb.getInstance().RegularItalicFont());
    }
}
