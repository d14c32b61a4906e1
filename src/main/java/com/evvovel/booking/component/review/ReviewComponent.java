/*
 * Custom view with a text field and a send button for writing a review. The button is visible only
 * while the field holds text. A click hands the stored AppointmentsResult and the current text to
 * the delegate. If no delegate is set, the click does nothing, and if no result is set, the
 * delegate receives null.
 */
package com.evvovel.booking.component.review;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.evvovel.booking.R;
import com.evvovel.common.model.appointments.AppointmentsResult;

public class ReviewComponent extends RelativeLayout {

    public interface ReviewRatingComponentDelegate {
        void doReview(AppointmentsResult result, String msg);
    }

    private ReviewRatingComponentDelegate mDelegate;
    public void setDelegate(ReviewRatingComponentDelegate mDelegate) {
        this.mDelegate = mDelegate;
    }

    private AppointmentsResult appointmentsResult;
    public void setAppointmentsResult(AppointmentsResult appointmentsResult) {
        this.appointmentsResult = appointmentsResult;
    }

    private EditText text;
    private ImageButton send;

    /**
     * Only the XML-attribute constructor exists, so this view is created through layout inflation.
     */
    public ReviewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_review, this);

        text = (EditText) findViewById(R.id.component_review_text);
        send = (ImageButton) findViewById(R.id.component_review_send);

        // The delegate is read at click time, so it can be set or replaced after inflation.
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate!= null) {
                    mDelegate.doReview(appointmentsResult, text.getText().toString());
                }
            }
        });

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift as text is typed or cleared; before the first edit, the button's
                // visibility comes from the layout.
                if (s.length() > 0) {
                    send.setVisibility(View.VISIBLE);
                } else {
                    send.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
