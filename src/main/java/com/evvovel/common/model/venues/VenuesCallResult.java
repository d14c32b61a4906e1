/*
 * Carries four lists (zones, franchises, brands and venues), which Gson fills through the
 * @SerializedName keys and which move between Android components as a Parcelable. writeToParcel
 * writes the lists in a fixed order. The Parcel constructor reads them back in that same order
 * into the lists the field initializers have already created.
 */
package com.evvovel.common.model.venues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VenuesCallResult implements Parcelable {


    /**
     * Each list starts empty, so a result built with the no-argument constructor returns empty
     * lists rather than null.
     */
    @Expose
    @SerializedName("zones")
    private List<VenuesCallZone> zones = new ArrayList<>();
    @Expose
    @SerializedName("franchises")
    private List<VenuesCallFranchise> franchises = new ArrayList<>();
    @Expose
    @SerializedName("brands")
    private List<VenuesCallBrand> brands = new ArrayList<>();
    @Expose
    @SerializedName("venues")
    private List<VenuesCallVenue> venues = new ArrayList<>();

    public VenuesCallResult() {
    }

    /**
     * readList adds into the existing lists, which the field initializers create before this body
     * runs. The four reads must follow the order of the writes in writeToParcel.
     */
    protected VenuesCallResult(Parcel in) {
        in.readList(zones, VenuesCallZone.class.getClassLoader());
        in.readList(franchises, VenuesCallFranchise.class.getClassLoader());
        in.readList(brands, VenuesCallBrand.class.getClassLoader());
        in.readList(venues, VenuesCallVenue.class.getClassLoader());
    }

    public List<VenuesCallVenue> getVenues() {
        return venues;
    }

    public void setVenues(List<VenuesCallVenue> venues) {
        this.venues = venues;
    }

    public List<VenuesCallZone> getZones() {
        return zones;
    }

    public void setZones(List<VenuesCallZone> zones) {
        this.zones = zones;
    }

    public List<VenuesCallFranchise> getFranchises() {
        return franchises;
    }

    public void setFranchises(List<VenuesCallFranchise> franchises) {
        this.franchises = franchises;
    }

    public List<VenuesCallBrand> getBrands() {
        return brands;
    }

    public void setBrands(List<VenuesCallBrand> brands) {
        this.brands = brands;
    }


    public static final Creator<VenuesCallResult> CREATOR = new Creator<VenuesCallResult>() {
        @Override
        public VenuesCallResult createFromParcel(Parcel in) {
            return new VenuesCallResult(in);
        }

        @Override
        public VenuesCallResult[] newArray(int size) {
            return new VenuesCallResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is zones, franchises, brands, venues. Changing it here without changing the
        // Parcel constructor would load each list into the wrong field.
        parcel.writeList(zones);
        parcel.writeList(franchises);
        parcel.writeList(brands);
        parcel.writeList(venues);
    }
}
