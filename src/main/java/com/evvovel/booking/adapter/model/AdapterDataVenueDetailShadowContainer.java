/*
 * Groups a list of child elements into one shadowed container on the venue detail screen, along
 * with the action handler and flags for snapping, first, last and accordion. The isFirst and
 * overlay booleans choose one of four element types. overlay is used only for that choice and is
 * not stored. The shorter constructors chain to the seven-argument one and fill the flags they
 * omit with false.
 */
package com.evvovel.booking.adapter.model;

import java.util.List;

public class AdapterDataVenueDetailShadowContainer extends AdapterDataGenericElementWithValue<List<AdapterDataGenericElement>> {
    private static String mKey = "VENUE_DETAIL_SHADOW_CONTAINER";

    private AdapterDataActionHandler handler;
    private boolean shouldSnap;
    private boolean isFirst;
    private boolean hasAccordion;
    /**
     * Only the seven-argument constructor sets this from a caller's argument; the other two
     * constructors always pass false.
     */
    private final boolean isLast;

    public AdapterDataVenueDetailShadowContainer(AdapterDataActionHandler handler,
                                                 List<AdapterDataGenericElement> value,
                                                 boolean shouldSnap, boolean isFirst,
                                                 boolean overlay,
                                                 boolean hasAccordion){
        this(handler, value, shouldSnap, isFirst, overlay, hasAccordion, false);
    }

    public AdapterDataVenueDetailShadowContainer(AdapterDataActionHandler handler,
                                                 List<AdapterDataGenericElement> value,
                                                 boolean shouldSnap, boolean isFirst,
                                                 boolean overlay,
                                                 boolean hasAccordion,
                                                 boolean isLast) {
        // isFirst and overlay both true gives VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER_FIRST. isFirst
        // alone gives VENUE_DETAIL_SHADOW_CONTAINER_FIRST. overlay alone gives
        // VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER, and neither gives VENUE_DETAIL_SHADOW_CONTAINER.
        super(isFirst ?
                overlay ? AdapterDataElementType.VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER_FIRST :
                        AdapterDataElementType.VENUE_DETAIL_SHADOW_CONTAINER_FIRST
                : overlay ? AdapterDataElementType.VENUE_DETAIL_SHADOW_OVERLAY_CONTAINER : AdapterDataElementType.VENUE_DETAIL_SHADOW_CONTAINER, mKey, value);
        this.handler = handler;
        this.shouldSnap = shouldSnap;
        this.isFirst = isFirst;
        this.hasAccordion = hasAccordion;
        this.isLast = isLast;
    }

    public AdapterDataVenueDetailShadowContainer(AdapterDataActionHandler handler,
                                                 List<AdapterDataGenericElement> value,
                                                 boolean isFirst, boolean hasAccordion) {
        // Defaults shouldSnap, overlay and isLast to false, so this form always yields one of the
        // two non-overlay types.
        this(handler, value, false, isFirst, false, hasAccordion, false);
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

    public boolean hasAccordion() {
        return hasAccordion;
    }

    public boolean isLast() {
        return isLast;
    }
}
