/*
 * Reuses every field and the parceling of VenuesCallTimeTable so the single-venue JSON and parcels
 * can produce this type. Its CREATOR rebuilds instances through the protected Parcel constructor,
 * which hands the whole parcel to the parent.
 */
package com.evvovel.common.model.singlevenue;

import android.os.Parcel;

import com.evvovel.common.model.venues.VenuesCallTimeTable;

/**
 * Opening hours of one day of the single-venue JSON: the same fields as the listings'
 * VenuesCallTimeTable. day is the weekday index, 0 = Sunday.
 */
public class TimeTable extends VenuesCallTimeTable {

    /**
     * Without its own CREATOR a parceled TimeTable would come back as the parent type rather than
     * this subclass.
     */
    public static final Creator<TimeTable> CREATOR = new Creator<TimeTable>() {
        @Override
        public TimeTable createFromParcel(Parcel source) {
            return new TimeTable(source);
        }

        @Override
        public TimeTable[] newArray(int size) {
            return new TimeTable[size];
        }
    };

    /**
     * The parent reads every field; this only makes the parcel come back as this class.
     */
    protected TimeTable(Parcel in) {
        super(in);
    }

    /**
     * No args constructor for use in serialization
     */
    public TimeTable() {
    }
}
