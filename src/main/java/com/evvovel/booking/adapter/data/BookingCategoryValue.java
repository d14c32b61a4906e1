/*
 * Immutable pair of a title and a colored flag, both fixed at construction and read back through
 * getters.
 */
package com.evvovel.booking.adapter.data;

public class BookingCategoryValue {

    private final String title;
    private final boolean colored;

    public BookingCategoryValue(String title, boolean colored) {
        this.title = title;
        this.colored = colored;
    }

    public String getTitle() {
        return title;
    }

    public boolean isColored() {
        return colored;
    }
}
