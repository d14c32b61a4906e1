/*
 * Gson model of one cart line, which Cart parcels inside its item list. The Parcel constructor
 * reads the five fields in exactly the order writeToParcel writes them, each through writeValue so
 * that nulls survive.
 */
package com.evvovel.booking.net.RESTClient.model.ecommerce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of the shop cart; discounted_price is null when the product has no discount.
 */
public class Item implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("main_image")
    @Expose
    private String mainImage;
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * Boxed like price, so a missing value stays null instead of 0; that is how "no discount" is
     * told apart from a discount down to zero.
     */
    @SerializedName("discounted_price")
    @Expose
    private Double discountedPrice;
    /**
     * Boxed Integer, so a line without a quantity comes back null, and unboxing it into an int
     * throws.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    public Item() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Item(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        mainImage = (String) in.readValue(String.class.getClassLoader());
        price = (Double) in.readValue(Double.class.getClassLoader());
        discountedPrice = (Double) in.readValue(Double.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public String getMainImage() {
        return mainImage;
    }

    public Double getPrice() {
        return price;
    }

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    public Integer getQuantity() {
        return quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(mainImage);
        // writeValue tags each value with its type, so a null price is written as null and read
        // back as null, which writeDouble could not do.
        dest.writeValue(price);
        dest.writeValue(discountedPrice);
        dest.writeValue(quantity);
    }

    /**
     * Parcel.readList in Cart finds this CREATOR through the class loader to rebuild each line.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
