/*
 * Builds a venue detail treatment row that carries a timetable and a current day alongside the
 * treatment value. Four constructors chain down to the first, each filling in one default: no
 * padding, then not selected, then a null action. The first constructor folds the padding and
 * selected flags into one of four element types, so the row's variant is fixed when it is built.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.singlevenue.TimeTable;

import java.util.List;

public class AdapterDataVenueDetailTreatment extends AbstractAdapterDataTreatment {

    private static String mKey = "VENUE_DETAIL_TREATMENT";
    private List<TimeTable> timeTable;
    private Integer currentDay;
    private boolean selected;

    public AdapterDataVenueDetailTreatment(
            AbstractAdapterDataTreatmentValue value,
            List<TimeTable> timeTable,
            Integer currentDay,
            InvokeTwoData<Void,
                    AdapterDataActionHandler,
                    AdapterDataGenericElement> action,
            boolean hasPadding,
            boolean selected) {

        // Padding and selected give PADDING_SELECTED, padding alone gives PADDING, selected alone
        // gives SELECTED, and neither gives the plain type. For example, hasPadding false and
        // selected true yields VENUE_DETAIL_TREATMENT_SELECTED.
        super(hasPadding ?
                        (selected ?
                                AdapterDataElementType.VENUE_DETAIL_TREATMENT_PADDING_SELECTED :
                                AdapterDataElementType.VENUE_DETAIL_TREATMENT_PADDING) :
                        selected ?
                                AdapterDataElementType.VENUE_DETAIL_TREATMENT_SELECTED :
                                AdapterDataElementType.VENUE_DETAIL_TREATMENT,
                action, mKey, value);
        this.timeTable = timeTable;
        this.currentDay = currentDay;
    }

    public AdapterDataVenueDetailTreatment(
            AbstractAdapterDataTreatmentValue value, List<TimeTable> timeTable, Integer currentDay,
            InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action,
            boolean selected) {

        this(value, timeTable, currentDay, action, false, selected);
    }

    public AdapterDataVenueDetailTreatment(
            AbstractAdapterDataTreatmentValue value,
            List<TimeTable> timeTable,
            Integer currentDay,
            InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action) {

        this(value, timeTable, currentDay, action, false);
    }

    public AdapterDataVenueDetailTreatment(
            AbstractAdapterDataTreatmentValue value,
            List<TimeTable> timeTable,
            Integer currentDay) {

        // Builds a row with no action, no padding and not selected.
        this(value, timeTable, currentDay, null);
    }

    /**
     * Returns the list reference given at construction. No constructor checks it, so it may be
     * null.
     */
    @Override
    public List<TimeTable> getTimeTable() {
        return timeTable;
    }

    @Override
    public Integer getCurrentDay() {
        return currentDay;
    }

}
