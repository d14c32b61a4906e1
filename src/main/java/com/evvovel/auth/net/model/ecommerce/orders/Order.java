/*
 * Holds one order decoded from JSON, with fields bound to snake_case keys for Gson, and makes it
 * Parcelable for passing between Android components. It reuses Venue, Address and ShippingOption
 * from the order package and has no cart, so its parcel holds fifteen values. writeToParcel and
 * the Parcel constructor, reached through CREATOR, must list those values in the same order.
 * getStateString converts the raw state into a short localized label.
 */
package com.evvovel.auth.net.model.ecommerce.orders;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvovel.auth.R;
import com.evvovel.auth.net.model.ecommerce.order.Address;
import com.evvovel.auth.net.model.ecommerce.order.ShippingOption;
import com.evvovel.auth.net.model.ecommerce.order.Venue;

public class Order implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("order_number")
    private String orderNumber;
    @Expose
    @SerializedName("tracking_number")
    private String trackingNumber;
    /**
     * Both timestamps are kept as the raw JSON strings and never parsed here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("shipped_at")
    private String shippedAt;
    @Expose
    @SerializedName("venue")
    private Venue venue;
    /**
     * Boxed Doubles stay null when the JSON omits the key, so unboxing one without a check throws
     * a NullPointerException.
     */
    @Expose
    @SerializedName("total_price")
    private Double totalPrice;
    @Expose
    @SerializedName("shipping_price")
    private Double shippingPrice;
    @Expose
    @SerializedName("final_price")
    private Double finalPrice;
    @Expose
    @SerializedName("address")
    private Address address;
    @Expose
    @SerializedName("shipping_option")
    private ShippingOption shippingOption;
    @Expose
    @SerializedName("shipper_name")
    private String shipperName;
    @Expose
    @SerializedName("tracking_url")
    private String trackingUrl;
    @Expose
    @SerializedName("human_delivery_time")
    private String humanDeliveryTime;

    /**
     * The reads mirror writeToParcel one for one; changing the order or count on one side only
     * makes each later cast pick up the wrong value. Null values written by writeValue are
     * restored as null.
     */
    protected Order(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        orderNumber = (String) in.readValue(String.class.getClassLoader());
        trackingNumber = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        shippedAt = (String) in.readValue(String.class.getClassLoader());
        // The nested types are unparcelled with their own class loader, so each must be a type
        // Parcel.writeValue accepts, such as a Parcelable.
        venue = (Venue) in.readValue(Venue.class.getClassLoader());
        totalPrice = (Double) in.readValue(Double.class.getClassLoader());
        shippingPrice = (Double) in.readValue(Double.class.getClassLoader());
        finalPrice = (Double) in.readValue(Double.class.getClassLoader());
        address = (Address) in.readValue(Address.class.getClassLoader());
        shippingOption = (ShippingOption) in.readValue(ShippingOption.class.getClassLoader());
        shipperName = (String) in.readValue(String.class.getClassLoader());
        trackingUrl = (String) in.readValue(String.class.getClassLoader());
        humanDeliveryTime = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Empty constructor for Gson, which uses one when present, and for callers that fill fields
     * through the setters.
     */
    public Order() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getShippedAt() {
        return shippedAt;
    }

    public void setShippedAt(String shippedAt) {
        this.shippedAt = shippedAt;
    }

    public Venue getVenue() {
        return venue;
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(Double shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public Double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(Double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public ShippingOption getShippingOption() {
        return shippingOption;
    }

    public void setShippingOption(ShippingOption shippingOption) {
        this.shippingOption = shippingOption;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public String getHumanDeliveryTime() {
        return humanDeliveryTime;
    }

    public void setHumanDeliveryTime(String humanDeliveryTime) {
        this.humanDeliveryTime = humanDeliveryTime;
    }


    /**
     * No file descriptors are written, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeValue records a type tag before the value, which is what lets the constructor
     * restore nulls and boxed types; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(state);
        dest.writeValue(orderNumber);
        dest.writeValue(trackingNumber);
        dest.writeValue(createdAt);
        dest.writeValue(shippedAt);
        dest.writeValue(venue);
        dest.writeValue(totalPrice);
        dest.writeValue(shippingPrice);
        dest.writeValue(finalPrice);
        dest.writeValue(address);
        dest.writeValue(shippingOption);
        dest.writeValue(shipperName);
        dest.writeValue(trackingUrl);
        dest.writeValue(humanDeliveryTime);
    }

    /**
     * The platform locates this field by its exact name, CREATOR; newArray just allocates an array
     * of the requested length.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * Matching ignores case, so "Ready" returns order_ready. Pending and printing share
     * order_pending_printing, and shipped and delivered share order_shipped_delivered. A null
     * state or any other value, such as "cancelled", falls through to the empty string.
     */
    public String getStateString(Context context) {
        String state = getState();
        // Checking null first keeps equalsIgnoreCase from being called on null; context is only
        // touched when one of the six states matches.
        if (state != null) {
            if (state.equalsIgnoreCase("pending")) {
                return context.getString(R.string.order_pending_printing);
            }
            if (state.equalsIgnoreCase("printing")) {
                return context.getString(R.string.order_pending_printing);
            }
            if (state.equalsIgnoreCase("ready")) {
                return context.getString(R.string.order_ready);
            }
            if (state.equalsIgnoreCase("shipped")) {
                return context.getString(R.string.order_shipped_delivered);
            }
            if (state.equalsIgnoreCase("delivered")) {
                return context.getString(R.string.order_shipped_delivered);
            }
            if (state.equalsIgnoreCase("rejected")) {
                return context.getString(R.string.order_rejected);
            }
        }
        return "";
    }

}
