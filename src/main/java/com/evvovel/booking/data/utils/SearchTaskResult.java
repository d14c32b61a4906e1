/*
 * Pairs a matched search item with the text ranges to highlight in it, both set at construction
 * and read through getters.
 */
package com.evvovel.booking.data.utils;

import java.util.List;

public class SearchTaskResult<T> {
    T value;
    List<Range> highlightRanges;

    public SearchTaskResult(final T value, final List<Range> highlightRanges) {
        this.value = value;
        this.highlightRanges = highlightRanges;
    }

    public T getValue() {
        return value;
    }

    public List<Range> getHighlightRanges() {
        return highlightRanges;
    }
}
