/*
 * Holds the one Button of a generic button row, looked up once when the holder is built.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderButton extends RecyclerView.ViewHolder {
    public final Button button;

    private final View mView;

    public ViewHolderButton(View itemView) {
        super(itemView);

        mView = itemView;

        button = (Button) itemView.findViewById(R.id.row_button_button);
    }
}
