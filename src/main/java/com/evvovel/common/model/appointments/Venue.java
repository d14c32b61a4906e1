/*
 * Gson model of the venue inside an appointments result. It adds derived display values: a
 * whole-number rating and a localized review-count text. All fields are nullable boxed types and
 * are parceled in declaration order.
 */
package com.evvovel.common.model.appointments;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.common.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Venue summary of an appointments result: currency, rating and position, plus the listing image.
 */
public class Venue implements Parcelable {

    public static final Creator<Venue> CREATOR = new Creator<Venue>() {
        @Override
        public Venue createFromParcel(Parcel source) {
            return new Venue(source);
        }

        @Override
        public Venue[] newArray(int size) {
            return new Venue[size];
        }
    };

    @Expose
    @SerializedName("currency_iso_code")
    private String currencyIsoCode;
    /**
     * There is no getter; the rating is read only through getRatingValue.
     */
    @Expose
    @SerializedName("average_rating")
    private Double averageRating;
    /**
     * There is no getter; the count is read only through getReviewCountString.
     */
    @Expose
    @SerializedName("reviews_count")
    private Integer reviewsCount;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("listing_image_url")
    private String listingImageUrl;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Venue(Parcel in) {
        // Six reads in the same order as the six writes in writeToParcel. A new field needs a line
        // at the same position in both.
        this.currencyIsoCode = (String) in.readValue(String.class.getClassLoader());
        this.averageRating = (Double) in.readValue(Double.class.getClassLoader());
        this.reviewsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.listingImageUrl = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public Venue() {
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getListingImageUrl() {
        return listingImageUrl;
    }

    /**
     * Rounds the average rating to the nearest whole number, as VenuesCallVenue does; no rating
     * gives 0.
     */
    public int getRatingValue() {
        // Example: 3.5 rounds to 4 and 3.49 to 3. Math.round on a double returns long, hence the
        // int cast.
        return averageRating == null ? 0 : (int) Math.round(averageRating);
    }

    /**
     * Uses the singular text only when the count is exactly 1, as VenuesCallVenue does.
     */
    public String getReviewCountString(Context context) {
        // The null check must come first, because comparing a null Integer with 1 unboxes it and
        // throws NullPointerException.
        if (reviewsCount != null && reviewsCount == 1) {
            return context.getString(R.string.reviews_single_text, reviewsCount);
        }
        // Zero, several and unknown counts all use the plural text; for example, 0 gives
        // reviews_text formatted with 0.
        return context.getString(R.string.reviews_text, reviewsCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currencyIsoCode);
        dest.writeValue(averageRating);
        dest.writeValue(reviewsCount);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(listingImageUrl);
    }
}
