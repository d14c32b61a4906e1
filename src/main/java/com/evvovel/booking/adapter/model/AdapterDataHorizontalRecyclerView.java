/*
 * Holds a list of child elements as its value, together with an action handler and a snap flag.
 * The padding flag picks HORIZONTAL_RECYCLER_VIEW_PADDING over HORIZONTAL_RECYCLER_VIEW. The
 * shorter constructors default padding and snapping to false and all reach the four-argument
 * constructor that takes an explicit type.
 */
package com.evvovel.booking.adapter.model;

import java.util.List;

public class AdapterDataHorizontalRecyclerView extends AdapterDataGenericElementWithValue<List<AdapterDataGenericElement>> {

    private static String mKey = "HORIZONTAL_RECYCLER_VIEW";

    /**
     * Stored as passed, possibly null, and only returned by getHandler.
     */
    private AdapterDataActionHandler handler;
    private boolean shouldSnap;

    public AdapterDataHorizontalRecyclerView(AdapterDataActionHandler handler, List<AdapterDataGenericElement> list, boolean shouldSnap, boolean padding) {
        // Example: padding true gives HORIZONTAL_RECYCLER_VIEW_PADDING; padding false gives
        // HORIZONTAL_RECYCLER_VIEW.
        this(padding ? AdapterDataElementType.HORIZONTAL_RECYCLER_VIEW_PADDING:AdapterDataElementType.HORIZONTAL_RECYCLER_VIEW, handler, list, shouldSnap);
    }

    public AdapterDataHorizontalRecyclerView(AdapterDataActionHandler handler, List<AdapterDataGenericElement> list, boolean shouldSnap) {
        this(handler, list, shouldSnap, false);
    }

    public AdapterDataHorizontalRecyclerView(AdapterDataElementType type, AdapterDataActionHandler handler, List<AdapterDataGenericElement> list, boolean shouldSnap) {
        // The row itself gets no action; the list becomes the value, so setValue can swap the
        // children later.
        super(type, mKey, list);
        this.handler = handler;
        this.shouldSnap = shouldSnap;
    }

    public AdapterDataHorizontalRecyclerView(AdapterDataActionHandler handler, List<AdapterDataGenericElement> list) {
        this(handler, list, false);
    }

    public AdapterDataActionHandler getHandler() {
        return handler;
    }

    public boolean shouldSnap() {
        return shouldSnap;
    }
}
