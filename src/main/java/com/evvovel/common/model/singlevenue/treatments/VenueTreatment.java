/*
 * Holds one treatment of a venue as Gson fills it from JSON, together with its staff members and
 * promotions, and carries the whole tree through Android parcels. Scalar fields travel with
 * writeValue/readValue, and the two lists travel with writeList/readList, which parcel each
 * StaffMember and Promotion by its own writeToParcel and CREATOR. The Parcel constructor must read
 * in exactly the order writeToParcel writes. Getters return the stored objects themselves,
 * including the live lists.
 */
package com.evvovel.common.model.singlevenue.treatments;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.common.model.venues.VenuesCallTypology;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A treatment of the venue with its staff members and best promotions (venue_treatments JSON).
 */
public class VenueTreatment implements Parcelable {

    public static final Creator<VenueTreatment> CREATOR = new Creator<VenueTreatment>() {
        @Override
        public VenueTreatment createFromParcel(Parcel source) {
            return new VenueTreatment(source);
        }

        @Override
        public VenueTreatment[] newArray(int size) {
            return new VenueTreatment[size];
        }
    };

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("treatment_id")
    private Integer treatmentId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("duration")
    private Integer duration;
    /**
     * Both prices are boxed, so a venue that sends no custom price leaves customPrice null for
     * callers to fall back from.
     */
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("custom_price")
    private Double customPrice;
    @Expose
    @SerializedName("favorite")
    private Boolean favorite;
    /**
     * Kept as boxed Integers, so an absent count or link id is null, not 0.
     */
    @Expose
    @SerializedName("min_customers_count")
    private Integer minCustomersCount;
    @Expose
    @SerializedName("required_staff_members_count")
    private Integer requiredStaffMembersCount;
    @Expose
    @SerializedName("required_venue_treatment_id")
    private Integer requiredVenueTreatmentId;
    /**
     * Parcelled with writeValue, so this type must be one that Parcel.writeValue accepts or
     * writeToParcel throws.
     */
    @Expose
    @SerializedName("treatment_typology")
    private VenuesCallTypology treatmentTypology;
    /**
     * Created empty by the initializer, so an absent staff_members key leaves an empty list, and
     * the Parcel constructor always has a list to fill.
     */
    @Expose
    @SerializedName("staff_members")
    private List<StaffMember> staffMembers = new ArrayList<StaffMember>();
    @Expose
    @SerializedName("promotions")
    private List<Promotion> promotions = new ArrayList<Promotion>();

    /**
     * Reads in the order writeToParcel writes.
     */
    protected VenueTreatment(Parcel in) {
        // The order of these reads is the contract with writeToParcel; adding a field means
        // inserting it at the same position in both methods.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.treatmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.description = (String) in.readValue(String.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.customPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.favorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.minCustomersCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.requiredStaffMembersCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.requiredVenueTreatmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        // The class loader passed here resolves the typology's class when it is rebuilt from the
        // parcel.
        this.treatmentTypology = (VenuesCallTypology) in.readValue(VenuesCallTypology.class.getClassLoader());
        // Field initializers run before this constructor body, so readList appends into the
        // existing empty lists; each element is rebuilt through the CREATOR of its own class.
        in.readList(this.staffMembers, StaffMember.class.getClassLoader());
        in.readList(this.promotions, Promotion.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public VenueTreatment() {
    }

    public Integer getId() {
        return id;
    }

    public Integer getTreatmentId() {
        return treatmentId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDuration() {
        return duration;
    }

    public Double getPrice() {
        return price;
    }

    public Double getCustomPrice() {
        return customPrice;
    }

    /**
     * A missing favorite flag is reported as false.
     */
    public boolean getFavorite() {
        return favorite != null && favorite;
    }

    public Integer getMinCustomersCount() {
        return minCustomersCount;
    }

    public Integer getRequiredStaffMembersCount() {
        return requiredStaffMembersCount;
    }

    public Integer getRequiredVenueTreatmentId() {
        return requiredVenueTreatmentId;
    }

    public VenuesCallTypology getTreatmentTypology() {
        return treatmentTypology;
    }

    /**
     * Returns the internal list itself, so a caller that adds or removes entries changes this
     * treatment.
     */
    public List<StaffMember> getStaffMembers() {
        return staffMembers;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(treatmentId);
        dest.writeValue(name);
        dest.writeValue(description);
        dest.writeValue(duration);
        dest.writeValue(price);
        dest.writeValue(customPrice);
        dest.writeValue(favorite);
        dest.writeValue(minCustomersCount);
        dest.writeValue(requiredStaffMembersCount);
        dest.writeValue(requiredVenueTreatmentId);
        dest.writeValue(treatmentTypology);
        // writeList writes the size and then each element with writeValue, so each StaffMember and
        // Promotion goes through its own writeToParcel.
        dest.writeList(staffMembers);
        dest.writeList(promotions);
    }
}
