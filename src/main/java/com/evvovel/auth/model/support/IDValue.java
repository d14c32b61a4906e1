/*
 * Wraps a single int id and bases equality and hashing on it alone.
 */
package com.evvovel.auth.model.support;

/**
 * A value identified by its id: two values with the same id are equal, so a selection held in a
 * LiveData matches the chip built from the same id.
 */
public class IDValue {
    private final int id;

    public IDValue(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // IDValue even when the ids match.
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((IDValue) o).id;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which agrees with equals.
        return id;
    }
}
