/*
 * Holds one included record from a JSON response as a plain data object, filled by Gson from the
 * snake_case keys named in each @SerializedName and passed between Android components as a
 * Parcelable. Gson sets the fields directly. writeToParcel and the Parcel constructor then copy
 * every field in one fixed order: twelve tagged values, then the VenueTreatment list. Those two
 * methods must be edited together. Nothing is computed or checked here: prices, discount values
 * and timestamps are handed back exactly as they arrived.
 */
package com.evvovel.booking.net.RESTClient.model.result.marketingPromotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IncludedResource implements Parcelable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("association_type")
    private String associationType;
    @Expose
    @SerializedName("is_service_type")
    private Boolean isServiceType;
    @Expose
    @SerializedName("table_name")
    private String tableName;
    @Expose
    @SerializedName("record_id")
    private Integer recordId;
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    /**
     * Amounts are kept as whole-number Integers while the percent discount is a Double. The class
     * holds all of them side by side and never derives one from another or checks
     * discountedPriceCents against originalPriceCents.
     */
    @Expose
    @SerializedName("discount_absolute_amount_cents")
    private Integer discountAbsoluteAmountCents;
    @Expose
    @SerializedName("discount_percent_amount")
    private Double discountPercentAmount;
    @Expose
    @SerializedName("original_price_cents")
    private Integer originalPriceCents;
    @Expose
    @SerializedName("discounted_price_cents")
    private Integer discountedPriceCents;
    /**
     * Both timestamps stay raw strings with no parsing or format check, so a malformed value
     * passes through unchanged.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Gson creates the object through the public no-arg constructor, so this initializer runs and
     * the list stays empty when the JSON has no venue_treatments key. The Parcel constructor needs
     * this non-null list because readList appends into it.
     */
    @Expose
    @SerializedName("venue_treatments")
    private List<VenueTreatment> venueTreatments = new ArrayList<>();
    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static, final
     * and called CREATOR.
     */
    public final static Parcelable.Creator<IncludedResource> CREATOR = new Parcelable.Creator<IncludedResource>() {


        @SuppressWarnings({
                "unchecked"
        })
        public IncludedResource createFromParcel(Parcel in) {
            return new IncludedResource(in);
        }

        // Returns an array of size null slots, which the Parcel fills when it reads an array of
        // this type.
        public IncludedResource[] newArray(int size) {
            return (new IncludedResource[size]);
        }

    };

    /**
     * Reads in exactly the order writeToParcel writes. readValue reads each type tag first, so a
     * null written for a boxed field comes back as null. If a field is added to only one side,
     * every later value shifts and the casts fail with ClassCastException.
     */
    protected IncludedResource(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.associationType = ((String) in.readValue((String.class.getClassLoader())));
        this.isServiceType = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.tableName = ((String) in.readValue((String.class.getClassLoader())));
        this.recordId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.discountType = ((String) in.readValue((String.class.getClassLoader())));
        this.discountAbsoluteAmountCents = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.discountPercentAmount = ((Double) in.readValue((Double.class.getClassLoader())));
        this.originalPriceCents = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.discountedPriceCents = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.createdAt = ((String) in.readValue((String.class.getClassLoader())));
        this.updatedAt = ((String) in.readValue((String.class.getClassLoader())));
        // Appends into the list made by the field initializer. If writeList was given null,
        // readList adds nothing, so the copy ends with an empty list rather than null.
        in.readList(this.venueTreatments, (VenueTreatment.class.getClassLoader()));
    }

    /**
     * Leaves every field null except venueTreatments, which starts as an empty list.
     */
    public IncludedResource() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAssociationType() {
        return associationType;
    }

    public void setAssociationType(String associationType) {
        this.associationType = associationType;
    }

    public Boolean getIsServiceType() {
        return isServiceType;
    }

    public void setIsServiceType(Boolean isServiceType) {
        this.isServiceType = isServiceType;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public Integer getDiscountAbsoluteAmountCents() {
        return discountAbsoluteAmountCents;
    }

    public void setDiscountAbsoluteAmountCents(Integer discountAbsoluteAmountCents) {
        this.discountAbsoluteAmountCents = discountAbsoluteAmountCents;
    }

    public Double getDiscountPercentAmount() {
        return discountPercentAmount;
    }

    public void setDiscountPercentAmount(Double discountPercentAmount) {
        this.discountPercentAmount = discountPercentAmount;
    }

    public Integer getOriginalPriceCents() {
        return originalPriceCents;
    }

    public void setOriginalPriceCents(Integer originalPriceCents) {
        this.originalPriceCents = originalPriceCents;
    }

    public Integer getDiscountedPriceCents() {
        return discountedPriceCents;
    }

    public void setDiscountedPriceCents(Integer discountedPriceCents) {
        this.discountedPriceCents = discountedPriceCents;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller change this
     * object.
     */
    public List<VenueTreatment> getVenueTreatments() {
        return venueTreatments;
    }

    /**
     * Stores the given reference as is; null is accepted, and after a parcel round trip it comes
     * back as an empty list.
     */
    public void setVenueTreatments(List<VenueTreatment> venueTreatments) {
        this.venueTreatments = venueTreatments;
    }

    /**
     * writeValue puts a type tag before each value, which lets null boxed fields survive the round
     * trip; flags are ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(associationType);
        dest.writeValue(isServiceType);
        dest.writeValue(tableName);
        dest.writeValue(recordId);
        dest.writeValue(discountType);
        dest.writeValue(discountAbsoluteAmountCents);
        dest.writeValue(discountPercentAmount);
        dest.writeValue(originalPriceCents);
        dest.writeValue(discountedPriceCents);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeList(venueTreatments);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

}
