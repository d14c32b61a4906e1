/*
 * Holds the selected text, the not selected text and an icon of one filter choice row, found once
 * per holder.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderFilterDetailSelection extends RecyclerView.ViewHolder {
    public final TextView textSelected;
    public final TextView textNotSelected;
    public final ImageView icon;

    private final View mView;

    public ViewHolderFilterDetailSelection(View itemView) {
        super(itemView);

        mView = itemView;

        // The generic findViewById infers each type from its field, so there are no explicit
        // casts, and a wrong widget type still fails at the assignment.
        textSelected = itemView.findViewById(R.id.row_filter_detail_selection_selected_text);
        textNotSelected = itemView.findViewById(R.id.row_filter_detail_selection_not_selected_text);
        icon = itemView.findViewById(R.id.row_filter_detail_selection_icon);
    }
}
