/*
 * Steps through a list of appointments one at a time, showing each one as a styled title above a
 * star rating and a page-dot indicator. A star tap in the embedded StarRatingReviewComponent
 * reaches selected. Unless the view is locked, selected posts a task that passes the current
 * appointment and the rating to the delegate one second later. The view moves on only when
 * showNext is called, and showNext calls the delegate's end once it is past the last appointment.
 * The index current is shared between showNext and that delayed task.
 */
package com.evvovel.booking.component.review;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hrskrs.instadotlib.InstaDotView;
import com.evvovel.booking.R;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.StaticCache;
import com.evvovel.common.model.appointments.Appointment;

import java.util.ArrayList;
import java.util.List;

public class ReviewRatingComponent extends LinearLayout implements StarRatingReviewComponent.StarRatingReviewComponentDelegate {

    public interface ReviewRatingComponentDelegate {
        void doReview(ReviewRatingComponent component, Appointment appointments, int rate);
        void end();
    }

    private ReviewRatingComponentDelegate mDelegate;
    public void setDelegate(ReviewRatingComponentDelegate mDelegate) {
        this.mDelegate = mDelegate;
    }

    private TextView title;
    private InstaDotView dot;
    private StarRatingReviewComponent starRatingReviewComponent;
    private List<Appointment> list = new ArrayList<>();
    private int current = 0;
    /**
     * While true, star taps are ignored and no review is sent to the delegate.
     */
    private boolean lock = false;

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public ReviewRatingComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_booking_component_review_rating, this);

        title = (TextView) findViewById(R.id.component_review_rating_title);
        dot = (InstaDotView) findViewById(R.id.component_review_rating_dot);
        starRatingReviewComponent = (StarRatingReviewComponent) findViewById(R.id.component_review_rating_star_rating_review);
        // Registers this view as the star component's delegate, so each star tap arrives in
        // selected.
        starRatingReviewComponent.setDelegate(this);

    }

    /**
     * Replaces the list and restarts at index 0. With an empty list no title is shown, but the
     * dots are still set to zero pages. The list is kept by reference, not copied.
     */
    public void setAppointments(List<Appointment> list) {
        this.list = list;
        this.current = 0;
        if (list.size() > 0)
            show(list.get(0));
        dot.setNoOfPages(list.size());
        dot.onPageChange(0);
    }

    private void show(Appointment appointments) {
        Context context = getContext();
        // The title is the treatment name, then the with-staff string, then the staff first name.
        // The first two spans cover only the name and the last two run from the name's length to
        // the end, e.g. a 7-character name is semibold black on 0–7 and regular grey from 7
        // onward.
        SpannableStringBuilder builder = new SpannableStringBuilder(appointments.getData().getStaffMemberTreatment().getName());
        int uala_black = StaticCache.getInstance(context).uala_black;
        int uala_grey = StaticCache.getInstance(context).uala_grey;
        Typeface SFUISemibold = StaticCache.getInstance(context).SFUISemibold;
        Typeface SFUIRegular = StaticCache.getInstance(context).SFUIRegular;
        builder.setSpan(new CustomTypefaceSpan("", SFUISemibold), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(uala_black), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(getContext().getString(R.string.booking_fragment_confirm_withstaff));
        builder.append(appointments.getData().getStaffMember().getFirstName());
        builder.setSpan(new CustomTypefaceSpan("", SFUIRegular), appointments.getData().getStaffMemberTreatment().getName().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(uala_grey), appointments.getData().getStaffMemberTreatment().getName().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(builder);
        // Clears the stars, so a rating given for the previous appointment is not shown for this
        // one.
        starRatingReviewComponent.reset();
    }

    public void showNext() {
        // Advances only while another appointment exists: with 3 items and current at 2, the check
        // 3 > 3 fails, so end is called and current stays at 2.
        if (list.size() > (current + 1)) {
            show(list.get(++current));
            dot.onPageChange(current);
        } else {
            if (mDelegate != null) {
                mDelegate.end();
            }
        }
    }

    @Override
    public void selected(final int val) {
        // The appointment is looked up through current when the delayed task runs, not when the
        // star is tapped, so a showNext within that second would send the rating for the next
        // appointment.
        if (lock==false) {
            final ReviewRatingComponent component = this;
            // Posting to the main looper keeps the delegate call on the UI thread after a 1000 ms
            // delay.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mDelegate != null) {
                        mDelegate.doReview(component, list.get(current), val);
                    }
                }
            }, 1000);
        }
    }
}
