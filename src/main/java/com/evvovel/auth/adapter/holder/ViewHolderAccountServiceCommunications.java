/*
 * Binds a row of three toggles (SMS, email, push) to three LiveData Boolean flags held by an
 * AccountServiceCommunicationsValue. A tap flips the matching flag with postValue. The observer on
 * that flag sees the new value, records it in the matching current-state field and schedules
 * notifyItemChanged. The rebind that follows redraws each check icon from the flags' values. A
 * click never changes an icon directly, only through this rebind. Observers are registered with
 * this holder as the lifecycle owner, through ViewHolderWithLifecycle.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.data.AccountServiceCommunicationsValue;
import com.evvovel.auth.adapter.model.AdapterDataAccountServiceCommunications;
import com.evvovel.common.kb.FontKb;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAccountServiceCommunications extends ViewHolderWithLifecycle {

    /**
     * Tap targets for the three toggles; each gets its click listener in bind.
     */
    private final LinearLayout sms;
    private final LinearLayout email;
    private final LinearLayout push;

    /**
     * Icons that show check or check_empty according to the matching flag.
     */
    private final ImageView smsCheck;
    private final ImageView emailCheck;
    private final ImageView pushCheck;

    private final TextView title;
    private final TextView smsText;
    private final TextView emailText;
    private final TextView pushText;

    /**
     * Last state seen for each flag. Each is null before the first bind, and the observers compare
     * new values against it so a rebind is requested only on a change.
     */
    private Boolean smsCurrentState;
    private Boolean emailCurrentState;
    private Boolean pushCurrentState;

    public ViewHolderAccountServiceCommunications(@NonNull View itemView) {
        super(itemView);
        sms = itemView.findViewById(R.id.row_account_service_communications_sms);
        email = itemView.findViewById(R.id.row_account_service_communications_email);
        push = itemView.findViewById(R.id.row_account_service_communications_push);
        smsCheck = itemView.findViewById(R.id.row_account_service_communications_sms_check);
        emailCheck = itemView.findViewById(R.id.row_account_service_communications_email_check);
        pushCheck = itemView.findViewById(R.id.row_account_service_communications_push_check);
        title = itemView.findViewById(R.id.row_account_service_communications_title);
        smsText = itemView.findViewById(R.id.row_account_service_communications_sms_text);
        emailText = itemView.findViewById(R.id.row_account_service_communications_email_text);
        pushText = itemView.findViewById(R.id.row_account_service_communications_push_text);
    }

    @Override
    public void bind(AdapterDataGenericElement genericElement, final HomeAdapter homeAdapter) {
        super.bind(genericElement, homeAdapter);

        // Fonts are applied before the type check, so they are set even when the element is not a
        // communications item.
        title.setTypeface(FontKb.getInstance().RegularFont());
        smsText.setTypeface(FontKb.getInstance().RegularFont());
        emailText.setTypeface(FontKb.getInstance().RegularFont());
        pushText.setTypeface(FontKb.getInstance().RegularFont());

        if(genericElement instanceof AdapterDataAccountServiceCommunications) {
            final AdapterDataAccountServiceCommunications item = (AdapterDataAccountServiceCommunications) genericElement;

            ((AccountServiceCommunicationsValue)item.getValue()).getShouldReceiveSmsNotifications().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Null values are ignored. A non-null value that differs from the recorded
                    // state is stored and triggers a rebind of this row.
                    if(aBoolean != null && smsCurrentState != aBoolean) {
                        smsCurrentState = aBoolean;
                        // The notification is posted to the view's queue instead of sent from
                        // inside the callback, so it runs after the current pass, and
                        // getAdapterPosition is read only when it runs.
                        itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });

            ((AccountServiceCommunicationsValue)item.getValue()).getShouldReceiveEmailNotifications().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Same rule as for SMS: only a non-null change of the email flag stores the
                    // value and requests a rebind.
                    if(aBoolean != null && emailCurrentState != aBoolean) {
                        emailCurrentState = aBoolean;
                        itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });

            ((AccountServiceCommunicationsValue)item.getValue()).getShouldReceivePushNotifications().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Same rule for the push flag: null and unchanged values do nothing.
                    if(aBoolean != null && pushCurrentState != aBoolean) {
                        pushCurrentState = aBoolean;
                        itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                homeAdapter.notifyItemChanged(getAdapterPosition());
                            }
                        });
                    }
                }
            });

            // Null counts as off: a flag holding null or false gives false and the icon shows
            // check_empty. This also overwrites whatever the observers recorded, so the stored
            // state matches what is drawn.
            smsCurrentState = ((AccountServiceCommunicationsValue)item.getValue()).getShouldReceiveSmsNotifications().getValue() != null && ((AccountServiceCommunicationsValue)item.getValue()).getShouldReceiveSmsNotifications().getValue();
            if(smsCurrentState) smsCheck.setImageResource(R.drawable.check);
            else smsCheck.setImageResource(R.drawable.check_empty);

            // Email icon and state follow the same null-as-off reading.
            emailCurrentState = ((AccountServiceCommunicationsValue)item.getValue()).getShouldReceiveEmailNotifications().getValue() != null && ((AccountServiceCommunicationsValue)item.getValue()).getShouldReceiveEmailNotifications().getValue();
            if(emailCurrentState) emailCheck.setImageResource(R.drawable.check);
            else emailCheck.setImageResource(R.drawable.check_empty);

            // Push icon and state follow the same null-as-off reading.
            pushCurrentState = ((AccountServiceCommunicationsValue)item.getValue()).getShouldReceivePushNotifications().getValue() != null && ((AccountServiceCommunicationsValue)item.getValue()).getShouldReceivePushNotifications().getValue();
            if(pushCurrentState) pushCheck.setImageResource(R.drawable.check);
            else pushCheck.setImageResource(R.drawable.check_empty);

            // Example: with the flag false, a tap computes true and posts it. The observer sees
            // true differ from the stored false, stores it and rebinds, and the rebind draws
            // check.
            sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean value = ((AccountServiceCommunicationsValue)item.getValue()).getShouldReceiveSmsNotifications().getValue();
                    // Null and false both become true, and true becomes false, so the first tap on
                    // an unset flag turns it on.
                    value = value == null || !value;
                    ((AccountServiceCommunicationsValue) item.getValue()).getShouldReceiveSmsNotifications().postValue(value);
                }
            });

            email.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean value = ((AccountServiceCommunicationsValue)item.getValue()).getShouldReceiveEmailNotifications().getValue();
                    // Same toggle as for SMS: null or false becomes true, and true becomes false.
                    value = value == null || !value;
                    ((AccountServiceCommunicationsValue) item.getValue()).getShouldReceiveEmailNotifications().postValue(value);
                }
            });

            push.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Boolean value = ((AccountServiceCommunicationsValue)item.getValue()).getShouldReceivePushNotifications().getValue();
                    // Same toggle for push; the icon changes only after the posted value reaches
                    // the observer and the row rebinds.
                    value = value == null || !value;
                    ((AccountServiceCommunicationsValue) item.getValue()).getShouldReceivePushNotifications().postValue(value);
                }
            });
        }
    }
}
