/*
 * Holds two strings and an integer progress value as an immutable triple, fixed in the constructor
 * and read back through getters, with no range check on progress.
 */
package com.evvovel.booking.component.utils;

public class ReviewBarData {
    private final String left;
    private final String right;
    private final int progress;

    public ReviewBarData(String left, String right, int progress) {
        this.left = left;
        this.right = right;
        this.progress = progress;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public int getProgress() {
        return progress;
    }
}
