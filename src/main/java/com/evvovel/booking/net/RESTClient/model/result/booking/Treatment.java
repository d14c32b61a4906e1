/*
 * Gson model of an appointment's treatment. All five fields can be null and are parcelled with
 * writeValue in a fixed order that the Parcel constructor follows. Prices are Double, so a missing
 * price or discount is null rather than 0.
 */
package com.evvovel.booking.net.RESTClient.model.result.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The treatment of a booked appointment with its list and discounted prices and the name of the
 * staff member who does it.
 */
public class Treatment implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * Nothing here derives it from price; it is kept exactly as the server sends it, or null when
     * the JSON has no discounted_price.
     */
    @SerializedName("discounted_price")
    @Expose
    private Double discountedPrice;
    /**
     * A plain name string, not a StaffMember object, so nothing links it back to a staff id.
     */
    @SerializedName("staff_member")
    @Expose
    private String staffMember;

    public Treatment() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Treatment(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        price = (Double) in.readValue(Double.class.getClassLoader());
        discountedPrice = (Double) in.readValue(Double.class.getClassLoader());
        // Read last because writeToParcel writes it last; a new field must be added at the same
        // position in both methods.
        staffMember = (String) in.readValue(String.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    public String getStaffMember() {
        return staffMember;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(price);
        dest.writeValue(discountedPrice);
        dest.writeValue(staffMember);
    }

    public static final Creator<Treatment> CREATOR = new Creator<Treatment>() {
        @Override
        public Treatment createFromParcel(Parcel in) {
            return new Treatment(in);
        }

        @Override
        public Treatment[] newArray(int size) {
            return new Treatment[size];
        }
    };
}
