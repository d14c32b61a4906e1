/*
 * Holds a selection row with a text and a check image, both found once at construction so binding
 * can set the text and update the check image for each item.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderProfilationSelection extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView text;
    public final ImageView check;

    public ViewHolderProfilationSelection(View itemView) {
        super(itemView);

        mView = itemView;
        text = (TextView) itemView.findViewById(R.id.row_profilation_selection_tos);
        check = (ImageView) itemView.findViewById(R.id.row_profilation_selection_check);

    }

}
