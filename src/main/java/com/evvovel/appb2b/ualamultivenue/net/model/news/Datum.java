/*
 * Holds one feed post as three strings filled by Gson from the annotated JSON keys. It moves
 * between Android components as a Parcelable, with Serializable as a second route.
 */
package com.evvovel.appb2b.ualamultivenue.net.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One post of the Facebook page feed: picture, text and creation time (Graph API fields).
 */
public class Datum implements Serializable, Parcelable {

    /**
     * Rebuilds each Datum through the protected Parcel constructor.
     */
    public static final Creator<Datum> CREATOR = new Creator<Datum>() {
        @Override
        public Datum createFromParcel(Parcel source) {
            return new Datum(source);
        }

        @Override
        public Datum[] newArray(int size) {
            return new Datum[size];
        }
    };

    @Expose
    @SerializedName("full_picture")
    private String fullPicture;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("created_time")
    private String createdTime;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Datum(Parcel in) {
        // Reads back in the written order: picture, message, time. readValue returns a null
        // written by writeValue as null.
        this.fullPicture = (String) in.readValue(String.class.getClassLoader());
        this.message = (String) in.readValue(String.class.getClassLoader());
        this.createdTime = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public Datum() {
    }

    public String getFullPicture() {
        return fullPicture;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added here needs a read at the same position in the Parcel constructor, or every
     * later field lands in the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fullPicture);
        dest.writeValue(message);
        dest.writeValue(createdTime);
    }
}
