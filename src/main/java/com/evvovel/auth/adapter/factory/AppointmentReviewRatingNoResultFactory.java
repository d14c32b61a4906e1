/*
 * Creates holders for the rating row shown without a result by inflating
 * uala_auth_row_account_appointment_review_rating_no_result and wrapping the view in a
 * ViewHolderAppointmentReviewRatingNoResult.
 */
package com.evvovel.auth.adapter.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.holder.ViewHolderAppointmentReviewRatingNoResult;

import it.matteocorradin.tsupportlibrary.adapter.AdapterDataViewHolderAbstractFactory;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;

public class AppointmentReviewRatingNoResultFactory extends AdapterDataViewHolderAbstractFactory {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent) {
        // The parent is passed only for layout params, and attachToRoot false leaves adding the
        // row to the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uala_auth_row_account_appointment_review_rating_no_result, parent, false);
        return new ViewHolderAppointmentReviewRatingNoResult(view);
    }
}
