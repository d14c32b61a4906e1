/*
 * Pairs a StaffMember with a list of generic adapter elements. Both are kept by reference, so
 * edits the caller later makes to the list are visible through getList.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import com.evvovel.common.model.staff.StaffMember;

import it.matteocorradin.tsupportlibrary.adapter.model.AdapterDataGenericElement;

import java.util.List;

public class StaffMemberValue {
    private final StaffMember staffMember;
    private final List<AdapterDataGenericElement> list;

    public StaffMemberValue(StaffMember staffMember, List<AdapterDataGenericElement> list) {
        this.staffMember = staffMember;
        this.list = list;
    }

    public StaffMember getStaffMember() {
        return staffMember;
    }

    public List<AdapterDataGenericElement> getList() {
        return list;
    }
}
