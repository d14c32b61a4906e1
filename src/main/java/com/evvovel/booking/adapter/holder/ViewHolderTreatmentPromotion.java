/*
 * Caches two TextViews of a treatment promotion row, one for the promotion text and one for the
 * days. Both are resolved by id when the holder is created.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderTreatmentPromotion extends RecyclerView.ViewHolder {
    public final TextView text;
    public final TextView days;

    private final View mView;

    public ViewHolderTreatmentPromotion(View view) {
        super(view);
        mView = view;
        text = (TextView) view.findViewById(R.id.row_treatment_promotion_text);
        days = (TextView) view.findViewById(R.id.row_treatment_promotion_days);
    }
}
