/*
 * Callback that receives the StaffMember chosen in a staff selection.
 */
package com.evvovel.booking.component.booking;

import com.evvovel.common.model.singlevenue.treatments.StaffMember;

public interface BookingStaffSelectionHandler {
    void selectedStaff(StaffMember staff);
}
