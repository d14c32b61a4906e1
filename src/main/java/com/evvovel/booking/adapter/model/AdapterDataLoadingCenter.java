/*
 * A valueless LOADING_CENTER element built from its type alone.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataLoadingCenter extends AdapterDataGenericElement {

    public AdapterDataLoadingCenter() {
        super(AdapterDataElementType.LOADING_CENTER);
    }
}
