/*
 * The two overloads let a row report a new value either alone or together with its index.
 */
package com.evvovel.booking.adapter.utils;

/**
 * Told when a row's value changes, with or without the row's position.
 */
public interface AdapterDataValueChangeListener<T> {

    void onChange(T value);

    void onChange(T value, int index);
}
