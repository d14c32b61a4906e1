/*
 * Shows an appointment together with the rating it received. bind sets a styled line, built in
 * getStaffTreatment from the treatment name, a connecting phrase and the staff member's first
 * name, and passes the numeric rating to a StarRatingComponent. Both views are found once in the
 * constructor and are updated only for items of the matching type.
 */
package com.evvovel.auth.adapter.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReviewRatingResult;
import com.evvovel.auth.component.StarRatingComponent;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.appointments.Appointment;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderAppointmentReviewRatingResult extends ViewHolder {

    private final StarRatingComponent rating;
    private final TextView text;

    public ViewHolderAppointmentReviewRatingResult(View itemView) {
        super(itemView);
        rating = itemView.findViewById(R.id.row_account_appointment_review_rating_result_rating);
        text = itemView.findViewById(R.id.row_account_appointment_review_rating_result_text);
    }

    @Override
    public void bind(AdapterDataGenericElement value, HomeAdapter homeAdapter) {
        super.bind(value, homeAdapter);

        if (value instanceof AdapterDataAppointmentReviewRatingResult) {
            AdapterDataAppointmentReviewRatingResult x = (AdapterDataAppointmentReviewRatingResult) value;
            text.setText(getStaffTreatment(x.getValue()));
            // The rating is read from the bound appointment itself; the star component handles how
            // it is displayed.
            rating.setValue(x.getValue().getRating());
        }
    }

    /**
     * Builds the line in two styled ranges. For a 5-character treatment name, characters 0 to 5
     * are semibold, 16dp and black, and the appended phrase and first name from 5 to the end are
     * regular, 15dp and grey. Sizes are converted from dp to whole pixels for the current context.
     */
    private SpannableStringBuilder getStaffTreatment(Appointment x) {
        // The name is read here and again for each tail span; every read must give the same length
        // for the two ranges to meet exactly.
        SpannableStringBuilder textToSet = new SpannableStringBuilder(x.getData().getStaffMemberTreatment().getName());
        textToSet.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().SemiboldFont()), 0, textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textToSet.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 16)), 0, textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textToSet.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The first spans are exclusive at both ends, so they stop at the end of the name. The
        // tail spans therefore start at the name length to cover exactly the appended part.
        textToSet.append(mContext.getString(R.string.booking_fragment_confirm_withstaff)).append(x.getData().getStaffMember().getFirstName());
        textToSet.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().RegularFont()), x.getData().getStaffMemberTreatment().getName().length(), textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textToSet.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 15)), x.getData().getStaffMemberTreatment().getName().length(), textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textToSet.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), x.getData().getStaffMemberTreatment().getName().length(), textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textToSet;
    }
}
