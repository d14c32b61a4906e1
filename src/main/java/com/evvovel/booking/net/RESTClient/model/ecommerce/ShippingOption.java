/*
 * Gson model of a shipping choice with a nested Shipper, also parcelled. The scalar fields go
 * through writeValue/readValue in a fixed order. Shipper is not Parcelable, so it is written by
 * hand as a presence byte followed by its name, and rebuilt from those two values.
 */
package com.evvovel.booking.net.RESTClient.model.ecommerce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A way the venue ships the shop order; a price of zero or less is shown as free.
 */
public class ShippingOption implements Parcelable {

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
     * Named with a leading underscore because default is a Java keyword; the JSON key stays
     * "default".
     */
    @SerializedName("default")
    @Expose
    private Boolean _default;
    @SerializedName("human_delivery_time")
    @Expose
    private String humanDeliveryTime;
    @SerializedName("shipper")
    @Expose
    private Shipper shipper;

    public ShippingOption() {
    }

    /**
     * Reads in the order writeToParcel writes; the shipper travels as its name only.
     */
    protected ShippingOption(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        price = (Double) in.readValue(Double.class.getClassLoader());
        _default = (Boolean) in.readValue(Boolean.class.getClassLoader());
        humanDeliveryTime = (String) in.readValue(String.class.getClassLoader());
        // The byte is 1 only when writeToParcel found a shipper, so a missing shipper stays null
        // instead of becoming an empty one.
        if (in.readByte() == 1) {
            shipper = new Shipper();
            // Set directly because Shipper has no setter; the outer class may read and write the
            // nested class's private field.
            shipper.name = in.readString();
        }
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

    /**
     * Null counts as not the default one.
     */
    public boolean getDefault() {
        // Example: JSON true gives true, while false, a missing key or null all give false, and a
        // null is never unboxed.
        return _default != null && _default;
    }

    public String getHumanDeliveryTime() {
        return humanDeliveryTime;
    }

    public Shipper getShipper() {
        return shipper;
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
        dest.writeValue(_default);
        dest.writeValue(humanDeliveryTime);
        // The presence byte is written even when there is no shipper; without it, the reader would
        // fall out of step with the data.
        dest.writeByte((byte) (shipper != null ? 1 : 0));
        if (shipper != null) {
            // writeString accepts a null name, which readString returns as null.
            dest.writeString(shipper.name);
        }
    }

    public static final Creator<ShippingOption> CREATOR = new Creator<ShippingOption>() {
        @Override
        public ShippingOption createFromParcel(Parcel in) {
            return new ShippingOption(in);
        }

        @Override
        public ShippingOption[] newArray(int size) {
            return new ShippingOption[size];
        }
    };

    /**
     * The carrier of a shipping option.
     */
    public static class Shipper {

        /**
         * Filled only by Gson or by the ShippingOption parcel constructor; Shipper has no setter
         * of its own.
         */
        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
