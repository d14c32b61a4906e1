/*
 * Shows the heading line for one appointment in a single text view. bind passes the bound
 * appointment to getStaffTreatment, which builds one styled string: the treatment name, then a
 * connecting phrase from resources, then the staff member's first name.
 */
package com.evvovel.auth.adapter.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReviewRatingNoResult;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.appointments.Appointment;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderAppointmentReviewRatingNoResult extends ViewHolder {

    private final TextView text;

    public ViewHolderAppointmentReviewRatingNoResult(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.row_account_appointment_review_rating_no_result_text);
    }

    @Override
    public void bind(AdapterDataGenericElement value, HomeAdapter homeAdapter) {
        super.bind(value, homeAdapter);

        if (value instanceof AdapterDataAppointmentReviewRatingNoResult) {
            AdapterDataAppointmentReviewRatingNoResult x = (AdapterDataAppointmentReviewRatingNoResult) value;
            // Any other item type leaves the text from the previous bind in place.
            text.setText(getStaffTreatment(x.getValue()));
        }
    }

    /**
     * Styles the text in two ranges split at the length of the treatment name. With a 7-character
     * name, characters 0 to 7 are semibold, 16dp and black, and everything from 7 to the end (the
     * resource phrase plus the first name) is regular, 15dp and grey. The split point is read from
     * the name again below, so it has to match the prefix placed here.
     */
    private SpannableStringBuilder getStaffTreatment(Appointment x) {
        SpannableStringBuilder textToSet = new SpannableStringBuilder(x.getData().getStaffMemberTreatment().getName());
        textToSet.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().SemiboldFont()), 0, textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textToSet.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 16)), 0, textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textToSet.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_black), 0, textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The first spans are exclusive at both ends, so the appended text does not inherit them
        // and needs its own spans below.
        textToSet.append(mContext.getString(R.string.booking_fragment_confirm_withstaff)).append(x.getData().getStaffMember().getFirstName());
        textToSet.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().RegularFont()), x.getData().getStaffMemberTreatment().getName().length(), textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textToSet.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 15)), x.getData().getStaffMemberTreatment().getName().length(), textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textToSet.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), x.getData().getStaffMemberTreatment().getName().length(), textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return textToSet;
    }
}
