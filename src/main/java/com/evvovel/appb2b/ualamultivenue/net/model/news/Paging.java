/*
 * Keeps no fields, so both Parcelable paths are empty and a parceled Paging adds no bytes of its
 * own.
 */
package com.evvovel.appb2b.ualamultivenue.net.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Paging block of the Facebook page feed; the app loads one page and reads nothing of it.
 */
public class Paging implements Serializable, Parcelable {

    public static final Creator<Paging> CREATOR = new Creator<Paging>() {
        @Override
        public Paging createFromParcel(Parcel source) {
            return new Paging(source);
        }

        @Override
        public Paging[] newArray(int size) {
            return new Paging[size];
        }
    };

    /**
     * Nothing is kept, so nothing is read back.
     */
    protected Paging(Parcel in) {
    }

    /**
     * No args constructor for use in serialization
     */
    public Paging() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing. A field added later must be written here and read back in the same order by
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
