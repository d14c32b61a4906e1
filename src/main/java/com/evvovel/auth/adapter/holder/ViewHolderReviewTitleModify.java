/*
 * Row holder for a review title with a modify button and a text. When the bound element is an
 * AdapterDataAppointmentReviewTitleModify, its value becomes the button's click listener. The bold
 * and semibold fonts are applied on every bind, whatever the element type.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReviewTitleModify;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderReviewTitleModify extends ViewHolder {

    private final TextView button;
    private final TextView text;

    public ViewHolderReviewTitleModify(View itemView) {
        super(itemView);

      this.button = (TextView) itemView.findViewById(R.id.row_account_appointment_review_title_modify_button);
        this.text = (TextView) itemView.findViewById(R.id.row_account_appointment_review_title_modify_text);

    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement, homeAdapter);

        if (adapterDataGenericElement instanceof AdapterDataAppointmentReviewTitleModify) {
            AdapterDataAppointmentReviewTitleModify ad = (AdapterDataAppointmentReviewTitleModify)adapterDataGenericElement;
            // For any other element type the button keeps whatever listener it already had from an
            // earlier bind of this holder.
            this.button.setOnClickListener(ad.getValue());
        }

        this.button.setTypeface(FontKb.getInstance().BoldFont());
        this.text.setTypeface(FontKb.getInstance().SemiboldFont());

    }
}
