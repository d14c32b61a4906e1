/*
 * Holds one filter choice together with a selection flag. The value is fixed at construction,
 * while the flag can be flipped later through setSelected, so the same object can be reselected
 * without being rebuilt.
 */
package com.evvovel.booking.adapter.model;

/**
 * Value of a filter detail row: the wrapped choice and whether it is the selected one.
 */
public class AdapterDataFilterDetailValue<T> {

    private final T value;
    private boolean selected;

    public AdapterDataFilterDetailValue(T value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }

    public T getValue() {
        return value;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
