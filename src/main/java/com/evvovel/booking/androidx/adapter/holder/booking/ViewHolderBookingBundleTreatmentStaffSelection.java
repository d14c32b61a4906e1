/*
 * Binds one row of a bundle booking list. It shows the treatment's name as the title, sends clicks
 * on the staff area to a listener carried by the row data, and shows a styled line naming the
 * chosen staff member. That line is rebuilt by setStaffText each time the observed staff id
 * changes, and once more at bind time, always against the treatment's staff list.
 */
package com.evvovel.booking.androidx.adapter.holder.booking;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvovel.booking.R;
import com.evvovel.booking.androidx.adapter.model.booking.AdapterDataBookingBundleTreatmentStaffSelection;
import com.evvovel.booking.utils.CustomTypefaceSpan;
import com.evvovel.booking.utils.SizeUtils;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.kb.StaticCache;
import com.evvovel.common.model.singlevenue.treatments.StaffMember;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolderWithLifecycle;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.List;

public class ViewHolderBookingBundleTreatmentStaffSelection extends ViewHolderWithLifecycle {
    private final TextView title;
    private final TextView staff;
    private final View staffContainer;

    public ViewHolderBookingBundleTreatmentStaffSelection(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.title);
        this.staff = itemView.findViewById(R.id.staff);
        this.staffContainer = itemView.findViewById(R.id.staffContainer);
    }

    public void bind(final AdapterDataGenericElement dataGenericElement, HomeAdapter homeAdapter) {
        super.bind(dataGenericElement, homeAdapter);
        this.title.setTypeface(FontKb.getInstance().MediumFont());
        if (dataGenericElement instanceof AdapterDataBookingBundleTreatmentStaffSelection) {
            final AdapterDataBookingBundleTreatmentStaffSelection data = (AdapterDataBookingBundleTreatmentStaffSelection) dataGenericElement;
            this.title.setText(data.getValue().getVenueTreatment().getName());
            this.staffContainer.setOnClickListener(data.getValue().getOnStaffClickListener());
            // Uses this holder as lifecycle owner; each new id, null included, rebuilds the staff
            // text from the treatment's current staff members.
            data.getValue().getStaffMember().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    setStaffText(integer, data.getValue().getVenueTreatment().getStaffMembers());
                }
            });
            // Draws the text from the current id straight away rather than waiting for the
            // observer to be called.
            setStaffText(data.getValue().getStaffMember().getValue(), data.getValue().getVenueTreatment().getStaffMembers());
        }
    }

    /**
     * Builds prefix plus name: the trimmed label and one space in grey regular type, then the
     * matching name (or the chiunque string when staffId is null) in green medium type, all at
     * 13sp. With a four-character label the prefix covers 0 to 5, start is 5, and a four-letter
     * name covers 5 to 9.
     */
    private void setStaffText(Integer staffId, List<StaffMember> members) {
        String with = mContext.getString(R.string.booking_fragment_confirm_withstaff).trim();
        SpannableStringBuilder builder = new SpannableStringBuilder(with);
        builder.append(" ");
        // The prefix spans have an exclusive end, so text appended afterwards does not take on the
        // grey colour or the regular font.
        builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_grey), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().RegularFont()), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int start = builder.length();
        if (staffId != null) {
            // Appends the name of every member whose id equals staffId; if none matches, only the
            // prefix is shown.
            for (StaffMember member : members) {
                if (member.getId().equals(staffId)) {
                    builder.append(getStaffMember(member));
                }
            }
        } else {
            builder.append(mContext.getString(R.string.chiunque));
        }
        builder.setSpan(new ForegroundColorSpan(StaticCache.getInstance(mContext).uala_green), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13, mContext)), 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new CustomTypefaceSpan(FontKb.getInstance().MediumFont()), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.staff.setText(builder);
    }

    /**
     * Returns the first name when it is non-null and not blank after trimming, otherwise the last
     * name.
     */
    private CharSequence getStaffMember(StaffMember member) {
        if (member.getFirstName() != null && (member.getFirstName() == null || !member.getFirstName().trim().equals(""))) {
            return member.getFirstName();
        } else {
            return member.getLastName();
        }
    }
}
