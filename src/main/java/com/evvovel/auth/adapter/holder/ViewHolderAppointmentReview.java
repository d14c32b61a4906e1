/*
 * Binds a review row by handing the bound item's appointments and delegate to a ReviewComponent
 * found once in the constructor. The component, not this holder, renders that data.
 */
package com.evvovel.auth.adapter.holder;

import android.view.View;

import com.evvovel.auth.R;
import com.evvovel.auth.adapter.model.AdapterDataAppointmentReview;
import com.evvovel.auth.component.review.ReviewComponent;

import it.matteocorradin.tsupportlibrary.adapter.HomeAdapter;
import it.matteocorradin.tsupportlibrary.adapter.holder.ViewHolder;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

public class ViewHolderAppointmentReview extends ViewHolder {

    private final ReviewComponent rating;

    public ViewHolderAppointmentReview(View itemView) {
        super(itemView);
        rating = itemView.findViewById(R.id.row_account_appointment_review);
    }

    @Override
    public void bind(AdapterDataGenericElement value, HomeAdapter homeAdapter) {
        super.bind(value, homeAdapter);

        if (value instanceof AdapterDataAppointmentReview) {
            AdapterDataAppointmentReview x = (AdapterDataAppointmentReview) value;
            // Data is set before the delegate on each bind. Any item that is not a review item
            // leaves the component unchanged.
            rating.setAppointmentsResult(x.getValue().getAppointments());
            rating.setDelegate(x.getValue().getDelegate());
        }
    }
}
