/*
 * Callbacks for BookingTreatmentComponent gestures, plus queries about deleting or selecting a
 * VenueTreatment.
 */
package com.evvovel.booking.component.booking;

import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

public interface BookingTreatmentSelectionHandler {
    boolean canDelete(VenueTreatment t);
    boolean selectedTreatment(VenueTreatment t);
    void click();
    void swipeUp();
    void swipeDown();
}
