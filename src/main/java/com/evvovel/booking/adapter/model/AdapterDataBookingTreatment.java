/*
 * A treatment row for the booking flow, of type BOOKING_TREATMENT, that extends the abstract
 * treatment element with a timetable, a current day, per-row selection state, a change listener
 * and a canRemove callback. The treatment value and the optional action go to the parent;
 * everything else is stored here and read through getters, two of which override the abstract
 * parent's. The selection state is an AdapterDataBookingTreatmentValue whose selected flag and
 * staff member id can change after construction, while this element keeps the same reference.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.utils.AbstractTeoCallback;
import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.singlevenue.TimeTable;

import java.util.List;

public class AdapterDataBookingTreatment extends AbstractAdapterDataTreatment {

    private static String mKey = "BOOKING_TREATMENT";

    /**
     * Returned by the overriding getTimeTable; only the reference is stored, so later changes the
     * caller makes to the list are seen here.
     */
    private List<TimeTable> timeTable;
    private Integer currentDay;
    private AdapterDataBookingTreatmentValue bookingTreatmentValue;
    private AdapterDataValueChangeListener<AdapterDataBookingTreatmentValue> changeListener;
    /**
     * An AbstractTeoCallback from Integer to Boolean, stored only so the getter can return it.
     */
    private AbstractTeoCallback<Integer, Boolean> canRemove;

    public AdapterDataBookingTreatment(AbstractAdapterDataTreatmentValue value, List<TimeTable> timeTable,
                                       Integer currentDay, AdapterDataBookingTreatmentValue    bookingTreatmentValue,
                                       AdapterDataValueChangeListener<AdapterDataBookingTreatmentValue> changeListener,
                                       InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
                                       AbstractTeoCallback<Integer, Boolean> canRemove) {
        super(AdapterDataElementType.BOOKING_TREATMENT, action, mKey, value);
        this.timeTable = timeTable;
        this.currentDay = currentDay;
        this.bookingTreatmentValue = bookingTreatmentValue;
        this.changeListener = changeListener;
        this.canRemove = canRemove;
    }

    public AdapterDataBookingTreatment(AbstractAdapterDataTreatmentValue value, List<TimeTable> timeTable,
                                       Integer currentDay, AdapterDataBookingTreatmentValue    bookingTreatmentValue,
                                       AdapterDataValueChangeListener<AdapterDataBookingTreatmentValue> changeListener,
                                       AbstractTeoCallback<Integer, Boolean> canRemove) {
        // Same as the full constructor, but with a null action.
        this(value, timeTable, currentDay, bookingTreatmentValue, changeListener, null, canRemove);
    }

    @Override
    public List<TimeTable> getTimeTable() {
        return timeTable;
    }

    @Override
    public Integer getCurrentDay() {
        return currentDay;
    }

    public AdapterDataBookingTreatmentValue getBookingTreatmentValue() {
        return bookingTreatmentValue;
    }

    public AdapterDataValueChangeListener<AdapterDataBookingTreatmentValue> getChangeListener() {
        return changeListener;
    }

    public AbstractTeoCallback<Integer, Boolean> getCanRemove() {
        return canRemove;
    }
}
