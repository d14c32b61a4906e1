/*
 * Shows a read-only recap of the last booking as adapter rows: a title, the first appointment's
 * date, time and venue, one row per shown treatment, then a price summary. The recap comes from
 * Glue when the view is created; initView wires the close button and leaves if there is none, and
 * populateData rebuilds mList and redraws the adapter.
 */
package com.evvovel.booking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentRecapTreatment;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentRecapVenueTitle;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentTreatmentSeparator;
import com.evvovel.booking.adapter.model.AdapterDataBookingRecapDate;
import com.evvovel.booking.adapter.model.AdapterDataBookingRecapLittleTitle;
import com.evvovel.booking.adapter.model.AdapterDataBookingRecapPrice;
import com.evvovel.booking.adapter.model.AdapterDataBookingRecapPriceLittle;
import com.evvovel.booking.adapter.model.AdapterDataPadding;
import com.evvovel.booking.adapter.utils.TwoValues;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.common.model.appointments.Appointment;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.utils.NumberUtils;

public class AppointmentRecapFragment extends AdapterDataGenericFragment {

    //views
    private View closeButton;

    //model
    private AppointmentsResult appointmentsResult;

    //--------------------------------------------------------------------------
    //region STANDARD CALLBACKS
    //--------------------------------------------------------------------------

    @Override
    protected int getLayoutResourceId() {
        return R.layout.uala_booking_fragment_appointment_recap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before super.onCreateView runs, so the recap is in place for whatever view setup
        // that call performs.
        appointmentsResult = Glue.getInstance().getLastAppointmentRecap(getContext());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view){
        super.initView(view);
        closeButton = view.findViewById(R.id.fragment_appointment_recap_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        // Without a recap there is nothing to show, so the screen closes at once instead of
        // staying empty.
        if(appointmentsResult == null){
            goBack();
        }
    }



    //endregion

    //--------------------------------------------------------------------------
    //region INITIALIZATION
    //--------------------------------------------------------------------------

    @Override
    protected void populateData() {
        if(appointmentsResult != null) {
            // Cleared first so a second call rebuilds the rows instead of appending a copy.
            mList.clear();

            mList.add(new AdapterDataBookingRecapLittleTitle(getString(R.string.il_tuo_appuntamento)));
            mList.add(new AdapterDataPadding(22));

            // Date, time and venue come only from the first appointment; with an empty list these
            // rows are left out.
            if(appointmentsResult.getAppointments().size() > 0) {
                Appointment a = appointmentsResult.getAppointments().get(0);


                mList.add(new AdapterDataBookingRecapDate(a.getFormattedDate() + ", " + a.getFormattedStartTime()));
                mList.add(new AdapterDataPadding(10));
                mList.add(new AdapterDataAppointmentRecapVenueTitle(a.getVenue().getName()));
            }

            mList.add(new AdapterDataPadding(22));

            boolean divider = true;
            boolean allPaidOnline = true;
            Double totalPay = 0d;
            Double totalPrices = 0d;

            for(Appointment a : appointmentsResult.getAppointments()){
                // Child appointments (a null flag counts as not a child) and any whose state is
                // above MISSED get no row and add nothing to the totals.
                if((a.getChild() != null && a.getChild()) || a.getStateAsInt() > Appointment.MISSED)
                    continue;

                // The separator goes between treatment rows, never before the first one shown.
                if(divider)
                    divider = false;
                else
                    mList.add(new AdapterDataAppointmentTreatmentSeparator());

                // Once one shown appointment is not paid online the flag stays false; if none is
                // shown it stays true.
                if(allPaidOnline && a.getPaidOnline())
                    allPaidOnline = true;
                else
                    allPaidOnline = false;

                mList.add(new AdapterDataPadding(22));
                mList.add(new AdapterDataAppointmentRecapTreatment(a));
                mList.add(new AdapterDataPadding(22));

                // Discounted prices go into totalPay and staff treatment list prices into
                // totalPrices, e.g. list 50 and 30 with discounted 45 and 30 give 80 and 75.
                totalPay += a.getDiscountedPrice();
                totalPrices += a.getData().getStaffMemberTreatment().getPrice();
            }

            mList.add(new AdapterDataPadding(29.5d));

            // Double.equals compares exact values, so these rows appear only when some discount
            // exists; with 80 and 75 they show 80 and -5, and the total row shows 75.
            if(!totalPrices.equals(totalPay)) {
                mList.add(new AdapterDataBookingRecapPriceLittle(
                        new TwoValues<>(getString(R.string.trattamenti), NumberUtils.getCurrency(totalPrices, appointmentsResult.getVenue().getCurrencyIsoCode())), false));

                mList.add(new AdapterDataPadding(22.5d));

                mList.add(new AdapterDataBookingRecapPriceLittle(
                        new TwoValues<>(getString(R.string.element_fragment_profile_books_discount), "-" + NumberUtils.getCurrency(totalPrices - totalPay, appointmentsResult.getVenue().getCurrencyIsoCode())), true));

                mList.add(new AdapterDataPadding(22.5d));
            }

            mList.add(new AdapterDataBookingRecapPrice(new TwoValues<String, String>(getString(R.string.element_fragment_profile_books_total_paid), NumberUtils.getCurrency(totalPay, appointmentsResult.getVenue().getCurrencyIsoCode())), allPaidOnline));
            mList.add(new AdapterDataPadding(22.5d));


            // mList was changed in place, so the adapter is told to redraw every row.
            adapter.notifyDataSetChanged();
        }
    }
    //endregion
}
