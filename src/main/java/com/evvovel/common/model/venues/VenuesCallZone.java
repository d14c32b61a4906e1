/*
 * Holds one zone entry (name, formatted name, area, area formatted name, slug and a coordinates
 * object), which Gson fills and which moves through Android Parcels. The Parcel constructor reads
 * the six values in the same order that writeToParcel writes them. It reads coords back with the
 * class loader of VenuesCallCoords. equals compares only the five string fields, and coords takes
 * no part in it.
 */
package com.evvovel.common.model.venues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class VenuesCallZone implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("formatted_name")
    private String formattedName;
    @Expose
    @SerializedName("area")
    private String area;
    @Expose
    @SerializedName("area_formatted_name")
    private String areaFormattedName;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("coords")
    private VenuesCallCoords coords;

    public static final Creator<VenuesCallZone> CREATOR = new Creator<VenuesCallZone>() {
        @Override
        public VenuesCallZone createFromParcel(Parcel in) {
            return new VenuesCallZone(in);
        }

        @Override
        public VenuesCallZone[] newArray(int size) {
            return new VenuesCallZone[size];
        }
    };

    public VenuesCallZone() {
    }

    /**
     * The order name, formattedName, area, areaFormattedName, slug, coords must stay in step with
     * writeToParcel. If it drifts, values go to the wrong fields or a String cast fails.
     */
    protected VenuesCallZone(Parcel in) {
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.formattedName = ((String) in.readValue((String.class.getClassLoader())));
        this.area = ((String) in.readValue((String.class.getClassLoader())));
        this.areaFormattedName = ((String) in.readValue((String.class.getClassLoader())));
        this.slug = ((String) in.readValue((String.class.getClassLoader())));
        // coords goes through readValue, so its type must be one that Parcel.writeValue can write.
        // It comes back null if it was written as null.
        this.coords = ((VenuesCallCoords) in.readValue((VenuesCallCoords.class.getClassLoader())));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormattedName() {
        return formattedName;
    }

    public void setFormattedName(String formattedName) {
        this.formattedName = formattedName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaFormattedName() {
        return areaFormattedName;
    }

    public void setAreaFormattedName(String areaFormattedName) {
        this.areaFormattedName = areaFormattedName;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public VenuesCallCoords getCoords() {
        return coords;
    }

    public void setCoords(VenuesCallCoords coords) {
        this.coords = coords;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(formattedName);
        dest.writeValue(area);
        dest.writeValue(areaFormattedName);
        dest.writeValue(slug);
        dest.writeValue(coords);
    }

    /**
     * Two zones with the same strings but different coords compare equal, because coords is never
     * appended.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof VenuesCallZone) == false) {
            return false;
        }
        VenuesCallZone rhs = ((VenuesCallZone) other);
        return new EqualsBuilder().append(name, rhs.name).append(formattedName, rhs.formattedName).append(area, rhs.area).append(areaFormattedName, rhs.areaFormattedName).append(slug, rhs.slug).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
