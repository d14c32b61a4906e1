/*
 * Kinds of event a TrackingData can record: venue, venue search, or search.
 */
package com.evvovel.booking.kb.tracker.data;

public enum TrackingType {
    VENUE,
    VENUE_SEARCH,
    SEARCH,
}
