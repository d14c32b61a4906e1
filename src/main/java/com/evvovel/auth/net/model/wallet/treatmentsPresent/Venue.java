/*
 * A Gson-mapped venue with name, image and slug strings, which also passes through a Parcel in
 * that order. It shares the simple name Venue with the order model's class, which holds only a
 * name, so imports must name the right package.
 */
package com.evvovel.auth.net.model.wallet.treatmentsPresent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The venue of a gift treatment present.
 */
public class Venue implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The raw string the server sends; nothing here checks or loads it.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("slug")
    @Expose
    private String slug;

    /**
     * Reads name, image and slug in writeToParcel's order. All three are strings, so swapping two
     * reads would silently swap their values.
     */
    protected Venue(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        image = (String) in.readValue(String.class.getClassLoader());
        slug = (String) in.readValue(String.class.getClassLoader());
    }

    public Venue() {
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(image);
        dest.writeValue(slug);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds this Venue through this static CREATOR, which calls the protected Parcel
     * constructor.
     */
    public static final Creator<Venue> CREATOR = new Creator<Venue>() {

        @Override
        public Venue createFromParcel(Parcel in) {
            return new Venue(in);
        }

        @Override
        public Venue[] newArray(int size) {
            return new Venue[size];
        }
    };
}
