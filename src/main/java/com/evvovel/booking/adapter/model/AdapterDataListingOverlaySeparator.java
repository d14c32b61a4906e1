/*
 * A valueless LISTING_OVERLAY_SEPARATOR element built from its type alone.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataListingOverlaySeparator extends AdapterDataGenericElement {

    public AdapterDataListingOverlaySeparator() {
        super(AdapterDataElementType.LISTING_OVERLAY_SEPARATOR);
    }
}
