/*
 * Holds one area entry decoded from JSON by Gson, with three strings and a nested coordinates
 * object, and lets Android pass it between components as a Parcelable. Gson fills the fields by
 * the annotated keys through the no-args constructor. The Parcel constructor and writeToParcel
 * copy the same four values in one fixed order, so the two must change together.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableAreasCallResult implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("formatted_name")
    @Expose
    private String formattedName;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("coords")
    @Expose
    private AvailableAreasCallCoords coords;


    /**
     * Rebuilds an instance from a parcel made by writeToParcel. Values are read in exactly the
     * order they were written, so reading slug before formattedName would silently swap the two
     * strings.
     */
    protected AvailableAreasCallResult(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        formattedName = (String) in.readValue(String.class.getClassLoader());
        slug = (String) in.readValue(String.class.getClassLoader());
        // The nested coordinates object is read with its own class's loader so readValue can
        // resolve that type. A null coords written earlier comes back as null.
        coords = (AvailableAreasCallCoords) in.readValue(AvailableAreasCallCoords.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public AvailableAreasCallResult() {
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The formattedName
     */
    public String getFormattedName() {
        return formattedName;
    }

    /**
     *
     * @param formattedName
     * The formatted_name
     */
    public void setFormattedName(String formattedName) {
        this.formattedName = formattedName;
    }

    /**
     *
     * @return
     * The slug
     */
    public String getSlug() {
        return slug;
    }

    /**
     *
     * @param slug
     * The slug
     */
    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     *
     * @return
     * The coords
     */
    public AvailableAreasCallCoords getCoords() {
        return coords;
    }

    /**
     *
     * @param coords
     * The coords
     */
    public void setCoords(AvailableAreasCallCoords coords) {
        this.coords = coords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(formattedName);
        dest.writeValue(slug);
        dest.writeValue(coords);
    }

    /**
     * Parcel finds this static field by name to recreate instances, and newArray sizes typed
     * arrays of them.
     */
    public static final Creator<AvailableAreasCallResult> CREATOR = new Creator<AvailableAreasCallResult>() {
        @Override
        public AvailableAreasCallResult createFromParcel(Parcel in) {
            return new AvailableAreasCallResult(in);
        }

        @Override
        public AvailableAreasCallResult[] newArray(int size) {
            return new AvailableAreasCallResult[size];
        }
    };
}
