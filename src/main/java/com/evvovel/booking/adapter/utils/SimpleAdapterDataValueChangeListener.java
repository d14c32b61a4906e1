/*
 * Both overloads have empty defaults, so an anonymous subclass overrides only the one its row
 * calls, and the other does nothing.
 */
package com.evvovel.booking.adapter.utils;

/**
 * Listener whose two callbacks do nothing; subclasses override the one they need.
 */
public abstract class SimpleAdapterDataValueChangeListener<T> implements AdapterDataValueChangeListener<T> {

    @Override
    public void onChange(T value) {

    }

    @Override
    public void onChange(T value, int index) {

    }
}
