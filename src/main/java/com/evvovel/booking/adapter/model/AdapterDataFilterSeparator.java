/*
 * Separator row between filter entries, carrying no data.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataFilterSeparator extends AdapterDataGenericElement {
    public AdapterDataFilterSeparator() {
        super(AdapterDataElementType.FILTER_SEPARATOR);
    }
}
