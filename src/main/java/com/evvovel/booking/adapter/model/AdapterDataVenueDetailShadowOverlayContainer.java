/*
 * Wraps a list of child elements as one adapter item and keeps the action handler and two flags,
 * which callers read back through getters. The isFirst flag also decides which of two element
 * types the item reports.
 */
package com.evvovel.booking.adapter.model;

import java.util.List;

public class AdapterDataVenueDetailShadowOverlayContainer extends AdapterDataGenericElementWithValue<List<AdapterDataGenericElement>> {

    private static String mKey = "VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER";
    private AdapterDataActionHandler handler;
    private boolean shouldSnap;
    private boolean isFirst;

    public AdapterDataVenueDetailShadowOverlayContainer(AdapterDataActionHandler handler, List<AdapterDataGenericElement> value, boolean shouldSnap, boolean isFirst) {
        // The element type is fixed here: isFirst true gives
        // VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER_FIRST, otherwise the plain container type. The
        // same flag is also stored for isFirst().
        super(isFirst ? AdapterDataElementType.VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER_FIRST : AdapterDataElementType.VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER, mKey, value);
        this.handler = handler;
        this.shouldSnap = shouldSnap;
        this.isFirst = isFirst;
    }

    /**
     * Shorthand constructor that sets shouldSnap to false and passes everything else through.
     */
    public AdapterDataVenueDetailShadowOverlayContainer(AdapterDataActionHandler handler, List<AdapterDataGenericElement> value, boolean isFirst) {
        this(handler, value, false, isFirst);
    }

    public AdapterDataActionHandler getHandler() {
        return handler;
    }

    public boolean shouldSnap() {
        return shouldSnap;
    }

    public boolean isFirst() {
        return isFirst;
    }
}
