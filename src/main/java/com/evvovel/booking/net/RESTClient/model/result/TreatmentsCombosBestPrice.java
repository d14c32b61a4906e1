/*
 * Describes a named combination of treatments, identified by one list of venue treatment ids and
 * one list of treatment ids, with its original price, best price and discount percentage. Gson
 * fills it from JSON, and Parcel carries it between components. The Parcel constructor reads the
 * name, the two id lists and the three prices in the same order writeToParcel writes them. The id
 * lists start null and stay null when the JSON leaves them out.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TreatmentsCombosBestPrice implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("venue_treatments_ids")
    @Expose
    private List<Integer> venueTreatmentsIds = null;
    @SerializedName("treatments_ids")
    @Expose
    private List<Integer> treatmentsIds = null;
    @SerializedName("original_price")
    @Expose
    private Double originalPrice;
    @SerializedName("best_price")
    @Expose
    private Double bestPrice;
    /**
     * Stored as the server sent it. Nothing in this class computes it from originalPrice and
     * bestPrice.
     */
    @SerializedName("discount_percent_amount")
    @Expose
    private Double discountPercentAmount;

    public final static Parcelable.Creator<TreatmentsCombosBestPrice> CREATOR = new Creator<TreatmentsCombosBestPrice>() {


        @SuppressWarnings({
                "unchecked"
        })
        public TreatmentsCombosBestPrice createFromParcel(Parcel in) {
            return new TreatmentsCombosBestPrice(in);
        }

        public TreatmentsCombosBestPrice[] newArray(int size) {
            return (new TreatmentsCombosBestPrice[size]);
        }

    };

    /**
     * The unchecked suppression covers readArrayList, which returns a raw ArrayList that is
     * assigned to List<Integer> without a type check.
     */
    @SuppressWarnings("unchecked")
    protected TreatmentsCombosBestPrice(Parcel in) {

        this.name = ((String) in.readValue((String.class.getClassLoader())));

        // the lists start out null, so they are created while reading
        this.venueTreatmentsIds = in.readArrayList((Integer.class.getClassLoader()));
        // readArrayList returns null for a list written as null, so null id lists stay null after
        // the round trip. An empty list comes back as a new empty ArrayList.
        this.treatmentsIds = in.readArrayList((Integer.class.getClassLoader()));

        this.originalPrice = ((Double) in.readValue((Double.class.getClassLoader())));
        this.bestPrice = ((Double) in.readValue((Double.class.getClassLoader())));
        this.discountPercentAmount = ((Double) in.readValue((Double.class.getClassLoader())));
    }

    public TreatmentsCombosBestPrice() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getVenueTreatmentsIds() {
        return venueTreatmentsIds;
    }

    public void setVenueTreatmentsIds(List<Integer> venueTreatmentsIds) {
        this.venueTreatmentsIds = venueTreatmentsIds;
    }

    public List<Integer> getTreatmentsIds() {
        return treatmentsIds;
    }

    public void setTreatmentsIds(List<Integer> treatmentsIds) {
        this.treatmentsIds = treatmentsIds;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getBestPrice() {
        return bestPrice;
    }

    public void setBestPrice(Double bestPrice) {
        this.bestPrice = bestPrice;
    }

    public Double getDiscountPercentAmount() {
        return discountPercentAmount;
    }

    public void setDiscountPercentAmount(Double discountPercentAmount) {
        this.discountPercentAmount = discountPercentAmount;
    }

    /**
     * The prices are boxed Doubles written with writeValue, so a null price is kept as null rather
     * than turned into 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeList(venueTreatmentsIds);
        dest.writeList(treatmentsIds);
        dest.writeValue(originalPrice);
        dest.writeValue(bestPrice);
        dest.writeValue(discountPercentAmount);
    }

    public int describeContents() {
        return 0;
    }

}
