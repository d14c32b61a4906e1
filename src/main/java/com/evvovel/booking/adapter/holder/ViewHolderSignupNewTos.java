/*
 * Caches a terms row's text and its check image, found by id when the holder is built. Each cast
 * throws ClassCastException if the layout puts another view type under that id.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderSignupNewTos extends RecyclerView.ViewHolder {
    public final TextView text;
    public final ImageView check;
    private final View mView;

    public ViewHolderSignupNewTos(View view) {
        super(view);
        mView = view;
        text = (TextView) view.findViewById(R.id.row_signup_new_tos);
        check = (ImageView) view.findViewById(R.id.row_signup_new_tos_check);
    }
}
