/*
 * Holds one treatment record from the venue_treatments list of IncludedResource, filled by Gson
 * from snake_case keys and parcelled so it can travel inside that list. It keeps a price, customer
 * and staff counts, booking flags, a name, a duration, an untyped description and a nested
 * TreatmentTypology exactly as received, with no validation. writeToParcel and the Parcel
 * constructor move the eighteen fields in one fixed order, and the two must change together.
 */
package com.evvovel.booking.net.RESTClient.model.result.marketingPromotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VenueTreatment implements Parcelable {
    /**
     * Every field is boxed, so a key absent from the JSON leaves null, and callers must null-check
     * before unboxing.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("treatment_id")
    private Integer treatmentId;
    /**
     * A Double, unlike the Integer cent amounts in IncludedResource, so fractional values are kept
     * as sent.
     */
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("favorite")
    private Boolean favorite;
    /**
     * Holds only the id of another venue treatment; nothing in this class resolves or checks it.
     */
    @Expose
    @SerializedName("required_venue_treatment_id")
    private Integer requiredVenueTreatmentId;
    @Expose
    @SerializedName("position")
    private Integer position;
    @Expose
    @SerializedName("male_percentage")
    private Double malePercentage;
    @Expose
    @SerializedName("multiple_book_allowed")
    private Boolean multipleBookAllowed;
    /**
     * The two customer counts are stored independently; a minimum larger than the maximum is kept
     * without complaint.
     */
    @Expose
    @SerializedName("min_customers_count")
    private Integer minCustomersCount;
    @Expose
    @SerializedName("max_customers_count")
    private Integer maxCustomersCount;
    @Expose
    @SerializedName("required_staff_members_count")
    private Integer requiredStaffMembersCount;
    @Expose
    @SerializedName("customer_name_required")
    private Boolean customerNameRequired;
    @Expose
    @SerializedName("customer_gender_required")
    private Boolean customerGenderRequired;
    @Expose
    @SerializedName("lifecycle_typology")
    private String lifecycleTypology;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("duration")
    private Integer duration;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a string becomes String, a
     * number Double, true or false Boolean, an array a list and an object a map. Parcel then tags
     * and restores it by that runtime type, not by this declared type.
     */
    @Expose
    @SerializedName("description")
    private Object description;
    /**
     * Nested object filled by Gson from its own key mappings. It is parcelled as the last value,
     * so any new field must go on the same side of it in both parcel methods.
     */
    @Expose
    @SerializedName("treatment_typology")
    private TreatmentTypology treatmentTypology;
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static, final
     * and called CREATOR. IncludedResource's readList also relies on it to rebuild each list
     * element.
     */
    public final static Parcelable.Creator<VenueTreatment> CREATOR = new Parcelable.Creator<VenueTreatment>() {


        @SuppressWarnings({
                "unchecked"
        })
        public VenueTreatment createFromParcel(Parcel in) {
            return new VenueTreatment(in);
        }

        // Returns an array of size null slots for the Parcel to fill.
        public VenueTreatment[] newArray(int size) {
            return (new VenueTreatment[size]);
        }

    };

    /**
     * Reads the eighteen values in the exact order writeToParcel writes them. Each readValue reads
     * a type tag first, so nulls come back as null. If the order or count drifts, every later
     * value lands in the wrong field and a cast throws ClassCastException.
     */
    protected VenueTreatment(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.treatmentId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.price = ((Double) in.readValue((Double.class.getClassLoader())));
        this.favorite = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.requiredVenueTreatmentId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.position = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.malePercentage = ((Double) in.readValue((Double.class.getClassLoader())));
        this.multipleBookAllowed = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.minCustomersCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.maxCustomersCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.requiredStaffMembersCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.customerNameRequired = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.customerGenderRequired = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.lifecycleTypology = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.duration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readValue chooses the type from the tag written for description, so the cast to Object
        // always succeeds whatever type was stored.
        this.description = ((Object) in.readValue((Object.class.getClassLoader())));
        // The cast succeeds only if writeValue stored a TreatmentTypology or null. Its class
        // loader is passed so readValue can find that class when rebuilding it.
        this.treatmentTypology = ((TreatmentTypology) in.readValue((TreatmentTypology.class.getClassLoader())));
    }

    /**
     * Leaves every field null; Gson calls this before setting fields from the JSON.
     */
    public VenueTreatment() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTreatmentId() {
        return treatmentId;
    }

    public void setTreatmentId(Integer treatmentId) {
        this.treatmentId = treatmentId;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public Integer getRequiredVenueTreatmentId() {
        return requiredVenueTreatmentId;
    }

    public void setRequiredVenueTreatmentId(Integer requiredVenueTreatmentId) {
        this.requiredVenueTreatmentId = requiredVenueTreatmentId;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Double getMalePercentage() {
        return malePercentage;
    }

    public void setMalePercentage(Double malePercentage) {
        this.malePercentage = malePercentage;
    }

    public Boolean getMultipleBookAllowed() {
        return multipleBookAllowed;
    }

    public void setMultipleBookAllowed(Boolean multipleBookAllowed) {
        this.multipleBookAllowed = multipleBookAllowed;
    }

    public Integer getMinCustomersCount() {
        return minCustomersCount;
    }

    public void setMinCustomersCount(Integer minCustomersCount) {
        this.minCustomersCount = minCustomersCount;
    }

    public Integer getMaxCustomersCount() {
        return maxCustomersCount;
    }

    public void setMaxCustomersCount(Integer maxCustomersCount) {
        this.maxCustomersCount = maxCustomersCount;
    }

    public Integer getRequiredStaffMembersCount() {
        return requiredStaffMembersCount;
    }

    public void setRequiredStaffMembersCount(Integer requiredStaffMembersCount) {
        this.requiredStaffMembersCount = requiredStaffMembersCount;
    }

    public Boolean getCustomerNameRequired() {
        return customerNameRequired;
    }

    public void setCustomerNameRequired(Boolean customerNameRequired) {
        this.customerNameRequired = customerNameRequired;
    }

    public Boolean getCustomerGenderRequired() {
        return customerGenderRequired;
    }

    public void setCustomerGenderRequired(Boolean customerGenderRequired) {
        this.customerGenderRequired = customerGenderRequired;
    }

    public String getLifecycleTypology() {
        return lifecycleTypology;
    }

    public void setLifecycleTypology(String lifecycleTypology) {
        this.lifecycleTypology = lifecycleTypology;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * Returns whatever runtime type Gson or the Parcel produced, so callers need an instanceof
     * check before using it as text or any other type.
     */
    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public TreatmentTypology getTreatmentTypology() {
        return treatmentTypology;
    }

    public void setTreatmentTypology(TreatmentTypology treatmentTypology) {
        this.treatmentTypology = treatmentTypology;
    }

    /**
     * Writes the values in the order the Parcel constructor reads them, each with a type tag so
     * nulls survive. flags is ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(treatmentId);
        dest.writeValue(price);
        dest.writeValue(favorite);
        dest.writeValue(requiredVenueTreatmentId);
        dest.writeValue(position);
        dest.writeValue(malePercentage);
        dest.writeValue(multipleBookAllowed);
        dest.writeValue(minCustomersCount);
        dest.writeValue(maxCustomersCount);
        dest.writeValue(requiredStaffMembersCount);
        dest.writeValue(customerNameRequired);
        dest.writeValue(customerGenderRequired);
        dest.writeValue(lifecycleTypology);
        dest.writeValue(name);
        dest.writeValue(duration);
        dest.writeValue(description);
        dest.writeValue(treatmentTypology);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

}
