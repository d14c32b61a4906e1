/*
 * Row holder for choosing communication channels: at construction it looks up one tappable
 * container each for SMS, email and push, plus one check image per channel, and keeps all six as
 * final fields.
 */
package com.evvovel.booking.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.R;

public class ViewHolderAccountServiceCommunications extends RecyclerView.ViewHolder {

    private final View mView;

    public final LinearLayout sms;
    public final LinearLayout email;
    public final LinearLayout push;
    public final ImageView smsCheck;
    public final ImageView emailCheck;
    public final ImageView pushCheck;

    public ViewHolderAccountServiceCommunications(View view) {
        super(view);

        mView = view;

        // All six ids must exist in the inflated layout; findViewById returns null for a missing
        // id, and that field then stays null for the holder's whole life.
        sms = view.findViewById(R.id.row_account_service_communications_sms);
        email = view.findViewById(R.id.row_account_service_communications_email);
        push = view.findViewById(R.id.row_account_service_communications_push);
        smsCheck = view.findViewById(R.id.row_account_service_communications_sms_check);
        emailCheck = view.findViewById(R.id.row_account_service_communications_email_check);
        pushCheck = view.findViewById(R.id.row_account_service_communications_push_check);
    }
}
