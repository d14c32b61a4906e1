/*
 * Row holder for a review section title; on each bind it sets the single title view to the shared
 * semibold font and does not otherwise use the bound element.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderReviewTitle extends ViewHolder {

    private final TextView title;

    public ViewHolderReviewTitle(View itemView) {
        super(itemView);

        this.title = (TextView) itemView.findViewById(R.id.row_account_appointment_review_title);

    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement, homeAdapter);

        this.title.setTypeface(FontKb.getInstance().SemiboldFont());

    }
}
