/*
 * Caches a terms row's text and check image. It reads the ids row_signup_tos and row_signup_check,
 * not the row_signup_new_tos ids that the other two signup terms holders use.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderSignupTos extends RecyclerView.ViewHolder {
    public final TextView text;
    public final ImageView check;
    private final View mView;

    public ViewHolderSignupTos(View view) {
        super(view);
        mView = view;
        text = (TextView) view.findViewById(R.id.row_signup_tos);
        check = (ImageView) view.findViewById(R.id.row_signup_check);
    }
}
