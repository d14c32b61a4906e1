/*
 * Holds the views of a terms row that carries the main text and check plus three option layouts
 * for sms, email and push, each with its own check image, and a box layout. All nine views are
 * resolved once in the constructor, so the inflated layout has to contain every id used here. A
 * missing id leaves its field null.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderSignupNewTosSmallMultiple extends RecyclerView.ViewHolder {
    public final TextView text;
    /**
     * These reuse the row_signup_new_tos and row_signup_new_tos_check ids that
     * ViewHolderSignupNewTos reads, so both holders find the same part of the layout.
     */
    public final ImageView check;

    public final LinearLayout sms;
    public final ImageView smsCheck;

    public final LinearLayout email;
    public final ImageView emailCheck;

    public final LinearLayout push;
    public final ImageView pushCheck;

    public final LinearLayout box;

    private final View mView;

    public ViewHolderSignupNewTosSmallMultiple(View view) {
        super(view);
        mView = view;
        text = (TextView) view.findViewById(R.id.row_signup_new_tos);
        check = (ImageView) view.findViewById(R.id.row_signup_new_tos_check);

        sms = (LinearLayout) view.findViewById(R.id.row_signup_new_tos_small_multiple_sms);
        email = (LinearLayout) view.findViewById(R.id.row_signup_new_tos_small_multiple_email);
        push = (LinearLayout) view.findViewById(R.id.row_signup_new_tos_small_multiple_push);
        smsCheck = (ImageView) view.findViewById(R.id.row_signup_new_tos_small_multiple_sms_check);
        emailCheck = (ImageView) view.findViewById(R.id.row_signup_new_tos_small_multiple_email_check);
        pushCheck = (ImageView) view.findViewById(R.id.row_signup_new_tos_small_multiple_push_check);
        box = (LinearLayout) view.findViewById(R.id.row_signup_new_tos_small_multiple_box);
    }
}
