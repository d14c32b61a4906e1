/*
 * Wraps one photo URL from the venue listings so that the shared gallery can show it through
 * GalleryImage. The same object also travels between screens in a Parcel.
 */
package com.evvovel.common.model.venues;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.common.gallery.GalleryImage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One venue photo of the venue listings, in its original size.
 */
public class VenuesCallImage implements GalleryImage, Parcelable {

    public static final Creator<VenuesCallImage> CREATOR = new Creator<VenuesCallImage>() {
        @Override
        public VenuesCallImage createFromParcel(Parcel source) {
            return new VenuesCallImage(source);
        }

        @Override
        public VenuesCallImage[] newArray(int size) {
            return new VenuesCallImage[size];
        }
    };

    /**
     * The URL of the full-size image; getOriginal and getGalleryUrl both return this same string.
     */
    @Expose
    @SerializedName("original")
    private String original;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected VenuesCallImage(Parcel in) {
        // Pairs with the single writeValue in writeToParcel, so a null URL stays null.
        this.original = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public VenuesCallImage() {
    }

    public String getOriginal() {
        return original;
    }

    @Override
    public String getGalleryUrl() {
        // The gallery gets the original size, the only size this class maps from the JSON.
        return original;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(original);
    }
}
