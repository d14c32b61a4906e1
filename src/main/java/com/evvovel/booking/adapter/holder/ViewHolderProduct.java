/*
 * Caches the title TextView of a product row, found once in the constructor so each bind only
 * needs to set its text.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderProduct extends RecyclerView.ViewHolder {

    private final View mView;

    public final TextView title;

    public ViewHolderProduct(View itemView) {
        super(itemView);

        mView = itemView;
        title = (TextView) itemView.findViewById(R.id.row_product_text);

    }

}
