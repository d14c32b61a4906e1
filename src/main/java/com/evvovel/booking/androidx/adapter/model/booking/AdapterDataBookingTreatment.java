/*
 * Pairs a BookingTreatmentValue with the ADET from BookingADET.BOOKING_TREATMENT and also keeps a
 * MyInterface, which yields a RecyclerView only when it is asked.
 */
package com.evvovel.booking.androidx.adapter.model.booking;

import androidx.recyclerview.widget.RecyclerView;

import com.evvovel.booking.androidx.adapter.BookingADET;
import com.evvovel.booking.androidx.adapter.data.booking.BookingTreatmentValue;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataElementClass;
import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElementWithValue;

public class AdapterDataBookingTreatment extends AdapterDataGenericElementWithValue<BookingTreatmentValue> {
    /**
     * Despite its name, this field holds the MyInterface provider, not a RecyclerView. It is set
     * once in the constructor and is never null-checked.
     */
    private MyInterface recyclerView;

    public AdapterDataBookingTreatment(BookingTreatmentValue treatmentValue, MyInterface recyclerView) {
        super(AdapterDataElementClass.addADET(BookingADET.BOOKING_TREATMENT.getAdet()), treatmentValue);
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the provider, so callers reach the list itself through
     * getRecyclerView().getRecyclerView().
     */
    public MyInterface getRecyclerView() {
        return recyclerView;
    }


    /**
     * This is a nested type distinct from AdapterDataBookingTreatmentBundle.MyInterface, although
     * both declare the same single method.
     */
    public interface MyInterface {
        public RecyclerView getRecyclerView();

    }
}
