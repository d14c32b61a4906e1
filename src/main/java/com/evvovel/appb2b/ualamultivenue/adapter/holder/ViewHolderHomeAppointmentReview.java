/*
 * Shows a past appointment with an optional star rating. bind reads the Appointment carried by an
 * AdapterDataHomeAppointmentReview element, builds a styled two-part line with getStaffTreatment,
 * and sets it on the text view. It then shows the StarRatingComponent with the appointment's
 * rating, or hides it when the rating is null.
 */
package com.evvovel.appb2b.ualamultivenue.adapter.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evvovel.appb2b.ualamultivenue.R;
import com.evvovel.appb2b.ualamultivenue.adapter.model.AdapterDataHomeAppointmentReview;
import com.evvovel.appb2b.ualamultivenue.kb.CStaticCache;
import com.evvovel.appb2b.ualamultivenue.kb.UALAMultivenue;
import com.evvovel.auth.component.StarRatingComponent;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.style.UALAStyle;
import com.evvovel.common.model.appointments.Appointment;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;
import it.matteocorradin.tsupportlibrary.utils.CustomTypefaceSpan;

public class ViewHolderHomeAppointmentReview extends ViewHolder{

    private final StarRatingComponent rating;
    private final TextView text;

    public ViewHolderHomeAppointmentReview(final View itemView) {
        super(itemView);
        rating = (StarRatingComponent) itemView.findViewById(R.id.row_home_appointment_review_rating);
        text = (TextView) itemView.findViewById(R.id.row_home_appointment_review_text);

    }

    @Override
    public void bind(AdapterDataGenericElement data, HomeAdapter adapter) {
        super.bind(data, adapter);
        if(data instanceof AdapterDataHomeAppointmentReview){
            AdapterDataHomeAppointmentReview value = (AdapterDataHomeAppointmentReview) data;
            text.setText(getStaffTreatment(value.getValue()));
            // GONE rather than INVISIBLE lets the text take the freed space. The explicit else
            // also resets a recycled row that showed a rating earlier.
            if (value.getValue().getRating() != null){
                rating.setVisibility(View.VISIBLE);
                rating.setValue(value.getValue().getRating());
            }else{
                rating.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds the treatment name, then the "with staff" string resource, then the staff member's
     * first name. The name part is 16dp and the rest 12dp, both in the regular font, in white when
     * the global style is dark and in black otherwise. For example, a treatment name of length 8
     * gets its spans over 0..8, and after appending, the second set of spans covers index 8 to the
     * end.
     */
    private SpannableStringBuilder getStaffTreatment(Appointment x)
    {
        SpannableStringBuilder staff = new SpannableStringBuilder(x.getData().getStaffMemberTreatment().getName());
        staff.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().RegularFont()), 0, staff.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        staff.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 16)), 0, staff.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        staff.setSpan(new ForegroundColorSpan((UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark) ? CStaticCache.getInstance(mContext).white : CStaticCache.getInstance(mContext).black), 0, staff.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The first spans are SPAN_EXCLUSIVE_INCLUSIVE, so text appended at their end is absorbed
        // into them. As a result the tail ends up covered by both the 16dp span and the 12dp span
        // added later over the same range.
        staff.append(mContext.getString(R.string.booking_fragment_confirm_withstaff));
        staff.append(x.getData().getStaffMember().getFirstName());
        staff.setSpan(new CustomTypefaceSpan("", FontKb.getInstance().RegularFont()), x.getData().getStaffMemberTreatment().getName().length(), staff.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        staff.setSpan(new AbsoluteSizeSpan(SizeUtils.dipToPixelsInt(mContext, 12)), x.getData().getStaffMemberTreatment().getName().length() , staff.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        staff.setSpan(new ForegroundColorSpan((UALAMultivenue.CONFIG.GLOBAL_STYLE == UALAStyle.dark) ? CStaticCache.getInstance(mContext).white : CStaticCache.getInstance(mContext).black), x.getData().getStaffMemberTreatment().getName().length(), staff.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return staff;
    }
}
