/*
 * Immutable bundle of a display string, a list of Range values and a click listener, all set in
 * the constructor and returned unchanged by the getters.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import android.view.View;

import com.evvovel.booking.data.utils.Range;

import java.util.List;

public class BookingSearchTreatmentValue {
    private final String text;
    /**
     * Stored by reference, so later changes the caller makes to the list show through getRanges.
     */
    private final List<Range> ranges;
    private final View.OnClickListener onClickListener;

    public BookingSearchTreatmentValue(String text, List<Range> ranges, View.OnClickListener onClickListener) {
        this.text = text;
        this.ranges = ranges;
        this.onClickListener = onClickListener;
    }

    public String getText() {
        return text;
    }

    public List<Range> getRanges() {
        return ranges;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
