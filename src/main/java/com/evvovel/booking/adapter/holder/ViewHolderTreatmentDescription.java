/*
 * Caches the description TextView of a treatment row, found by id in the constructor, so each bind
 * only has to set its text.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderTreatmentDescription extends RecyclerView.ViewHolder {
    public final TextView text;
    private final View mView;

    public ViewHolderTreatmentDescription(View view) {
        super(view);
        mView = view;
        text = (TextView) view.findViewById(R.id.row_treatment_description);
    }
}
