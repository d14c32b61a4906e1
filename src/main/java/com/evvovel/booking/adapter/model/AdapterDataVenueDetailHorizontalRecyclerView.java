/*
 * Horizontal list element for the venue detail screen. It adds a title string to the handler,
 * child elements and snap flag that it passes to the superclass.
 */
package com.evvovel.booking.adapter.model;

import java.util.List;

public class AdapterDataVenueDetailHorizontalRecyclerView extends AdapterDataHorizontalRecyclerView {

    private String title;

    public AdapterDataVenueDetailHorizontalRecyclerView(AdapterDataActionHandler handler, List<AdapterDataGenericElement> value, boolean shouldSnap, String title) {
        super(AdapterDataElementType.VENUE_DETAIL_HORIZONTAL_RECYCLER_VIEW, handler, value, shouldSnap);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
