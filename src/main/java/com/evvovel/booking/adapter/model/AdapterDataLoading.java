/*
 * A valueless LOADING element built from its type alone.
 */
package com.evvovel.booking.adapter.model;

public class AdapterDataLoading extends AdapterDataGenericElement {

    public AdapterDataLoading() {
        super(AdapterDataElementType.LOADING);
    }
}
