/*
 * Groups a list of VenuesCallZone objects under one area, with the area's name, formatted name and
 * slug, as decoded by Gson and copied through a Parcel. The zone list is created empty at
 * construction. The Parcel constructor reads the three strings first and then fills that same list
 * in place, matching the order in writeToParcel.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvovel.common.model.venues.VenuesCallZone;

import java.util.ArrayList;
import java.util.List;

public class NewAvailableZone implements Parcelable {

    /**
     * Starts as an empty list, so an instance that Gson builds through the no-args constructor
     * from JSON without "zones" still returns a list rather than null.
     */
    @SerializedName("zones")
    @Expose
    private List<VenuesCallZone> zones = new ArrayList<VenuesCallZone>();
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("area_formatted_name")
    @Expose
    private String areaFormattedName;
    @SerializedName("slug")
    @Expose
    private String slug;

    public NewAvailableZone() {
    }

    protected NewAvailableZone(Parcel in) {
        area = (String) in.readValue(String.class.getClassLoader());
        areaFormattedName = (String) in.readValue(String.class.getClassLoader());
        slug = (String) in.readValue(String.class.getClassLoader());
        // readList appends into the existing list. This works because the field initializer has
        // already created the list before the constructor body runs. Zones come last, after the
        // three strings.
        in.readList(zones, VenuesCallZone.class.getClassLoader());
    }

    /**
     *
     * @return
     * The area
     */
    public String getArea() {
        return area;
    }

    /**
     *
     * @param area
     * The area
     */
    public void setArea(String area) {
        this.area = area;
    }

    /**
     *
     * @return
     * The areaFormattedName
     */
    public String getAreaFormattedName() {
        return areaFormattedName;
    }

    /**
     *
     * @param areaFormattedName
     * The area_formatted_name
     */
    public void setAreaFormattedName(String areaFormattedName) {
        this.areaFormattedName = areaFormattedName;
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
     * The zones
     */
    public List<VenuesCallZone> getZones() {
        // Returns the stored list itself, so changes a caller makes to it also change this object.
        return zones;
    }

    /**
     *
     * @param zones
     * The zones
     */
    public void setZones(List<VenuesCallZone> zones) {
        this.zones = zones;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(area);
        dest.writeValue(areaFormattedName);
        dest.writeValue(slug);
        dest.writeList(zones);
    }

    public static final Creator<NewAvailableZone> CREATOR = new Creator<NewAvailableZone>() {
        @Override
        public NewAvailableZone createFromParcel(Parcel in) {
            return new NewAvailableZone(in);
        }

        @Override
        public NewAvailableZone[] newArray(int size) {
            return new NewAvailableZone[size];
        }
    };
}
