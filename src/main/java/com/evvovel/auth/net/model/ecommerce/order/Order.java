/*
 * Holds one order decoded from JSON, each field bound to a snake_case key by Gson annotations, and
 * makes it Parcelable so it can move between Android components. writeToParcel flattens the
 * sixteen fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence, so the two lists must always change together. getStateString
 * turns the raw state into a localized detail text from the app's resources.
 */
package com.evvovel.auth.net.model.ecommerce.order;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvovel.auth.R;
import com.evvovel.booking.net.RESTClient.model.ecommerce.Cart;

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
     * Timestamps stay as the raw JSON strings; nothing here parses them.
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
     * Prices are boxed Doubles, so a missing JSON key leaves null rather than 0.0, and callers
     * must check before unboxing; nothing here derives finalPrice from the other two.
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
     * The cart goes through the parcel as a whole object, so Cart must be a type Parcel.writeValue
     * accepts, such as a Parcelable.
     */
    @Expose
    @SerializedName("cart")
    private Cart cart;


    /**
     * Reads values in exactly the order writeToParcel wrote them; a field added on one side only
     * shifts every later read and ends in a ClassCastException or misplaced data. A null that was
     * written comes back as null.
     */
    protected Order(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        orderNumber = (String) in.readValue(String.class.getClassLoader());
        trackingNumber = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        shippedAt = (String) in.readValue(String.class.getClassLoader());
        // Nested model types are read with their own class loader so their class can be found when
        // they are rebuilt.
        venue = (Venue) in.readValue(Venue.class.getClassLoader());
        totalPrice = (Double) in.readValue(Double.class.getClassLoader());
        shippingPrice = (Double) in.readValue(Double.class.getClassLoader());
        finalPrice = (Double) in.readValue(Double.class.getClassLoader());
        address = (Address) in.readValue(Address.class.getClassLoader());
        shippingOption = (ShippingOption) in.readValue(ShippingOption.class.getClassLoader());
        shipperName = (String) in.readValue(String.class.getClassLoader());
        trackingUrl = (String) in.readValue(String.class.getClassLoader());
        humanDeliveryTime = (String) in.readValue(String.class.getClassLoader());
        cart = (Cart) in.readValue(Cart.class.getClassLoader());
    }

    /**
     * Lets Gson, which uses a no-argument constructor when one exists, and callers using the
     * setters create an empty order.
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

    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so nulls and boxed numbers survive the round trip;
     * flags are ignored, and this sequence is the layout the Parcel constructor depends on.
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
        dest.writeValue(cart);
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling; newArray only allocates an
     * empty array of the given size.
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
     * Matches ignore case, so "SHIPPED" and "shipped" both give order_shipped_delivered_detail.
     * Pending shares a resource with printing, and shipped with delivered. A null state or an
     * unlisted value such as "cancelled" yields the empty string, which callers cannot tell apart
     * from an empty label.
     */
    public String getStateString(Context context) {
        String state = getState();
        // The null check must come first because equalsIgnoreCase is called on state itself;
        // context is used only once a case matches.
        if (state != null) {
            if (state.equalsIgnoreCase("pending")) {
                return context.getString(R.string.order_pending_printing_detail);
            }
            if (state.equalsIgnoreCase("printing")) {
                return context.getString(R.string.order_pending_printing_detail);
            }
            if (state.equalsIgnoreCase("ready")) {
                return context.getString(R.string.order_ready_detail);
            }
            if (state.equalsIgnoreCase("shipped")) {
                return context.getString(R.string.order_shipped_delivered_detail);
            }
            if (state.equalsIgnoreCase("delivered")) {
                return context.getString(R.string.order_shipped_delivered_detail);
            }
            if (state.equalsIgnoreCase("rejected")) {
                return context.getString(R.string.order_rejected_detail);
            }
        }
        return "";
    }

}
