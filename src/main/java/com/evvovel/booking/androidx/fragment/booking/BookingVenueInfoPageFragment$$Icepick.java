/*
 * Saves the fragment's venue and staff list into a Bundle under the keys "mVenue" and
 * "staffMembers", and reads them back, through one helper built from this class's name and a
 * static bundler map.
 */
package com.evvovel.booking.androidx.fragment.booking;

import android.os.Bundle;

import com.evvovel.common.model.singlevenue.SingleVenueResult;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({ "unchecked", "SuspiciousMethodCalls" })
public class BookingVenueInfoPageFragment$$Icepick<T extends BookingVenueInfoPageFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("com.evvovel.booking.androidx.fragment.booking.BookingVenueInfoPageFragment$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // A null bundle means nothing was saved, so both fields keep their current values and the
        // parent restore is skipped as well.
        if (state == null) return;
        target.mVenue = (SingleVenueResult) H.getParcelable(state, "mVenue");
        target.staffMembers = H.getParcelableArrayList(state, "staffMembers");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putParcelable(state, "mVenue", target.mVenue);
        H.putParcelableArrayList(state, "staffMembers", target.staffMembers);
    }
}
