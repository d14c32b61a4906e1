/*
 * Abstract base for treatment rows holding a treatment and its currency code. Subclasses add
 * access to a list of TimeTable entries and the current day, which the rest of the adapter reads
 * alongside the value.
 */
package com.evvovel.booking.adapter.model;

import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.singlevenue.TimeTable;

import java.util.List;

public abstract class AbstractAdapterDataTreatment extends  AdapterDataGenericElementWithValue<AbstractAdapterDataTreatmentValue>{

    public AbstractAdapterDataTreatment(AdapterDataElementType type, InvokeTwoData<Void, AdapterDataActionHandler, AdapterDataGenericElement> action, String key, AbstractAdapterDataTreatmentValue value) {
        super(type, action, key, value);
    }

    /**
     * Each subclass decides where its timetable comes from.
     */
    abstract public List<TimeTable> getTimeTable();
    abstract public Integer getCurrentDay();

}
