/*
 * Immutable pair of offsets set once in the constructor. For example, a range from 2 to 5 spans
 * the three characters at 2, 3 and 4.
 */
package com.evvovel.booking.data.utils;

/**
 * Span of characters in a text, from start (included) to end (excluded).
 */
public class Range {

    private final int start;
    private final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
