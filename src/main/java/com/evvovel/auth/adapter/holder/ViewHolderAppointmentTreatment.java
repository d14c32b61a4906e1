/*
 * Binds an appointment row whose title combines the treatment name, the staff member's name and,
 * for group treatments, a customer-count badge, with the price formatted in the appointment's
 * currency. The title is built in one SpannableStringBuilder. Its size spans use ranges measured
 * before and after each append, so the order of the append and setSpan calls matters.
 */
package com.evvovel.auth.adapter.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentTreatment;
import com.evvovel.common.component.CustomerCountView;
import com.evvovel.common.component.CustomerCountViewSpan;
import com.evvovel.common.kb.FontKb;
import com.evvovel.common.utils.NumberUtils;

import it.matteocorradin.tsupportlibrary.SizeUtils;
import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentTreatment extends ViewHolder {

    private final TextView title, price;

    public ViewHolderAppointmentTreatment(@NonNull View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.fragment_account_appointment_treatment_title);
        price = itemView.findViewById(R.id.fragment_account_appointment_treatment_price);
    }

    @Override
    public void bind(AdapterDataGenericElement adapterDataGenericElement, HomeAdapter homeAdapter) {
        super.bind(adapterDataGenericElement, homeAdapter);

        if (adapterDataGenericElement instanceof AdapterDataAppointmentTreatment) {

            AdapterDataAppointmentTreatment data = ((AdapterDataAppointmentTreatment) adapterDataGenericElement);

            // Treatment name in large text, staff member in smaller text
            SpannableStringBuilder str = new SpannableStringBuilder(data.getValue().getAppointment().getData().getStaffMemberTreatment().getName());
            // The 18sp span is set while the builder holds only the treatment name, and with
            // EXCLUSIVE_EXCLUSIVE it does not grow over the text appended later.
            str.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(18,mContext)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Null first or last names become empty strings, so a staff member with only a last
            // name yields the separator text, a space, then the surname.
            str.append(mContext.getString(R.string.booking_fragment_confirm_withstaff))
                    .append(data.getValue().getAppointment().getData().getStaffMember().getFirstName() != null ? data.getValue().getAppointment().getData().getStaffMember().getFirstName() : "").append(" ")
                    .append(data.getValue().getAppointment().getData().getStaffMember().getLastName() != null ? data.getValue().getAppointment().getData().getStaffMember().getLastName() : "");
            // The 13sp span starts at the treatment name's length, right after the large part: for
            // a 7-character name it covers index 7 to the end.
            str.setSpan(new AbsoluteSizeSpan(SizeUtils.spToPixels(13,mContext)), data.getValue().getAppointment().getData().getStaffMemberTreatment().getName().length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Two spaces are appended and the badge span covers only the last one, so the first
            // stays as a gap before the badge.
            StringBuilder trim = new StringBuilder().append("  ");
            CustomerCountViewSpan customerCountViewSpan = null;

            // A badge is built only when the minimum customer count is known and greater than 1. A
            // null count or a count of 1 leaves the title without it.
            if (data.getValue().getAppointment().getTreatmentMinCustomersCount() != null && data.getValue().getAppointment().getTreatmentMinCustomersCount() > 1) {

                CustomerCountView customerCountView = new CustomerCountView(mContext);
                customerCountView.setText(data.getValue().getAppointment().getTreatmentMinCustomersCount() + "");

                customerCountViewSpan = new CustomerCountViewSpan(customerCountView, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // The receiver str.append(trim) is evaluated before the arguments, so str.length()
            // already includes the two spaces and the span lands on the final character.
            if (customerCountViewSpan != null)
                str.append(trim).setSpan(customerCountViewSpan, str.length() - 1,str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            title.setText(str);
            // The appointment's custom price takes precedence, and when it is null the staff
            // member treatment's price is shown instead.
            price.setText(NumberUtils.getCurrency(data.getValue().getAppointment().getData().getCustomPrice()!=null?data.getValue().getAppointment().getData().getCustomPrice():data.getValue().getAppointment().getData().getStaffMemberTreatment().getPrice(),data.getValue().getCurrencyIsoCode()));

            title.setTypeface(FontKb.getInstance().LightFont());
            price.setTypeface(FontKb.getInstance().LightFont());

        }
    }
    
}
