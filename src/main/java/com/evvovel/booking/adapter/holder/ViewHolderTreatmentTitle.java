/*
 * Caches the title TextView of a treatment row, so binding can set it without searching the row's
 * view tree each time.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderTreatmentTitle extends RecyclerView.ViewHolder {
    public final TextView text;
    private final View mView;

    public ViewHolderTreatmentTitle(View view) {
        super(view);
        mView = view;
        text = (TextView) view.findViewById(R.id.row_treatment_title);
    }
}
