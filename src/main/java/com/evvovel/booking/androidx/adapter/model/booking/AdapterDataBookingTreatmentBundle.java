/*
 * Pairs a BookingTreatmentValue with the ADET from BookingADET.BOOKING_TREATMENT_BUNDLE and keeps
 * a MyInterface that supplies a RecyclerView when asked.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataBookingTreatmentBundle extends AdapterDataGenericElementWithValue<BookingTreatmentValue> {
    private MyInterface recyclerView;
    public AdapterDataBookingTreatmentBundle(BookingTreatmentValue treatmentValue, MyInterface recyclerView) {
        super(AdapterDataElementClass.addADET(BookingADET.BOOKING_TREATMENT_BUNDLE.getAdet()), treatmentValue);
        // The provider is stored as passed, so a null provider is accepted here and only fails
        // later, when a caller dereferences it.
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the provider rather than the RecyclerView. A second getRecyclerView() call on the
     * result gives the list.
     */
    public MyInterface getRecyclerView() {
        return recyclerView;
    }


    /**
     * This type is separate from AdapterDataBookingTreatment.MyInterface, so an implementation of
     * that one can only be passed here if it implements this interface as well.
     */
    public interface MyInterface {
        public RecyclerView getRecyclerView();
    }
}
