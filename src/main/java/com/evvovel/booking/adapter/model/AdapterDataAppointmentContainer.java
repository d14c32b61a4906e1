/*
 * Row that groups other adapter elements as its value, together with the action handler they need
 * and a snapping flag read by the view.
 */
package com.evvovel.booking.adapter.model;

import java.util.List;

public class AdapterDataAppointmentContainer extends AdapterDataGenericElementWithValue<List<AdapterDataGenericElement>> {

    private static String mKey = "APPOINTMENT_CONTAINER";

    private AdapterDataActionHandler handler;
    /**
     * False unless the three-argument constructor sets it.
     */
    private boolean shouldSnap = false;

    public AdapterDataAppointmentContainer(AdapterDataActionHandler handler, List<AdapterDataGenericElement> value) {
        // The two-argument form turns snapping off.
        this(handler,value, false);
    }

    public AdapterDataAppointmentContainer(AdapterDataActionHandler handler, List<AdapterDataGenericElement> value, boolean shouldSnap) {
        super(AdapterDataElementType.APPOINTMENT_CONTAINER, mKey, value);
        this.handler = handler;
        this.shouldSnap = shouldSnap;
    }

    public AdapterDataActionHandler getHandler() {
        return handler;
    }

    public boolean shouldSnap() {
        return shouldSnap;
    }

}
