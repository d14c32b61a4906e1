/*
 * Steps a user through rating a list of appointments one at a time. setAppointments loads the list
 * and shows the first entry. Each star tap from the embedded star row is relayed to the delegate
 * one second later, together with the appointment that was on screen. showNext moves to the next
 * entry, or tells the delegate the list is finished. The position is kept in current and mirrored
 * on a page-dot indicator, and the lock flag, set from outside, stops star taps from being
 * reported.
 */
package com.evvovel.auth.component.review;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hrskrs.instadotlib.InstaDotView;
import com.evvovel.auth.R;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.appointments.Appointment;

import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.List;

public class ReviewRatingComponent extends LinearLayout implements StarRatingReviewComponent.StarRatingReviewComponentDelegate {

    public void setDelegate(ReviewRatingComponentDelegate mDelegate) {
        this.mDelegate = mDelegate;
    }

    @Nullable
    private ReviewRatingComponentDelegate mDelegate;

    /**
     * Appointments being rated, replaced as a whole by setAppointments; current indexes into it
     * and starts at 0.
     */
    private List<Appointment> list = new ArrayList<>();
    private int current = 0;

    /**
     * While true, star taps still animate in the child row but are not reported to the delegate.
     */
    private boolean lock = false;
    public void setLock(boolean lock) {
        this.lock = lock;
    }

    private TextView title;
    private InstaDotView dot;
    private StarRatingReviewComponent starRatingReviewComponent;

    public ReviewRatingComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    private void initControl(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uala_auth_component_review_rating, this);
        title = (TextView) findViewById(R.id.component_review_rating_title);
        dot = (InstaDotView) findViewById(R.id.component_review_rating_dot);
        starRatingReviewComponent = (StarRatingReviewComponent) findViewById(R.id.component_review_rating_star_rating_review);
        // Registers this view as the star row's delegate, so taps arrive through selected.
        starRatingReviewComponent.setDelegate(this);
    }

    /**
     * Resets to the first entry. With an empty list nothing is shown, the title keeps its previous
     * text, and the dots are set to zero pages.
     */
    public void setAppointments(List<Appointment> list) {
        this.list = list;
        current = 0;
        if(list.size()>0)show(list.get(0));
        dot.setNoOfPages(list.size());
        dot.onPageChange(0);
    }
    private void show(Appointment appointment){
        Context context = getContext();

        // The title is the treatment name in semibold black, followed by the staff phrase and the
        // staff member's first name in regular grey.
        SpannableStringBuilder title1 = new SpannableStringBuilder(appointment.getData().getStaffMemberTreatment().getName());
        int uala_black = StaticCache.getInstance(context).uala_black;
        int uala_grey = StaticCache.getInstance(context).uala_grey;
        Typeface semibold = FontKb.getInstance().SemiboldFont();
        Typeface regular = FontKb.getInstance().RegularFont();
        // Exclusive-exclusive spans do not grow over text appended later, so these first two stay
        // on the name. Example: an 8-character name gets spans 0 to 8; appending a 6-character
        // phrase and a 4-character first name makes the length 18, and the later spans cover 8 to
        // 18.
        title1.setSpan(new CustomTypefaceSpan("", semibold), 0, title1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title1.setSpan(new ForegroundColorSpan(uala_black), 0, title1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title1.append(getContext().getString(R.string.booking_fragment_confirm_withstaff)); //CON STAFF
        title1.append(appointment.getData().getStaffMember().getFirstName());
        title1.setSpan(new CustomTypefaceSpan("", regular), appointment.getData().getStaffMemberTreatment().getName().length(), title1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title1.setSpan(new ForegroundColorSpan(uala_grey), appointment.getData().getStaffMemberTreatment().getName().length(), title1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        title.setText(title1);
        // Clears the stars so the newly shown appointment starts unrated.
        starRatingReviewComponent.reset();
    }

    public void showNext() {
        // With three appointments, calls made from current 0 show index 1 and then 2; the next
        // call finds 3 > 3 false and reports end instead.
        if(list.size() > current+1){
            show(list.get(++current));
            dot.onPageChange(current);
        }else{
            if(mDelegate != null)mDelegate.end();
        }
    }

    /**
     * Called by the star row at once on each tap, with a value from 1 to 5; the report to the
     * delegate is posted to the main thread 1000 ms later.
     */
    @Override
    public void selected(final int val) {
        if(lock)return;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        final ReviewRatingComponent component = this;
        final int index = current;
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // The index is taken when the star is tapped; if showNext moved on within that
                // second, the callback is dropped instead of reporting the new appointment.
                if(mDelegate != null && current == index)mDelegate.doReview(component, list.get(index), val);
            }
        };
        mainHandler.postDelayed(myRunnable, 1000);
    }

    /**
     * Receiver of ratings and of the end of the list; doReview also passes this component, so the
     * receiver can call showNext or setLock on it.
     */
    public interface ReviewRatingComponentDelegate {
        void doReview(ReviewRatingComponent component, Appointment appointment, int val);
        void end();
    }

}
