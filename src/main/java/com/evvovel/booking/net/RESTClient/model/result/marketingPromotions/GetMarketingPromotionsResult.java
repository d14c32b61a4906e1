/*
 * Models one marketing promotion from a JSON response: ids, name and description, several Boolean
 * flags, string fields, whole-number amounts and three nested lists. Gson fills fields by their
 * serialized names, and the Parcelable code copies the object field by field so it can pass
 * between Android components. Scalars go through writeValue and readValue, which tag each value
 * with its type and so keep nulls. Lists go through writeList and readList. The Parcel constructor
 * must read in exactly the order writeToParcel writes, and for bonusAmountCents that order differs
 * from the declaration order.
 */
package com.evvovel.booking.net.RESTClient.model.result.marketingPromotions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetMarketingPromotionsResult implements Parcelable {

    /**
     * Each scalar field is a boxed type that stays null when the JSON lacks its key, so callers
     * must check before unboxing to avoid a NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("marketing_promotion_type")
    @Expose
    private String marketingPromotionType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    @SerializedName("venue_id")
    @Expose
    private Integer venueId;
    /**
     * The six Boolean flags are boxed, so each can be true, false or null, and writeValue keeps
     * all three states across a Parcel.
     */
    @SerializedName("unique_promo_for_customer")
    @Expose
    private Boolean uniquePromoForCustomer;
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;
    @SerializedName("only_new_customers")
    @Expose
    private Boolean onlyNewCustomers;
    @SerializedName("paying_online_only")
    @Expose
    private Boolean payingOnlineOnly;
    @SerializedName("billable")
    @Expose
    private Boolean billable;
    @SerializedName("automatic")
    @Expose
    private Boolean automatic;
    /**
     * These two values are kept as the strings received; nothing in this class parses or compares
     * them.
     */
    @SerializedName("calculated_valid_from")
    @Expose
    private String calculatedValidFrom;
    @SerializedName("calculated_valid_to")
    @Expose
    private String calculatedValidTo;
    /**
     * The number and its unit are held separately; this class does not combine or interpret them.
     */
    @SerializedName("valid_for")
    @Expose
    private Integer validFor;
    @SerializedName("valid_for_unit")
    @Expose
    private String validForUnit;
    /**
     * Amounts here are whole Integer cents, written by writeValue as Integer and cast back to
     * Integer when read.
     */
    @SerializedName("selling_price_cents")
    @Expose
    private Integer sellingPriceCents;
    @SerializedName("redemption_amount_possible_cents")
    @Expose
    private Integer redemptionAmountPossibleCents;
    @SerializedName("redemption_amount_used_cents")
    @Expose
    private Integer redemptionAmountUsedCents;
    @SerializedName("redeemed_at")
    @Expose
    private String redeemedAt;
    @SerializedName("pdf_path")
    @Expose
    private String pdfPath;
    @SerializedName("draft")
    @Expose
    private Boolean draft;
    @SerializedName("has_discount")
    @Expose
    private Boolean hasDiscount;
    /**
     * Declared after hasDiscount, yet written and read after validInTimeTable. A new field must
     * follow the write order, not the declaration order.
     */
    @SerializedName("bonus_amount_cents")
    @Expose
    private Integer bonusAmountCents;
    /**
     * The three lists start empty because the Parcel constructor appends into these initial lists
     * rather than creating its own.
     */
    @SerializedName("included_resources")
    @Expose
    private List<IncludedResource> includedResources = new ArrayList<>();
    @SerializedName("valid_in_time_table")
    @Expose
    private List<ValidInTimeTable> validInTimeTable = new ArrayList<>();

    @SerializedName("formatted_included_resources")
    @Expose
    private List<FormattedIncludedResource> formattedIncludedResources = new ArrayList<>();

    /**
     * Leaves the three lists as empty ArrayLists and every other field null.
     */
    public GetMarketingPromotionsResult(){

    }

    /**
     * Reads 27 values in exactly the write order. Reading a value at the wrong position could cast
     * it to the wrong type and throw ClassCastException, or silently swap two fields of the same
     * type.
     */
    protected GetMarketingPromotionsResult(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        marketingPromotionType = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        countryId = (Integer) in.readValue(Integer.class.getClassLoader());
        venueId = (Integer) in.readValue(Integer.class.getClassLoader());
        uniquePromoForCustomer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        onlyNewCustomers = (Boolean) in.readValue(Boolean.class.getClassLoader());
        payingOnlineOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        billable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        automatic = (Boolean) in.readValue(Boolean.class.getClassLoader());
        calculatedValidFrom = (String) in.readValue(String.class.getClassLoader());
        calculatedValidTo = (String) in.readValue(String.class.getClassLoader());
        validFor = (Integer) in.readValue(Integer.class.getClassLoader());
        validForUnit = (String) in.readValue(String.class.getClassLoader());
        sellingPriceCents = (Integer) in.readValue(Integer.class.getClassLoader());
        redemptionAmountPossibleCents = (Integer) in.readValue(Integer.class.getClassLoader());
        redemptionAmountUsedCents = (Integer) in.readValue(Integer.class.getClassLoader());
        redeemedAt = (String) in.readValue(String.class.getClassLoader());
        pdfPath = (String) in.readValue(String.class.getClassLoader());
        draft = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasDiscount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readList appends to the list created by the field initializer. A list that was null when
        // written has no elements to read, so it comes back empty here, not null.
        in.readList(this.includedResources, IncludedResource.class.getClassLoader());
        in.readList(this.validInTimeTable, ValidInTimeTable.class.getClassLoader());
        // Read between the second and third list because writeToParcel writes it there.
        bonusAmountCents = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each element is rebuilt through FormattedIncludedResource's CREATOR, located with that
        // class's loader.
        in.readList(this.formattedIncludedResources, FormattedIncludedResource.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to make a typed array.
     */
    public static final Parcelable.Creator<GetMarketingPromotionsResult> CREATOR = new Parcelable.Creator<GetMarketingPromotionsResult>() {
        @Override
        public GetMarketingPromotionsResult createFromParcel(Parcel in) {
            return new GetMarketingPromotionsResult(in);
        }

        @Override
        public GetMarketingPromotionsResult[] newArray(int size) {
            return new GetMarketingPromotionsResult[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMarketingPromotionType() {
        return marketingPromotionType;
    }

    public void setMarketingPromotionType(String marketingPromotionType) {
        this.marketingPromotionType = marketingPromotionType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public Integer getVenueId() {
        return venueId;
    }

    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    public Boolean getUniquePromoForCustomer() {
        return uniquePromoForCustomer;
    }

    public void setUniquePromoForCustomer(Boolean uniquePromoForCustomer) {
        this.uniquePromoForCustomer = uniquePromoForCustomer;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getOnlyNewCustomers() {
        return onlyNewCustomers;
    }

    public void setOnlyNewCustomers(Boolean onlyNewCustomers) {
        this.onlyNewCustomers = onlyNewCustomers;
    }

    public Boolean getPayingOnlineOnly() {
        return payingOnlineOnly;
    }

    public void setPayingOnlineOnly(Boolean payingOnlineOnly) {
        this.payingOnlineOnly = payingOnlineOnly;
    }

    public Boolean getBillable() {
        return billable;
    }

    public void setBillable(Boolean billable) {
        this.billable = billable;
    }

    public Boolean getAutomatic() {
        return automatic;
    }

    public void setAutomatic(Boolean automatic) {
        this.automatic = automatic;
    }

    public String getCalculatedValidFrom() {
        return calculatedValidFrom;
    }

    public void setCalculatedValidFrom(String calculatedValidFrom) {
        this.calculatedValidFrom = calculatedValidFrom;
    }

    public String getCalculatedValidTo() {
        return calculatedValidTo;
    }

    public void setCalculatedValidTo(String calculatedValidTo) {
        this.calculatedValidTo = calculatedValidTo;
    }

    public Integer getValidFor() {
        return validFor;
    }

    public void setValidFor(Integer validFor) {
        this.validFor = validFor;
    }

    public String getValidForUnit() {
        return validForUnit;
    }

    public void setValidForUnit(String validForUnit) {
        this.validForUnit = validForUnit;
    }

    public Integer getSellingPriceCents() {
        return sellingPriceCents;
    }

    public void setSellingPriceCents(Integer sellingPriceCents) {
        this.sellingPriceCents = sellingPriceCents;
    }

    public Integer getRedemptionAmountPossibleCents() {
        return redemptionAmountPossibleCents;
    }

    public void setRedemptionAmountPossibleCents(Integer redemptionAmountPossibleCents) {
        this.redemptionAmountPossibleCents = redemptionAmountPossibleCents;
    }

    public Integer getRedemptionAmountUsedCents() {
        return redemptionAmountUsedCents;
    }

    public void setRedemptionAmountUsedCents(Integer redemptionAmountUsedCents) {
        this.redemptionAmountUsedCents = redemptionAmountUsedCents;
    }

    public String getRedeemedAt() {
        return redeemedAt;
    }

    public void setRedeemedAt(String redeemedAt) {
        this.redeemedAt = redeemedAt;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public Boolean getDraft() {
        return draft;
    }

    public void setDraft(Boolean draft) {
        this.draft = draft;
    }

    public Boolean getHasDiscount() {
        return hasDiscount;
    }

    public void setHasDiscount(Boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    /**
     * Returns the live list, so a caller adding or removing items changes what this object later
     * writes to a Parcel.
     */
    public List<IncludedResource> getIncludedResources() {
        return includedResources;
    }

    /**
     * Stores the given reference as is. A null here is passed to writeList and reads back as an
     * empty list.
     */
    public void setIncludedResources(List<IncludedResource> includedResources) {
        this.includedResources = includedResources;
    }

    public List<ValidInTimeTable> getValidInTimeTable() {
        return validInTimeTable;
    }

    public void setValidInTimeTable(List<ValidInTimeTable> validInTimeTable) {
        this.validInTimeTable = validInTimeTable;
    }

    public List<FormattedIncludedResource> getFormattedIncludedResources() {
        return formattedIncludedResources;
    }

    public void setFormattedIncludedResources(List<FormattedIncludedResource> formattedIncludedResources) {
        this.formattedIncludedResources = formattedIncludedResources;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes scalars with writeValue, which puts a type tag before each value so null and non-null
     * both round-trip. Writes lists with writeList, which writes the size and then each element
     * through writeValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(marketingPromotionType);
        dest.writeValue(name);
        dest.writeValue(description);
        dest.writeValue(countryId);
        dest.writeValue(venueId);
        dest.writeValue(uniquePromoForCustomer);
        dest.writeValue(enabled);
        dest.writeValue(onlyNewCustomers);
        dest.writeValue(payingOnlineOnly);
        dest.writeValue(billable);
        dest.writeValue(automatic);
        dest.writeValue(calculatedValidFrom);
        dest.writeValue(calculatedValidTo);
        dest.writeValue(validFor);
        dest.writeValue(validForUnit);
        dest.writeValue(sellingPriceCents);
        dest.writeValue(redemptionAmountPossibleCents);
        dest.writeValue(redemptionAmountUsedCents);
        dest.writeValue(redeemedAt);
        dest.writeValue(pdfPath);
        dest.writeValue(draft);
        dest.writeValue(hasDiscount);
        dest.writeList(includedResources);
        dest.writeList(validInTimeTable);
        // bonusAmountCents goes here, after the second list, and the reader expects it in this
        // slot.
        dest.writeValue(bonusAmountCents);
        dest.writeList(formattedIncludedResources);
    }

    /**
     * These accessors sit after writeToParcel; the field's place in the Parcel is fixed by the
     * write order, not by where they are declared.
     */
    public Integer getBonusAmountCents() {
        return bonusAmountCents;
    }

    public void setBonusAmountCents(Integer bonusAmountCents) {
        this.bonusAmountCents = bonusAmountCents;
    }
}
