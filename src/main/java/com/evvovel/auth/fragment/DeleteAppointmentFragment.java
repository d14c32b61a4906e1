/*
 * Shows a confirmation screen for cancelling a booking and, on confirmation, deletes it on the
 * server. onCreate copies the booking token, date and venue from the arguments, and initView then
 * uses them to build the message. The cancel button sets the static DeleteAppointmentGlue.cancel
 * flag and leaves. The proceed button sends deleteBooking with the token behind a progress dialog,
 * and goes back on success or publishes a communication error on failure.
 */
package com.evvovel.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.fragment.glue.DeleteAppointmentGlue;
import com.evvovel.booking.net.RESTClient.APIClientManager;
import com.evvovel.common.kb.ErrorKb;
import com.evvovel.common.net.ResultsListener;
import com.evvovel.common.ui.loader.NoTextProgressDialog;

import it.matteocorradin.tsupportlibrary.ActivityContextCallable;
import it.matteocorradin.tsupportlibrary.fragment.BaseFragment;

public class DeleteAppointmentFragment extends BaseFragment {

    /**
     * Argument keys: ARG_VALUE carries the booking token that the delete request sends, and the
     * other two only fill the confirmation text.
     */
    public static final String ARG_VALUE = "ARG_VALUE";
    public static final String ARG_DATE = "ARG_DATE";
    public static final String ARG_VENUE = "ARG_VENUE";

    private String bookingToken;

    private String date, venue;
    private TextView text;
    private View cancel, proceed;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_auth_fragment_delete_appointment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields are read only when the bundle holds at least one key; otherwise they stay null
        // and initView asks to go back.
        if(getArguments() != null &&
                getArguments().keySet() != null &&
                getArguments().keySet().size() > 0){
            this.bookingToken = getArguments().getString(ARG_VALUE);
            this.date = getArguments().getString(ARG_DATE);
            this.venue = getArguments().getString(ARG_VENUE);
        }

    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        if(bookingToken == null){
            goBack();
        }

        cancel = view.findViewById(R.id.cancel);
        proceed = view.findViewById(R.id.proceed);

        text = (TextView)view.findViewById(R.id.text);
        // Venue and date fill the string's placeholders in that order, and a missing argument is
        // passed as null.
        text.setText(getString(R.string.cancel_reservation_text, venue, date));


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is set before navigating, so code that reads
                // DeleteAppointmentGlue.cancel after this screen closes finds it set.
                DeleteAppointmentGlue.cancel = true;

                goBack();
            }
        });

        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReady(new ActivityContextCallable() {
                    @Override
                    public void call(Activity activity, Context context) {

                        NoTextProgressDialog dialog = NoTextProgressDialog.show(context, null, null);

                        APIClientManager.getInstance(getContext())
                                .deleteBooking(bookingToken, new ResultsListener<Void>() {
                                    @Override
                                    public void onSuccess(Void result) {
                                        // Any exception from closing the dialog is ignored, so
                                        // navigation still happens.
                                        try {dialog.cancel();}catch (Exception exc){}

                                        goBack();
                                    }

                                    @Override
                                    public void onFailure(Throwable e) {
                                        try {dialog.cancel();}catch (Exception exc){}

                                        // On failure the screen stays open and the message goes
                                        // out on the shared error subject rather than being shown
                                        // here.
                                        ErrorKb.errorSubject.onNext(context.getString(R.string.problemi_di_comunicazione));
                                    }
                                });
                    }
                });
            }
        });
    }
}
