/*
 * Gson model of a venue photo with two URLs. It implements GalleryImage so a list of images can go
 * straight to FullScreenImageAdapter, and Parcelable so it can be written to a Parcel.
 */
package com.evvovel.common.model.singlevenue;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.common.gallery.GalleryImage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One venue photo of the single-venue JSON, in its thumbnail and medium sizes.
 */
public class Image implements GalleryImage, Parcelable {

    /**
     * The framework uses this to rebuild Image objects, and arrays of them, from a Parcel;
     * SingleVenueResult's readList needs it for its image list.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Expose
    @SerializedName("thumb")
    private String thumb;
    @Expose
    @SerializedName("medium")
    private String medium;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Image(Parcel in) {
        // thumb, then medium, in the order writeToParcel writes them.
        this.thumb = (String) in.readValue(String.class.getClassLoader());
        this.medium = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public Image() {
    }

    public String getThumb() {
        return thumb;
    }

    public String getMedium() {
        return medium;
    }

    /**
     * The full-screen gallery shows the medium size.
     */
    @Override
    public String getGalleryUrl() {
        return medium;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(thumb);
        dest.writeValue(medium);
    }
}
