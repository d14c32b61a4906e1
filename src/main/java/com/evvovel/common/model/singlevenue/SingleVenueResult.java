/*
 * Gson model of one venue's detail page, also Parcelable so the whole result can be written to a
 * Parcel, including nested rating counts, typology, time table and images. Scalar fields are boxed
 * and may be null. Some getters turn null into false or 0, while others return the raw boxed
 * value. The four lists start empty so readList can fill them. The Parcel constructor and
 * writeToParcel must list every field in the same order.
 */
package com.evvovel.common.model.singlevenue;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.common.R;
import com.evvovel.common.model.venues.VenuesCallTypology;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The venue page (GET venues/{id} with images, review rating counts and treatment rating details):
 * place, payment and booking options, listing flags, reviews, opening hours and photos.
 */
public class SingleVenueResult implements Parcelable {

    /**
     * The framework uses this to rebuild the full result, and arrays of it, from a Parcel.
     */
    public static final Creator<SingleVenueResult> CREATOR = new Creator<SingleVenueResult>() {
        @Override
        public SingleVenueResult createFromParcel(Parcel source) {
            return new SingleVenueResult(source);
        }

        @Override
        public SingleVenueResult[] newArray(int size) {
            return new SingleVenueResult[size];
        }
    };

    /**
     * The only field with a setter, so the id can be assigned after construction.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("meta_description")
    private String metaDescription;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("town")
    private String town;
    @Expose
    @SerializedName("formatted_address")
    private String formattedAddress;
    @Expose
    @SerializedName("formatted_zone")
    private String formattedZone;
    /**
     * When non-null, getAddressForVenueNoShadow shows the zone label instead of address and town.
     */
    @Expose
    @SerializedName("zone_id")
    private Integer zoneId;
    @Expose
    @SerializedName("area_id")
    private Integer areaId;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("currency_iso_code")
    private String currencyIsoCode;
    @Expose
    @SerializedName("accepts_online_payments")
    private Boolean acceptsOnlinePayments;
    @Expose
    @SerializedName("online_payment_only")
    private Boolean onlinePaymentOnly;
    @Expose
    @SerializedName("book_by_phone")
    private Boolean bookByPhone;
    /**
     * Starts as an empty list so the Parcel constructor can readList into it. With the no-args
     * constructor it also stays empty, not null, when the JSON omits the key. The same holds for
     * the other three lists.
     */
    @Expose
    @SerializedName("accepted_languages")
    private List<String> acceptedLanguages = new ArrayList<String>();
    @Expose
    @SerializedName("accepted_payment_methods")
    private List<String> acceptedPaymentMethods = new ArrayList<String>();
    @Expose
    @SerializedName("featured")
    private Boolean featured;
    @Expose
    @SerializedName("featured_level")
    private Integer featuredLevel;
    @Expose
    @SerializedName("featured_level_area")
    private Integer featuredLevelArea;
    @Expose
    @SerializedName("featured_level_zone")
    private Integer featuredLevelZone;
    @Expose
    @SerializedName("featured_products")
    private String featuredProducts;
    @Expose
    @SerializedName("listing_image_url")
    private String listingImageUrl;
    @Expose
    @SerializedName("open_now")
    private Boolean openNow;
    /**
     * Read through getAverageRating, which turns null into 0.
     */
    @Expose
    @SerializedName("average_rating")
    private Double averageRating;
    @Expose
    @SerializedName("reviews_count")
    private Integer reviewsCount;
    /**
     * A nested Parcelable written with writeValue, which records its class so readValue can
     * rebuild it with the class loader given in the constructor.
     */
    @Expose
    @SerializedName("review_rating_counts")
    private ReviewRatingCounts reviewRatingCounts;
    /**
     * Parceled with writeValue and readValue like the rating counts.
     */
    @Expose
    @SerializedName("typology")
    private VenuesCallTypology typology;
    @Expose
    @SerializedName("time_table")
    private List<TimeTable> timeTable = new ArrayList<TimeTable>();
    /**
     * Can be handed straight to the full-screen gallery, since Image implements GalleryImage.
     */
    @Expose
    @SerializedName("images")
    private List<Image> images = new ArrayList<Image>();
    @Expose
    @SerializedName("high_hygiene_standard_compliance")
    private Boolean highHygieneStandardCompliance;
    @Expose
    @SerializedName("hygienic_activities_description")
    private String hygienicActivitiesDescription;
    @Expose
    @SerializedName("has_ecommerce")
    private Boolean hasEcommerce;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected SingleVenueResult(Parcel in) {
        // The read order must match writeToParcel exactly. A Parcel keeps no field names, so one
        // missing or swapped line shifts every value after it.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.slug = (String) in.readValue(String.class.getClassLoader());
        this.url = (String) in.readValue(String.class.getClassLoader());
        this.description = (String) in.readValue(String.class.getClassLoader());
        this.metaDescription = (String) in.readValue(String.class.getClassLoader());
        this.address = (String) in.readValue(String.class.getClassLoader());
        this.town = (String) in.readValue(String.class.getClassLoader());
        this.formattedAddress = (String) in.readValue(String.class.getClassLoader());
        this.formattedZone = (String) in.readValue(String.class.getClassLoader());
        this.zoneId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.areaId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.country = (String) in.readValue(String.class.getClassLoader());
        this.currencyIsoCode = (String) in.readValue(String.class.getClassLoader());
        this.acceptsOnlinePayments = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.onlinePaymentOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bookByPhone = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readList appends into the list created by the field initializer, so these lists must not
        // start as null.
        in.readList(this.acceptedLanguages, String.class.getClassLoader());
        in.readList(this.acceptedPaymentMethods, String.class.getClassLoader());
        this.featured = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.featuredLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.featuredLevelArea = (Integer) in.readValue(Integer.class.getClassLoader());
        this.featuredLevelZone = (Integer) in.readValue(Integer.class.getClassLoader());
        this.featuredProducts = (String) in.readValue(String.class.getClassLoader());
        this.listingImageUrl = (String) in.readValue(String.class.getClassLoader());
        this.openNow = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.averageRating = (Double) in.readValue(Double.class.getClassLoader());
        this.reviewsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // The nested type's class loader is passed so readValue can find its CREATOR.
        this.reviewRatingCounts = (ReviewRatingCounts) in.readValue(ReviewRatingCounts.class.getClassLoader());
        this.typology = (VenuesCallTypology) in.readValue(VenuesCallTypology.class.getClassLoader());
        // Time table entries and images come back as lists, in the same position where
        // writeToParcel wrote them.
        in.readList(this.timeTable, TimeTable.class.getClassLoader());
        in.readList(this.images, Image.class.getClassLoader());
        this.highHygieneStandardCompliance = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hygienicActivitiesDescription = (String) in.readValue(String.class.getClassLoader());
        this.hasEcommerce = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public SingleVenueResult() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public String getAddress() {
        return address;
    }

    public String getTown() {
        return town;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getFormattedZone() {
        return formattedZone;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    /**
     * Returned boxed and possibly null, unlike the two flags below, which collapse null to false.
     */
    public Boolean getAcceptsOnlinePayments() {
        return acceptsOnlinePayments;
    }

    /**
     * A missing or null online_payment_only reads as false.
     */
    public boolean getOnlinePaymentOnly() {
        return onlinePaymentOnly != null && onlinePaymentOnly;
    }

    public boolean getBookByPhone() {
        return bookByPhone != null && bookByPhone;
    }

    public List<String> getAcceptedLanguages() {
        return acceptedLanguages;
    }

    public List<String> getAcceptedPaymentMethods() {
        return acceptedPaymentMethods;
    }

    /**
     * Raw boxed value; it is null when the JSON has no featured key.
     */
    public Boolean getFeatured() {
        return featured;
    }

    public Integer getFeaturedLevel() {
        return featuredLevel;
    }

    public Integer getFeaturedLevelArea() {
        return featuredLevelArea;
    }

    public Integer getFeaturedLevelZone() {
        return featuredLevelZone;
    }

    public String getFeaturedProducts() {
        return featuredProducts;
    }

    public String getListingImageUrl() {
        return listingImageUrl;
    }

    /**
     * A missing open_now reads as closed.
     */
    public boolean getOpenNow() {
        return openNow != null && openNow;
    }

    /**
     * A null rating becomes 0, so a venue without ratings reads as 0.0.
     */
    public double getAverageRating() {
        return averageRating == null ? 0 : averageRating;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public ReviewRatingCounts getReviewRatingCounts() {
        return reviewRatingCounts;
    }

    public VenuesCallTypology getTypology() {
        return typology;
    }

    public List<TimeTable> getTimeTable() {
        return timeTable;
    }

    public List<Image> getImages() {
        return images;
    }

    /**
     * The getter names keep the JSON-style underscores and return the raw boxed values, which may
     * be null.
     */
    public Boolean getHigh_hygiene_standard_compliance() {
        return highHygieneStandardCompliance;
    }

    public String getHygienic_activities_description() {
        return hygienicActivitiesDescription;
    }

    /**
     * A missing or null has_ecommerce reads as false.
     */
    public boolean hasEcommerce() {
        return hasEcommerce != null && hasEcommerce;
    }

    /**
     * Rounds the average rating to the nearest whole number, as VenuesCallVenue does.
     */
    public Integer getRatingValue() {
        // Example: 4.5 becomes 5 and 4.4 becomes 4; no rating gives 0 through getAverageRating.
        // The result is boxed but never null.
        return (int) Math.round(getAverageRating());
    }

    /**
     * Uses the singular text only when the count is exactly 1, as VenuesCallVenue does.
     */
    public String getReviewCountString(Context context) {
        // The null check must come first, because reviewsCount == 1 unboxes the Integer and would
        // throw on null.
        if (reviewsCount != null && reviewsCount == 1) {
            return context.getString(R.string.reviews_single_text, reviewsCount);
        }
        return context.getString(R.string.reviews_text, reviewsCount);
    }

    /**
     * Address and town, or only the zone label when the venue lies in a zone, as VenuesCallVenue
     * does.
     */
    public String getAddressForVenueNoShadow(Context context) {
        // Example: address "Via Roma 1" with town "Milano" gives "Via Roma 1 Milano". A null town
        // gives the address alone with no trailing space, and both null give an empty string.
        if (zoneId == null) {
            return (address == null ? "" : address) + (town == null ? "" : (" " + town));
        }
        // Any non-null zone id, whatever its value, gives the same fixed label.
        return context.getString(R.string.zona_venue_search_2);
    }

    /**
     * How many reviews gave each rating, under the keys "1" to "5".
     */
    public static class ReviewRatingCounts implements Parcelable {

        /**
         * The framework uses this to rebuild the nested counts when SingleVenueResult reads them
         * with readValue.
         */
        public static final Creator<ReviewRatingCounts> CREATOR = new Creator<ReviewRatingCounts>() {
            @Override
            public ReviewRatingCounts createFromParcel(Parcel source) {
                return new ReviewRatingCounts(source);
            }

            @Override
            public ReviewRatingCounts[] newArray(int size) {
                return new ReviewRatingCounts[size];
            }
        };

        /**
         * SerializedName maps the JSON keys "1" to "5" onto these fields, since a digit alone is
         * not a valid Java identifier.
         */
        @Expose
        @SerializedName("1")
        private Integer count1;
        @Expose
        @SerializedName("2")
        private Integer count2;
        @Expose
        @SerializedName("3")
        private Integer count3;
        @Expose
        @SerializedName("4")
        private Integer count4;
        @Expose
        @SerializedName("5")
        private Integer count5;

        /**
         * Reads the five counts in the same 1 to 5 order that writeToParcel writes them.
         */
        protected ReviewRatingCounts(Parcel in) {
            this.count1 = (Integer) in.readValue(Integer.class.getClassLoader());
            this.count2 = (Integer) in.readValue(Integer.class.getClassLoader());
            this.count3 = (Integer) in.readValue(Integer.class.getClassLoader());
            this.count4 = (Integer) in.readValue(Integer.class.getClassLoader());
            this.count5 = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public ReviewRatingCounts() {
        }

        /**
         * Each getter returns the boxed count, or null when that key was absent from the JSON.
         */
        public Integer get1() {
            return count1;
        }

        public Integer get2() {
            return count2;
        }

        public Integer get3() {
            return count3;
        }

        public Integer get4() {
            return count4;
        }

        public Integer get5() {
            return count5;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The written order must stay 1 to 5 to match the Parcel constructor.
            dest.writeValue(count1);
            dest.writeValue(count2);
            dest.writeValue(count3);
            dest.writeValue(count4);
            dest.writeValue(count5);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field in declaration order. The four lists use writeList and everything else
        // writeValue, each paired with the matching read in the Parcel constructor.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(slug);
        dest.writeValue(url);
        dest.writeValue(description);
        dest.writeValue(metaDescription);
        dest.writeValue(address);
        dest.writeValue(town);
        dest.writeValue(formattedAddress);
        dest.writeValue(formattedZone);
        dest.writeValue(zoneId);
        dest.writeValue(areaId);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(country);
        dest.writeValue(currencyIsoCode);
        dest.writeValue(acceptsOnlinePayments);
        dest.writeValue(onlinePaymentOnly);
        dest.writeValue(bookByPhone);
        // The lists are written with writeList, matching the readList calls in the constructor,
        // which append into the empty initial lists.
        dest.writeList(acceptedLanguages);
        dest.writeList(acceptedPaymentMethods);
        dest.writeValue(featured);
        dest.writeValue(featuredLevel);
        dest.writeValue(featuredLevelArea);
        dest.writeValue(featuredLevelZone);
        dest.writeValue(featuredProducts);
        dest.writeValue(listingImageUrl);
        dest.writeValue(openNow);
        dest.writeValue(averageRating);
        dest.writeValue(reviewsCount);
        // Written as a nested value, so readValue in the constructor rebuilds it through the
        // ReviewRatingCounts CREATOR.
        dest.writeValue(reviewRatingCounts);
        dest.writeValue(typology);
        dest.writeList(timeTable);
        dest.writeList(images);
        dest.writeValue(highHygieneStandardCompliance);
        dest.writeValue(hygienicActivitiesDescription);
        dest.writeValue(hasEcommerce);
    }
}
