/*
 * A text-entry row for writing a review. It inflates its own layout and shows the send button only
 * while the field holds text. A send tap hands the stored appointment result and the typed text to
 * a delegate. Taps are ignored while no delegate is set, and the appointment result goes out as
 * whatever was last set, or null if nothing was.
 */
package com.evvovel.auth.component.review;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evvovel.auth.R;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.model.appointments.AppointmentsResult;

public class ReviewComponent extends RelativeLayout {

    public void setDelegate(ReviewRatingComponentDelegate mDelegate) {
        this.mDelegate = mDelegate;
    }

    /**
     * Optional receiver of send taps; while it is null, tapping send does nothing.
     */
    @Nullable
    private ReviewRatingComponentDelegate mDelegate;

    public void setAppointmentsResult(AppointmentsResult appointmentsResult) {
        this.appointmentsResult = appointmentsResult;
    }

    /**
     * Passed back unchanged with each send; it stays null until setAppointmentsResult is called.
     */
    private AppointmentsResult appointmentsResult;

    private EditText text;
    private ImageButton send;


    public ReviewComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated into this view itself, so the ids below are found among its own
        // children.
        inflater.inflate(R.layout.uala_auth_component_review, this);
        text = (EditText) findViewById(R.id.component_review_text);
        send = (ImageButton) findViewById(R.id.component_review_send);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at tap time, so the delegate gets the field's contents as they
                // are at that moment.
                if(mDelegate != null)mDelegate.doReview(appointmentsResult, text.getText().toString());
            }
        });
        text.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Visibility follows the length after every change: typing one character shows the
            // button, and deleting back to zero hides it as INVISIBLE, which keeps its space in
            // the layout.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    send.setVisibility(View.VISIBLE);
                }else{
                    send.setVisibility(View.INVISIBLE);
                }
            }
        });
        text.setTypeface(FontKb.getInstance().RegularFont());
    }

    public interface ReviewRatingComponentDelegate {
        void doReview(AppointmentsResult appointmentsResult, String text);
    }

}
