/*
 * Holds one venue record decoded from JSON by Gson, where each @SerializedName key fills the
 * matching field, and lets it be written into and rebuilt from an Android Parcel. The protected
 * Parcel constructor and writeToParcel must handle the same fields in the same order, because a
 * Parcel stores values without names. A string-keyed layer, get and set, routes JSON key names
 * through declaredPropertyOrNotFound and declaredProperty. It uses the NOT_FOUND_VALUE sentinel to
 * tell an unknown key from a property whose value is null. equals, hashCode and toString come from
 * Apache Commons Lang builders. A few helpers at the end turn raw fields into display values: an
 * address line, a localized review count, a rounded rating and the lowest positive treatment
 * price.
 */
package com.evvovel.common.model.venues;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvovel.common.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * All state is mutable, both through the setters and through set by JSON key. Nothing is validated
 * on assignment except the runtime type checks that set performs through declaredProperty.
 */
public class VenuesCallVenue implements Parcelable {

    /**
     * Sentinel object. declaredPropertyOrNotFound returns it for names it does not know, and get
     * compares against it with ==. A property whose stored value is null, such as zone_id when
     * zoneId is unset, therefore comes back as null instead of being reported as undefined. A
     * freshly created Object can never be identical to any field value.
     */
    protected final static Object NOT_FOUND_VALUE = new Object();
    /**
     * Android's Parcelable machinery looks up this static field to rebuild instances.
     * createFromParcel hands the Parcel to the protected constructor, which must consume values in
     * exactly the order writeToParcel produced them. newArray only allocates a typed array of the
     * requested size, with every slot null.
     */
    public static final Creator<VenuesCallVenue> CREATOR = new Creator<VenuesCallVenue>() {

        public VenuesCallVenue createFromParcel(Parcel in) {
            return new VenuesCallVenue(in);
        }

        public VenuesCallVenue[] newArray(int size) {
            return (new VenuesCallVenue[size]);
        }

    };
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("featured_level_area")
    private Integer featuredLevelArea;
    @Expose
    @SerializedName("featured_level_zone")
    private Integer featuredLevelZone;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: a String, a Boolean, a
     * number as Double, a List for an array, or a Map for an object. The same holds for
     * address_extra_info, zone_id, distance, prospect_url, full_vanity_url and
     * most_booked_venue_treatment. Callers must check the runtime type before using any of these
     * values.
     */
    @Expose
    @SerializedName("description_list")
    private Object descriptionList;
    @Expose
    @SerializedName("company_name")
    private String companyName;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("featured")
    private Boolean featured;
    @Expose
    @SerializedName("vanity_url")
    private String vanityUrl;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("formatted_address")
    private String formattedAddress;
    @Expose
    @SerializedName("address_extra_info")
    private Object addressExtraInfo;
    /**
     * Boxed Double, so it is null when the JSON carries no coordinate. Unboxing it into a double
     * without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("town")
    private String town;
    @Expose
    @SerializedName("area_id")
    private Integer areaId;
    /**
     * The address helpers at the end of the class only test whether this is null. Null selects the
     * street-and-town line, and any other value selects the zone label. Its contents are never
     * read.
     */
    @Expose
    @SerializedName("zone_id")
    private Object zoneId;
    /**
     * getReviewCountString reads this field. Exactly 1 picks the singular string resource; every
     * other value, null included, picks the plural one.
     */
    @Expose
    @SerializedName("reviews_count")
    private Integer reviewsCount;
    /**
     * getRatingValue rounds this to a whole number and treats null as 0.
     */
    @Expose
    @SerializedName("average_rating")
    private Double averageRating;
    /**
     * Starts as an empty list, which matters in two places. A Gson result without the key keeps a
     * list instead of null. The Parcel constructor's readList appends into this list, which works
     * because field initializers run before the constructor body. The same applies to every list
     * field initialized below.
     */
    @Expose
    @SerializedName("tokens")
    private List<String> tokens = new ArrayList<String>();
    @Expose
    @SerializedName("accepted_languages")
    private List<String> acceptedLanguages = new ArrayList<String>();
    @Expose
    @SerializedName("accepted_payment_methods")
    private List<String> acceptedPaymentMethods = new ArrayList<String>();
    @Expose
    @SerializedName("featured_products")
    private String featuredProducts;
    @Expose
    @SerializedName("accepts_online_payments")
    private Boolean acceptsOnlinePayments;
    @Expose
    @SerializedName("book_by_phone")
    private Boolean bookByPhone;
    @Expose
    @SerializedName("custom_sender")
    private String customSender;
    @Expose
    @SerializedName("short_name")
    private String shortName;
    @Expose
    @SerializedName("franchise_id")
    private Integer franchiseId;
    @Expose
    @SerializedName("meta_title")
    private String metaTitle;
    @Expose
    @SerializedName("meta_description")
    private String metaDescription;
    @Expose
    @SerializedName("listing_image_url")
    private String listingImageUrl;
    @Expose
    @SerializedName("cover_image_url")
    private String coverImageUrl;
    @Expose
    @SerializedName("default_print_as_invoice")
    private Boolean defaultPrintAsInvoice;
    @Expose
    @SerializedName("vat")
    private Double vat;
    @Expose
    @SerializedName("online_payment_only")
    private Boolean onlinePaymentOnly;
    @Expose
    @SerializedName("can_use_widget")
    private Boolean canUseWidget;
    @Expose
    @SerializedName("time_slot")
    private Integer timeSlot;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("brands")
    private List<String> brands = new ArrayList<String>();
    @Expose
    @SerializedName("thumb_image_url")
    private String thumbImageUrl;
    @Expose
    @SerializedName("header_image_url")
    private String headerImageUrl;
    @Expose
    @SerializedName("promo_image_url")
    private String promoImageUrl;
    @Expose
    @SerializedName("open_now")
    private Boolean openNow;
    /**
     * Elements are VenuesCallTimeTable objects. writeToParcel writes each one with
     * Parcel.writeValue, so that type must be one Parcel can marshal, for instance a Parcelable.
     * The Parcel constructor resolves the elements with that class's loader.
     */
    @Expose
    @SerializedName("time_table")
    private List<VenuesCallTimeTable> timeTable = new ArrayList<VenuesCallTimeTable>();
    @Expose
    @SerializedName("distance")
    private Object distance;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("frontend_url")
    private String frontendUrl;
    @Expose
    @SerializedName("prospect_url")
    private Object prospectUrl;
    @Expose
    @SerializedName("full_vanity_url")
    private Object fullVanityUrl;
    @Expose
    @SerializedName("badge")
    private String badge;
    @Expose
    @SerializedName("formatted_zone")
    private String formattedZone;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("postal_code")
    private String postalCode;
    @Expose
    @SerializedName("province")
    private String province;
    /**
     * A nested object that travels through the Parcel as a single tagged value. It is read back
     * with VenuesCallTypology's class loader, so that type also has to be one Parcel can marshal.
     */
    @Expose
    @SerializedName("typology")
    private VenuesCallTypology typology;
    @Expose
    @SerializedName("most_booked_venue_treatment")
    private Object mostBookedVenueTreatment;
    @Expose
    @SerializedName("bookings_count")
    private Integer bookingsCount;
    @Expose
    @SerializedName("area")
    private String area;
    @Expose
    @SerializedName("zone")
    private String zone;
    @Expose
    @SerializedName("plan")
    private String plan;
    @Expose
    @SerializedName("listing_position")
    private Integer listingPosition;
    /**
     * Source list for getFromPrice, which picks the lowest positive price among the non-null
     * entries.
     */
    @Expose
    @SerializedName("treatments_prices")
    private List<VenuesCallTreatmentsPrice> treatmentsPrices = new ArrayList<VenuesCallTreatmentsPrice>();
    /**
     * Untyped elements. Gson fills them with maps, lists or plain values as the JSON provides
     * them, so each element needs a runtime type check before use.
     */
    @Expose
    @SerializedName("treatment_categories_prices")
    private List<Object> treatmentCategoriesPrices = new ArrayList<Object>();
    @Expose
    @SerializedName("featured_level")
    private Integer featuredLevel;
    @Expose
    @SerializedName("images")
    private List<VenuesCallImage> images = new ArrayList<VenuesCallImage>();
    /**
     * Filled by Gson, by the Parcel and by its setter only. The long constructor has no parameter
     * for it, get and set do not know its key, and equals and hashCode do not look at it.
     */
    @Expose
    @SerializedName("treatments_combos_best_prices")
    private List<TreatmentsCombosBestPrice> treatmentsCombosBestPrices = new ArrayList<TreatmentsCombosBestPrice>();
    /**
     * Like the four fields that follow, this is set by Gson, the Parcel and the long constructor.
     * It is not reachable through get or set, and equals and hashCode do not compare it.
     */
    @Expose
    @SerializedName("currency_iso_code")
    private String currencyIsoCode;

    /**
     * street_number and route are kept apart from the combined address string. Neither address
     * helper in this class joins them into its output.
     */
    @Expose
    @SerializedName("street_number")
    private String streetNumber;
    @Expose
    @SerializedName("route")
    private String route;
    @Expose
    @SerializedName("formatted_area")
    private String formattedArea;
    @Expose
    @SerializedName("facebook_account_uid")
    private String facebookAccountUid;


    /**
     * No args constructor for use in serialization
     */
    public VenuesCallVenue() {
    }

    /**
     * Rebuilds a venue from a Parcel written by writeToParcel. A Parcel carries only type tags and
     * data, never field names, so each readValue or readList must mirror the write sequence
     * exactly. Adding, removing or reordering a field on one side but not the other shifts every
     * later value, producing wrong data or a ClassCastException at one of the casts. A value
     * written as null reads back as null, so null scalar fields survive the round trip.
     */
    protected VenuesCallVenue(Parcel in) {
        // The type tag alone decides what readValue returns for strings and boxed numbers. The
        // class loader argument only matters when the stored value is a Parcelable or a similar
        // object. The cast then checks the returned object against the field's declared type.
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.featuredLevelArea = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.featuredLevelZone = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        // Object-typed fields come back as whatever writeValue stored for them, for example a Map
        // when Gson had decoded a JSON object.
        this.descriptionList = ((Object) in.readValue((Object.class.getClassLoader())));
        this.companyName = ((String) in.readValue((String.class.getClassLoader())));
        this.slug = ((String) in.readValue((String.class.getClassLoader())));
        this.featured = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.vanityUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        this.phone = ((String) in.readValue((String.class.getClassLoader())));
        this.formattedAddress = ((String) in.readValue((String.class.getClassLoader())));
        this.addressExtraInfo = ((Object) in.readValue((Object.class.getClassLoader())));
        this.latitude = ((Double) in.readValue((Double.class.getClassLoader())));
        this.longitude = ((Double) in.readValue((Double.class.getClassLoader())));
        this.town = ((String) in.readValue((String.class.getClassLoader())));
        this.areaId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.zoneId = ((Object) in.readValue((Object.class.getClassLoader())));
        this.reviewsCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.averageRating = ((Double) in.readValue((Double.class.getClassLoader())));
        // readList appends to the list the field initializer created, so the field must not be
        // null at this point. A list written as null arrives as a negative count, which leaves the
        // initial empty list untouched.
        in.readList(this.tokens, (String.class.getClassLoader()));
        in.readList(this.acceptedLanguages, (String.class.getClassLoader()));
        in.readList(this.acceptedPaymentMethods, (String.class.getClassLoader()));
        this.featuredProducts = ((String) in.readValue((String.class.getClassLoader())));
        this.acceptsOnlinePayments = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.bookByPhone = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.customSender = ((String) in.readValue((String.class.getClassLoader())));
        this.shortName = ((String) in.readValue((String.class.getClassLoader())));
        this.franchiseId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.metaTitle = ((String) in.readValue((String.class.getClassLoader())));
        this.metaDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.listingImageUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.coverImageUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.defaultPrintAsInvoice = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.vat = ((Double) in.readValue((Double.class.getClassLoader())));
        this.onlinePaymentOnly = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.canUseWidget = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.timeSlot = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.country = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.brands, (String.class.getClassLoader()));
        this.thumbImageUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.headerImageUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.promoImageUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.openNow = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // The element class loader lets the Parcel resolve each element's Parcelable type while
        // unmarshalling it.
        in.readList(this.timeTable, (VenuesCallTimeTable.class.getClassLoader()));
        this.distance = ((Object) in.readValue((Object.class.getClassLoader())));
        this.url = ((String) in.readValue((String.class.getClassLoader())));
        this.frontendUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.prospectUrl = ((Object) in.readValue((Object.class.getClassLoader())));
        this.fullVanityUrl = ((Object) in.readValue((Object.class.getClassLoader())));
        this.badge = ((String) in.readValue((String.class.getClassLoader())));
        this.formattedZone = ((String) in.readValue((String.class.getClassLoader())));
        this.address = ((String) in.readValue((String.class.getClassLoader())));
        this.postalCode = ((String) in.readValue((String.class.getClassLoader())));
        this.province = ((String) in.readValue((String.class.getClassLoader())));
        // Uses VenuesCallTypology's loader for the same reason as the list elements: the stored
        // object is a class from this application, not a platform type.
        this.typology = ((VenuesCallTypology) in.readValue((VenuesCallTypology.class.getClassLoader())));
        this.mostBookedVenueTreatment = ((Object) in.readValue((Object.class.getClassLoader())));
        this.bookingsCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.area = ((String) in.readValue((String.class.getClassLoader())));
        this.zone = ((String) in.readValue((String.class.getClassLoader())));
        this.plan = ((String) in.readValue((String.class.getClassLoader())));
        this.listingPosition = ((Integer) in.readValue((Integer.class.getClassLoader())));
        in.readList(this.treatmentsPrices, (VenuesCallTreatmentsPrice.class.getClassLoader()));
        in.readList(this.treatmentCategoriesPrices, (VenuesCallTreatmentsPrice.class.getClassLoader()));
        this.featuredLevel = ((Integer) in.readValue((Integer.class.getClassLoader())));
        in.readList(this.images, (VenuesCallImage.class.getClassLoader()));
        // Read after images and before currencyIsoCode, matching its position in writeToParcel.
        in.readList(this.treatmentsCombosBestPrices, (TreatmentsCombosBestPrice.class.getClassLoader()));
        this.currencyIsoCode = ((String) in.readValue((String.class.getClassLoader())));

        // These four values end the stream. Because all four are strings, reading them in a
        // different order would silently swap their contents instead of failing on a cast.
        this.streetNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.route = ((String) in.readValue((String.class.getClassLoader())));
        this.formattedArea = ((String) in.readValue((String.class.getClassLoader())));
        this.facebookAccountUid = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Assigns each argument straight to its field, with no null checks and no copies. The lists
     * passed in are therefore shared with the caller, and later changes to them show up in this
     * venue. treatmentsCombosBestPrices has no parameter and keeps its empty initial list.
     */
    public VenuesCallVenue(Integer id, String name, Integer featuredLevelArea, Integer featuredLevelZone, String description, Object descriptionList, String companyName, String slug, Boolean featured, String vanityUrl, String email, String phone, String formattedAddress, Object addressExtraInfo, Double latitude, Double longitude, String town, Integer areaId, Object zoneId, Integer reviewsCount, Double averageRating, List<String> tokens, List<String> acceptedLanguages, List<String> acceptedPaymentMethods, String featuredProducts, Boolean acceptsOnlinePayments, Boolean bookByPhone, String customSender, String shortName, Integer franchiseId, String metaTitle, String metaDescription, String listingImageUrl, String coverImageUrl, Boolean defaultPrintAsInvoice, Double vat, Boolean onlinePaymentOnly, Boolean canUseWidget, Integer timeSlot, String country, List<String> brands, String thumbImageUrl, String headerImageUrl, String promoImageUrl, Boolean openNow, List<VenuesCallTimeTable> timeTable, Object distance, String url, String frontendUrl, Object prospectUrl, Object fullVanityUrl, String badge, String formattedZone, String address, String postalCode, String province, VenuesCallTypology typology, Object mostBookedVenueTreatment, Integer bookingsCount, String area, String zone, String plan, Integer listingPosition, List<VenuesCallTreatmentsPrice> treatmentsPrices, List<Object> treatmentCategoriesPrices, Integer featuredLevel, List<VenuesCallImage> images, String currencyIsoCode, String streetNumber, String route, String formattedArea, String facebookAccountUid) {
        this.id = id;
        this.name = name;
        this.featuredLevelArea = featuredLevelArea;
        this.featuredLevelZone = featuredLevelZone;
        this.description = description;
        this.descriptionList = descriptionList;
        this.companyName = companyName;
        this.slug = slug;
        this.featured = featured;
        this.vanityUrl = vanityUrl;
        this.email = email;
        this.phone = phone;
        this.formattedAddress = formattedAddress;
        this.addressExtraInfo = addressExtraInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.town = town;
        this.areaId = areaId;
        this.zoneId = zoneId;
        this.reviewsCount = reviewsCount;
        this.averageRating = averageRating;
        // A null argument here, or for any other list, replaces the initial empty list with null,
        // and the matching getter then returns null.
        this.tokens = tokens;
        this.acceptedLanguages = acceptedLanguages;
        this.acceptedPaymentMethods = acceptedPaymentMethods;
        this.featuredProducts = featuredProducts;
        this.acceptsOnlinePayments = acceptsOnlinePayments;
        this.bookByPhone = bookByPhone;
        this.customSender = customSender;
        this.shortName = shortName;
        this.franchiseId = franchiseId;
        this.metaTitle = metaTitle;
        this.metaDescription = metaDescription;
        this.listingImageUrl = listingImageUrl;
        this.coverImageUrl = coverImageUrl;
        this.defaultPrintAsInvoice = defaultPrintAsInvoice;
        this.vat = vat;
        this.onlinePaymentOnly = onlinePaymentOnly;
        this.canUseWidget = canUseWidget;
        this.timeSlot = timeSlot;
        this.country = country;
        this.brands = brands;
        this.thumbImageUrl = thumbImageUrl;
        this.headerImageUrl = headerImageUrl;
        this.promoImageUrl = promoImageUrl;
        this.openNow = openNow;
        this.timeTable = timeTable;
        this.distance = distance;
        this.url = url;
        this.frontendUrl = frontendUrl;
        this.prospectUrl = prospectUrl;
        this.fullVanityUrl = fullVanityUrl;
        this.badge = badge;
        this.formattedZone = formattedZone;
        this.address = address;
        this.postalCode = postalCode;
        this.province = province;
        this.typology = typology;
        this.mostBookedVenueTreatment = mostBookedVenueTreatment;
        this.bookingsCount = bookingsCount;
        this.area = area;
        this.zone = zone;
        this.plan = plan;
        this.listingPosition = listingPosition;
        this.treatmentsPrices = treatmentsPrices;
        this.treatmentCategoriesPrices = treatmentCategoriesPrices;
        this.featuredLevel = featuredLevel;
        this.images = images;
        this.currencyIsoCode = currencyIsoCode;

        this.streetNumber = streetNumber;
        this.route = route;
        this.formattedArea = formattedArea;
        this.facebookAccountUid = facebookAccountUid;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The featuredLevelArea
     */
    public Integer getFeaturedLevelArea() {
        return featuredLevelArea;
    }

    /**
     * @param featuredLevelArea The featured_level_area
     */
    public void setFeaturedLevelArea(Integer featuredLevelArea) {
        this.featuredLevelArea = featuredLevelArea;
    }

    /**
     * @return The featuredLevelZone
     */
    public Integer getFeaturedLevelZone() {
        return featuredLevelZone;
    }

    /**
     * @param featuredLevelZone The featured_level_zone
     */
    public void setFeaturedLevelZone(Integer featuredLevelZone) {
        this.featuredLevelZone = featuredLevelZone;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The descriptionList
     */
    public Object getDescriptionList() {
        return descriptionList;
    }

    /**
     * @param descriptionList The description_list
     */
    public void setDescriptionList(Object descriptionList) {
        this.descriptionList = descriptionList;
    }

    /**
     * @return The companyName
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * @param companyName The company_name
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * @return The featured
     */
    public Boolean getFeatured() {
        // Like every Boolean getter here, this returns null when no value was ever set. Using the
        // result directly in an if condition unboxes it and throws NullPointerException.
        return featured;
    }

    /**
     * @param featured The featured
     */
    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    /**
     * @return The vanityUrl
     */
    public String getVanityUrl() {
        return vanityUrl;
    }

    /**
     * @param vanityUrl The vanity_url
     */
    public void setVanityUrl(String vanityUrl) {
        this.vanityUrl = vanityUrl;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @param phone The phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @return The formattedAddress
     */
    public String getFormattedAddress() {
        return formattedAddress;
    }

    /**
     * @param formattedAddress The formatted_address
     */
    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    /**
     * @return The addressExtraInfo
     */
    public Object getAddressExtraInfo() {
        return addressExtraInfo;
    }

    /**
     * @param addressExtraInfo The address_extra_info
     */
    public void setAddressExtraInfo(Object addressExtraInfo) {
        this.addressExtraInfo = addressExtraInfo;
    }

    /**
     * @return The latitude
     */
    public Double getLatitude() {
        // May return null. A caller unboxing the result into a double must check for null first.
        return latitude;
    }

    /**
     * @param latitude The latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * @return The longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * @param longitude The longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * @return The town
     */
    public String getTown() {
        // Second part of the street-and-town line built by the address helpers, which prefix it
        // with a space.
        return town;
    }

    /**
     * @param town The town
     */
    public void setTown(String town) {
        this.town = town;
    }

    /**
     * @return The areaId
     */
    public Integer getAreaId() {
        return areaId;
    }

    /**
     * @param areaId The area_id
     */
    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    /**
     * @return The zoneId
     */
    public Object getZoneId() {
        return zoneId;
    }

    /**
     * @param zoneId The zone_id
     */
    public void setZoneId(Object zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * @return The reviewsCount
     */
    public Integer getReviewsCount() {
        return reviewsCount;
    }

    /**
     * @param reviewsCount The reviews_count
     */
    public void setReviewsCount(Integer reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    /**
     * @return The averageRating
     */
    public Double getAverageRating() {
        return averageRating;
    }

    /**
     * @param averageRating The average_rating
     */
    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * @return The tokens
     */
    public List<String> getTokens() {
        // Returns the live list, not a copy. Adding to it or clearing it changes this venue,
        // including its equals and hashCode results and its Parcel output.
        return tokens;
    }

    /**
     * @param tokens The tokens
     */
    public void setTokens(List<String> tokens) {
        // Stores the caller's list by reference. A null argument replaces the initial empty list.
        this.tokens = tokens;
    }

    /**
     * @return The acceptedLanguages
     */
    public List<String> getAcceptedLanguages() {
        return acceptedLanguages;
    }

    /**
     * @param acceptedLanguages The accepted_languages
     */
    public void setAcceptedLanguages(List<String> acceptedLanguages) {
        this.acceptedLanguages = acceptedLanguages;
    }

    /**
     * @return The acceptedPaymentMethods
     */
    public List<String> getAcceptedPaymentMethods() {
        return acceptedPaymentMethods;
    }

    /**
     * @param acceptedPaymentMethods The accepted_payment_methods
     */
    public void setAcceptedPaymentMethods(List<String> acceptedPaymentMethods) {
        this.acceptedPaymentMethods = acceptedPaymentMethods;
    }

    /**
     * @return The featuredProducts
     */
    public String getFeaturedProducts() {
        return featuredProducts;
    }

    /**
     * @param featuredProducts The featured_products
     */
    public void setFeaturedProducts(String featuredProducts) {
        this.featuredProducts = featuredProducts;
    }

    /**
     * @return The acceptsOnlinePayments
     */
    public Boolean getAcceptsOnlinePayments() {
        return acceptsOnlinePayments;
    }

    /**
     * @param acceptsOnlinePayments The accepts_online_payments
     */
    public void setAcceptsOnlinePayments(Boolean acceptsOnlinePayments) {
        this.acceptsOnlinePayments = acceptsOnlinePayments;
    }

    /**
     * @return The bookByPhone
     */
    public Boolean getBookByPhone() {
        return bookByPhone;
    }

    /**
     * @param bookByPhone The book_by_phone
     */
    public void setBookByPhone(Boolean bookByPhone) {
        this.bookByPhone = bookByPhone;
    }

    /**
     * @return The customSender
     */
    public String getCustomSender() {
        return customSender;
    }

    /**
     * @param customSender The custom_sender
     */
    public void setCustomSender(String customSender) {
        this.customSender = customSender;
    }

    /**
     * @return The shortName
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * @param shortName The short_name
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * @return The franchiseId
     */
    public Integer getFranchiseId() {
        return franchiseId;
    }

    /**
     * @param franchiseId The franchise_id
     */
    public void setFranchiseId(Integer franchiseId) {
        this.franchiseId = franchiseId;
    }

    /**
     * @return The metaTitle
     */
    public String getMetaTitle() {
        return metaTitle;
    }

    /**
     * @param metaTitle The meta_title
     */
    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    /**
     * @return The metaDescription
     */
    public String getMetaDescription() {
        return metaDescription;
    }

    /**
     * @param metaDescription The meta_description
     */
    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    /**
     * @return The listingImageUrl
     */
    public String getListingImageUrl() {
        return listingImageUrl;
    }

    /**
     * @param listingImageUrl The listing_image_url
     */
    public void setListingImageUrl(String listingImageUrl) {
        this.listingImageUrl = listingImageUrl;
    }

    /**
     * @return The coverImageUrl
     */
    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    /**
     * @param coverImageUrl The cover_image_url
     */
    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    /**
     * @return The defaultPrintAsInvoice
     */
    public Boolean getDefaultPrintAsInvoice() {
        return defaultPrintAsInvoice;
    }

    /**
     * @param defaultPrintAsInvoice The default_print_as_invoice
     */
    public void setDefaultPrintAsInvoice(Boolean defaultPrintAsInvoice) {
        this.defaultPrintAsInvoice = defaultPrintAsInvoice;
    }

    /**
     * @return The vat
     */
    public Double getVat() {
        return vat;
    }

    /**
     * @param vat The vat
     */
    public void setVat(Double vat) {
        this.vat = vat;
    }

    /**
     * @return The onlinePaymentOnly
     */
    public Boolean getOnlinePaymentOnly() {
        return onlinePaymentOnly;
    }

    /**
     * @param onlinePaymentOnly The online_payment_only
     */
    public void setOnlinePaymentOnly(Boolean onlinePaymentOnly) {
        this.onlinePaymentOnly = onlinePaymentOnly;
    }

    /**
     * @return The canUseWidget
     */
    public Boolean getCanUseWidget() {
        return canUseWidget;
    }

    /**
     * @param canUseWidget The can_use_widget
     */
    public void setCanUseWidget(Boolean canUseWidget) {
        this.canUseWidget = canUseWidget;
    }

    /**
     * @return The timeSlot
     */
    public Integer getTimeSlot() {
        return timeSlot;
    }

    /**
     * @param timeSlot The time_slot
     */
    public void setTimeSlot(Integer timeSlot) {
        this.timeSlot = timeSlot;
    }

    /**
     * @return The country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @param country The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * @return The brands
     */
    public List<String> getBrands() {
        return brands;
    }

    /**
     * @param brands The brands
     */
    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    /**
     * @return The thumbImageUrl
     */
    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    /**
     * @param thumbImageUrl The thumb_image_url
     */
    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    /**
     * @return The headerImageUrl
     */
    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    /**
     * @param headerImageUrl The header_image_url
     */
    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    /**
     * @return The promoImageUrl
     */
    public String getPromoImageUrl() {
        return promoImageUrl;
    }

    /**
     * @param promoImageUrl The promo_image_url
     */
    public void setPromoImageUrl(String promoImageUrl) {
        this.promoImageUrl = promoImageUrl;
    }

    /**
     * @return The openNow
     */
    public Boolean getOpenNow() {
        // null means the JSON gave no value for open_now, which is different from false.
        return openNow;
    }

    /**
     * @param openNow The open_now
     */
    public void setOpenNow(Boolean openNow) {
        this.openNow = openNow;
    }

    /**
     * @return The timeTable
     */
    public List<VenuesCallTimeTable> getTimeTable() {
        // Also returns the live list. timeTable takes part in both equals and hashCode, so
        // changing its elements changes both results.
        return timeTable;
    }

    /**
     * @param timeTable The time_table
     */
    public void setTimeTable(List<VenuesCallTimeTable> timeTable) {
        this.timeTable = timeTable;
    }

    /**
     * @return The distance
     */
    public Object getDistance() {
        return distance;
    }

    /**
     * @param distance The distance
     */
    public void setDistance(Object distance) {
        this.distance = distance;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return The frontendUrl
     */
    public String getFrontendUrl() {
        return frontendUrl;
    }

    /**
     * @param frontendUrl The frontend_url
     */
    public void setFrontendUrl(String frontendUrl) {
        this.frontendUrl = frontendUrl;
    }

    /**
     * @return The prospectUrl
     */
    public Object getProspectUrl() {
        return prospectUrl;
    }

    /**
     * @param prospectUrl The prospect_url
     */
    public void setProspectUrl(Object prospectUrl) {
        this.prospectUrl = prospectUrl;
    }

    /**
     * @return The fullVanityUrl
     */
    public Object getFullVanityUrl() {
        return fullVanityUrl;
    }

    /**
     * @param fullVanityUrl The full_vanity_url
     */
    public void setFullVanityUrl(Object fullVanityUrl) {
        this.fullVanityUrl = fullVanityUrl;
    }

    /**
     * @return The badge
     */
    public String getBadge() {
        return badge;
    }

    /**
     * @param badge The badge
     */
    public void setBadge(String badge) {
        this.badge = badge;
    }

    /**
     * @return The formattedZone
     */
    public String getFormattedZone() {
        // getAddressForVenueSearch appends this value after the zone label when zoneId is set.
        return formattedZone;
    }

    /**
     * @param formattedZone The formatted_zone
     */
    public void setFormattedZone(String formattedZone) {
        this.formattedZone = formattedZone;
    }

    /**
     * @return The address
     */
    public String getAddress() {
        // First part of the street-and-town line built by both address helpers when zoneId is
        // null.
        return address;
    }

    /**
     * @param address The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return The postalCode
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * @param postalCode The postal_code
     */
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * @return The province
     */
    public String getProvince() {
        return province;
    }

    /**
     * @param province The province
     */
    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * @return The typology
     */
    public VenuesCallTypology getTypology() {
        return typology;
    }

    /**
     * @param typology The typology
     */
    public void setTypology(VenuesCallTypology typology) {
        this.typology = typology;
    }

    /**
     * @return The mostBookedVenueTreatment
     */
    public Object getMostBookedVenueTreatment() {
        return mostBookedVenueTreatment;
    }

    /**
     * @param mostBookedVenueTreatment The most_booked_venue_treatment
     */
    public void setMostBookedVenueTreatment(Object mostBookedVenueTreatment) {
        this.mostBookedVenueTreatment = mostBookedVenueTreatment;
    }

    /**
     * @return The bookingsCount
     */
    public Integer getBookingsCount() {
        return bookingsCount;
    }

    /**
     * @param bookingsCount The bookings_count
     */
    public void setBookingsCount(Integer bookingsCount) {
        this.bookingsCount = bookingsCount;
    }

    /**
     * @return The area
     */
    public String getArea() {
        return area;
    }

    /**
     * @param area The area
     */
    public void setArea(String area) {
        this.area = area;
    }

    /**
     * @return The zone
     */
    public String getZone() {
        return zone;
    }

    /**
     * @param zone The zone
     */
    public void setZone(String zone) {
        this.zone = zone;
    }

    /**
     * @return The plan
     */
    public String getPlan() {
        return plan;
    }

    /**
     * @param plan The plan
     */
    public void setPlan(String plan) {
        this.plan = plan;
    }

    /**
     * @return The listingPosition
     */
    public Integer getListingPosition() {
        return listingPosition;
    }

    /**
     * @param listingPosition The listing_position
     */
    public void setListingPosition(Integer listingPosition) {
        this.listingPosition = listingPosition;
    }

    /**
     * @return The treatmentsPrices
     */
    public List<VenuesCallTreatmentsPrice> getTreatmentsPrices() {
        // getFromPrice reads the list through this getter. Changes made to the returned list are
        // reflected in the next price it computes.
        return treatmentsPrices;
    }

    /**
     * @param treatmentsPrices The treatments_prices
     */
    public void setTreatmentsPrices(List<VenuesCallTreatmentsPrice> treatmentsPrices) {
        // A null list is accepted; getFromPrice then returns null.
        this.treatmentsPrices = treatmentsPrices;
    }

    /**
     * @return The treatmentCategoriesPrices
     */
    public List<Object> getTreatmentCategoriesPrices() {
        return treatmentCategoriesPrices;
    }

    /**
     * @param treatmentCategoriesPrices The treatment_categories_prices
     */
    public void setTreatmentCategoriesPrices(List<Object> treatmentCategoriesPrices) {
        this.treatmentCategoriesPrices = treatmentCategoriesPrices;
    }

    /**
     * @return The featuredLevel
     */
    public Integer getFeaturedLevel() {
        return featuredLevel;
    }

    /**
     * @param featuredLevel The featured_level
     */
    public void setFeaturedLevel(Integer featuredLevel) {
        this.featuredLevel = featuredLevel;
    }

    public List<VenuesCallImage> getImages() {
        // Returns the live list. equals compares images but hashCode does not hash it, so two
        // venues that differ only in images are unequal yet produce the same hash.
        return images;
    }

    public void setImages(List<VenuesCallImage> images) {
        // Replaces the list by reference. Because images takes part in equals, changing it changes
        // whether this venue equals another.
        this.images = images;
    }

    public List<TreatmentsCombosBestPrice> getTreatmentsCombosBestPrices() {
        return treatmentsCombosBestPrices;
    }

    public void setTreatmentsCombosBestPrices(List<TreatmentsCombosBestPrice> treatmentsCombosBestPrices) {
        // Apart from Gson and the Parcel, this setter is the only way to give the list a value,
        // since the long constructor has no parameter for it.
        this.treatmentsCombosBestPrices = treatmentsCombosBestPrices;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public void setCurrencyIsoCode(String currencyIsoCode) {
        this.currencyIsoCode = currencyIsoCode;
    }

    @Override
    public String toString() {
        // toStringExclude with an empty name excludes no real field, so the output lists every
        // instance field by reflection. That includes email, phone and the full nested lists.
        // Static fields such as CREATOR and NOT_FOUND_VALUE are left out by the builder's
        // defaults.
        return ReflectionToStringBuilder.toStringExclude(this, "");
    }

    /**
     * Backs set. It compares name against the JSON keys one by one with String.equals. On a match
     * it stores the value through the matching setter and returns true; if no key matches it
     * returns false, so set can report the name as undefined. A value of the wrong runtime type
     * throws IllegalArgumentException naming the expected type. The keys run from id to images.
     * currency_iso_code, street_number, route, formatted_area, facebook_account_uid and
     * treatments_combos_best_prices are not among them.
     */
    protected boolean declaredProperty(String name, Object value) {
        // Each branch either returns or throws, so at most one key is ever matched and the later
        // checks are not reached. The order of the branches only affects how many comparisons a
        // lookup takes.
        if ("id".equals(name)) {
            // The value must already be an Integer. A Double such as 3.0, which is how Gson
            // represents numbers inside untyped maps, fails this check and throws.
            if (value instanceof Integer) {
                setId(((Integer) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"id\" is of type \"java.lang.Integer\", but got " + value.getClass().toString()));
            }
        }
        if ("name".equals(name)) {
            if (value instanceof String) {
                setName(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"name\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("featured_level_area".equals(name)) {
            if (value instanceof Integer) {
                setFeaturedLevelArea(((Integer) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"featured_level_area\" is of type \"java.lang.Integer\", but got " + value.getClass().toString()));
            }
        }
        if ("featured_level_zone".equals(name)) {
            if (value instanceof Integer) {
                setFeaturedLevelZone(((Integer) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"featured_level_zone\" is of type \"java.lang.Integer\", but got " + value.getClass().toString()));
            }
        }
        if ("description".equals(name)) {
            if (value instanceof String) {
                setDescription(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"description\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("description_list".equals(name)) {
            // For untyped properties such as description_list, any non-null value passes this
            // check and is stored unchanged.
            if (value instanceof Object) {
                setDescriptionList(((Object) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"description_list\" is of type \"java.lang.Object\", but got " + value.getClass().toString()));
            }
        }
        if ("company_name".equals(name)) {
            if (value instanceof String) {
                setCompanyName(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"company_name\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("slug".equals(name)) {
            if (value instanceof String) {
                setSlug(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"slug\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("featured".equals(name)) {
            if (value instanceof Boolean) {
                setFeatured(((Boolean) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"featured\" is of type \"java.lang.Boolean\", but got " + value.getClass().toString()));
            }
        }
        if ("vanity_url".equals(name)) {
            if (value instanceof String) {
                setVanityUrl(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"vanity_url\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("email".equals(name)) {
            if (value instanceof String) {
                setEmail(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"email\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("phone".equals(name)) {
            if (value instanceof String) {
                setPhone(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"phone\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("formatted_address".equals(name)) {
            if (value instanceof String) {
                setFormattedAddress(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"formatted_address\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("address_extra_info".equals(name)) {
            if (value instanceof Object) {
                setAddressExtraInfo(((Object) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"address_extra_info\" is of type \"java.lang.Object\", but got " + value.getClass().toString()));
            }
        }
        // Requires exactly a Double. An Integer or Float coordinate is not widened and is rejected
        // with IllegalArgumentException.
        if ("latitude".equals(name)) {
            if (value instanceof Double) {
                setLatitude(((Double) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"latitude\" is of type \"java.lang.Double\", but got " + value.getClass().toString()));
            }
        }
        if ("longitude".equals(name)) {
            if (value instanceof Double) {
                setLongitude(((Double) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"longitude\" is of type \"java.lang.Double\", but got " + value.getClass().toString()));
            }
        }
        if ("town".equals(name)) {
            if (value instanceof String) {
                setTown(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"town\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("area_id".equals(name)) {
            if (value instanceof Integer) {
                setAreaId(((Integer) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"area_id\" is of type \"java.lang.Integer\", but got " + value.getClass().toString()));
            }
        }
        if ("zone_id".equals(name)) {
            if (value instanceof Object) {
                setZoneId(((Object) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"zone_id\" is of type \"java.lang.Object\", but got " + value.getClass().toString()));
            }
        }
        if ("reviews_count".equals(name)) {
            if (value instanceof Integer) {
                setReviewsCount(((Integer) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"reviews_count\" is of type \"java.lang.Integer\", but got " + value.getClass().toString()));
            }
        }
        if ("average_rating".equals(name)) {
            if (value instanceof Double) {
                setAverageRating(((Double) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"average_rating\" is of type \"java.lang.Double\", but got " + value.getClass().toString()));
            }
        }
        if ("tokens".equals(name)) {
            // Only the raw List type can be checked at runtime, because generic type arguments are
            // erased. A List with any element type is accepted here, and a wrong element type
            // surfaces later, when an element is read as a String.
            if (value instanceof List) {
                setTokens(((List<String> ) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"tokens\" is of type \"java.util.List<java.lang.String>\", but got " + value.getClass().toString()));
            }
        }
        if ("accepted_languages".equals(name)) {
            if (value instanceof List) {
                setAcceptedLanguages(((List<String> ) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"accepted_languages\" is of type \"java.util.List<java.lang.String>\", but got " + value.getClass().toString()));
            }
        }
        if ("accepted_payment_methods".equals(name)) {
            if (value instanceof List) {
                setAcceptedPaymentMethods(((List<String> ) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"accepted_payment_methods\" is of type \"java.util.List<java.lang.String>\", but got " + value.getClass().toString()));
            }
        }
        if ("featured_products".equals(name)) {
            if (value instanceof String) {
                setFeaturedProducts(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"featured_products\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("accepts_online_payments".equals(name)) {
            if (value instanceof Boolean) {
                setAcceptsOnlinePayments(((Boolean) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"accepts_online_payments\" is of type \"java.lang.Boolean\", but got " + value.getClass().toString()));
            }
        }
        if ("book_by_phone".equals(name)) {
            if (value instanceof Boolean) {
                setBookByPhone(((Boolean) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"book_by_phone\" is of type \"java.lang.Boolean\", but got " + value.getClass().toString()));
            }
        }
        if ("custom_sender".equals(name)) {
            if (value instanceof String) {
                setCustomSender(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"custom_sender\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("short_name".equals(name)) {
            if (value instanceof String) {
                setShortName(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"short_name\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("franchise_id".equals(name)) {
            if (value instanceof Integer) {
                setFranchiseId(((Integer) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"franchise_id\" is of type \"java.lang.Integer\", but got " + value.getClass().toString()));
            }
        }
        if ("meta_title".equals(name)) {
            if (value instanceof String) {
                setMetaTitle(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"meta_title\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("meta_description".equals(name)) {
            if (value instanceof String) {
                setMetaDescription(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"meta_description\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("listing_image_url".equals(name)) {
            if (value instanceof String) {
                setListingImageUrl(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"listing_image_url\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("cover_image_url".equals(name)) {
            if (value instanceof String) {
                setCoverImageUrl(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"cover_image_url\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("default_print_as_invoice".equals(name)) {
            if (value instanceof Boolean) {
                setDefaultPrintAsInvoice(((Boolean) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"default_print_as_invoice\" is of type \"java.lang.Boolean\", but got " + value.getClass().toString()));
            }
        }
        if ("vat".equals(name)) {
            if (value instanceof Double) {
                setVat(((Double) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"vat\" is of type \"java.lang.Double\", but got " + value.getClass().toString()));
            }
        }
        if ("online_payment_only".equals(name)) {
            if (value instanceof Boolean) {
                setOnlinePaymentOnly(((Boolean) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"online_payment_only\" is of type \"java.lang.Boolean\", but got " + value.getClass().toString()));
            }
        }
        if ("can_use_widget".equals(name)) {
            if (value instanceof Boolean) {
                setCanUseWidget(((Boolean) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"can_use_widget\" is of type \"java.lang.Boolean\", but got " + value.getClass().toString()));
            }
        }
        if ("time_slot".equals(name)) {
            if (value instanceof Integer) {
                setTimeSlot(((Integer) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"time_slot\" is of type \"java.lang.Integer\", but got " + value.getClass().toString()));
            }
        }
        if ("country".equals(name)) {
            if (value instanceof String) {
                setCountry(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"country\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("brands".equals(name)) {
            if (value instanceof List) {
                setBrands(((List<String> ) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"brands\" is of type \"java.util.List<java.lang.String>\", but got " + value.getClass().toString()));
            }
        }
        if ("thumb_image_url".equals(name)) {
            if (value instanceof String) {
                setThumbImageUrl(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"thumb_image_url\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("header_image_url".equals(name)) {
            if (value instanceof String) {
                setHeaderImageUrl(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"header_image_url\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("promo_image_url".equals(name)) {
            if (value instanceof String) {
                setPromoImageUrl(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"promo_image_url\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("open_now".equals(name)) {
            if (value instanceof Boolean) {
                setOpenNow(((Boolean) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"open_now\" is of type \"java.lang.Boolean\", but got " + value.getClass().toString()));
            }
        }
        if ("time_table".equals(name)) {
            if (value instanceof List) {
                setTimeTable(((List<VenuesCallTimeTable> ) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"time_table\" is of type \"java.util.List<VenuesCallTimeTable>\", but got " + value.getClass().toString()));
            }
        }
        if ("distance".equals(name)) {
            if (value instanceof Object) {
                setDistance(((Object) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"distance\" is of type \"java.lang.Object\", but got " + value.getClass().toString()));
            }
        }
        if ("url".equals(name)) {
            if (value instanceof String) {
                setUrl(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"url\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("frontend_url".equals(name)) {
            if (value instanceof String) {
                setFrontendUrl(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"frontend_url\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("prospect_url".equals(name)) {
            if (value instanceof Object) {
                setProspectUrl(((Object) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"prospect_url\" is of type \"java.lang.Object\", but got " + value.getClass().toString()));
            }
        }
        if ("full_vanity_url".equals(name)) {
            if (value instanceof Object) {
                setFullVanityUrl(((Object) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"full_vanity_url\" is of type \"java.lang.Object\", but got " + value.getClass().toString()));
            }
        }
        if ("badge".equals(name)) {
            if (value instanceof String) {
                setBadge(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"badge\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("formatted_zone".equals(name)) {
            if (value instanceof String) {
                setFormattedZone(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"formatted_zone\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("address".equals(name)) {
            if (value instanceof String) {
                setAddress(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"address\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("postal_code".equals(name)) {
            if (value instanceof String) {
                setPostalCode(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"postal_code\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("province".equals(name)) {
            if (value instanceof String) {
                setProvince(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"province\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        // Needs an actual VenuesCallTypology instance. A Map, such as a raw Gson-decoded JSON
        // object, is rejected.
        if ("typology".equals(name)) {
            if (value instanceof VenuesCallTypology) {
                setTypology(((VenuesCallTypology) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"typology\" is of type \"VenuesCallTypology\", but got " + value.getClass().toString()));
            }
        }
        if ("most_booked_venue_treatment".equals(name)) {
            if (value instanceof Object) {
                setMostBookedVenueTreatment(((Object) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"most_booked_venue_treatment\" is of type \"java.lang.Object\", but got " + value.getClass().toString()));
            }
        }
        if ("bookings_count".equals(name)) {
            if (value instanceof Integer) {
                setBookingsCount(((Integer) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"bookings_count\" is of type \"java.lang.Integer\", but got " + value.getClass().toString()));
            }
        }
        if ("area".equals(name)) {
            if (value instanceof String) {
                setArea(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"area\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("zone".equals(name)) {
            if (value instanceof String) {
                setZone(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"zone\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("plan".equals(name)) {
            if (value instanceof String) {
                setPlan(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"plan\" is of type \"java.lang.String\", but got " + value.getClass().toString()));
            }
        }
        if ("listing_position".equals(name)) {
            if (value instanceof Integer) {
                setListingPosition(((Integer) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"listing_position\" is of type \"java.lang.Integer\", but got " + value.getClass().toString()));
            }
        }
        // As with the other list keys, element types are not checked. A list of other objects
        // would make getFromPrice throw ClassCastException when its loop reads an element as
        // VenuesCallTreatmentsPrice.
        if ("treatments_prices".equals(name)) {
            if (value instanceof List) {
                setTreatmentsPrices(((List<VenuesCallTreatmentsPrice> ) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"treatments_prices\" is of type \"java.util.List<java.lang.Object>\", but got " + value.getClass().toString()));
            }
        }
        if ("treatment_categories_prices".equals(name)) {
            if (value instanceof List) {
                setTreatmentCategoriesPrices(((List<Object> ) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"treatment_categories_prices\" is of type \"java.util.List<java.lang.Object>\", but got " + value.getClass().toString()));
            }
        }
        if ("featured_level".equals(name)) {
            if (value instanceof Integer) {
                setFeaturedLevel(((Integer) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"featured_level\" is of type \"java.lang.Integer\", but got " + value.getClass().toString()));
            }
        }
        if ("images".equals(name)) {
            if (value instanceof List) {
                setImages(((List<VenuesCallImage> ) value));
                return true;
            } else {
                throw new IllegalArgumentException(("property \"images\" is of type \"java.util.List<VenuesCallImage>\", but got " + value.getClass().toString()));
            }
        }
        // Reached only for names that no branch above recognizes, including keys that Gson maps
        // but this method omits. set turns this result into an IllegalArgumentException.
        return false;
    }

    /**
     * Backs get. For a known JSON key it returns the current field value, which may itself be
     * null; for anything else it returns the caller-supplied notFoundValue. Taking the marker as
     * an argument lets get pass NOT_FOUND_VALUE and tell the two outcomes apart by identity. It
     * recognizes the same keys as declaredProperty, from id to images.
     */
    protected Object declaredPropertyOrNotFound(String name, Object notFoundValue) {
        if ("id".equals(name)) {
            // Values are returned through the getters, so list properties come back as the live
            // field objects, not as copies.
            return getId();
        }
        if ("name".equals(name)) {
            return getName();
        }
        if ("featured_level_area".equals(name)) {
            return getFeaturedLevelArea();
        }
        if ("featured_level_zone".equals(name)) {
            return getFeaturedLevelZone();
        }
        if ("description".equals(name)) {
            return getDescription();
        }
        if ("description_list".equals(name)) {
            return getDescriptionList();
        }
        if ("company_name".equals(name)) {
            return getCompanyName();
        }
        if ("slug".equals(name)) {
            return getSlug();
        }
        if ("featured".equals(name)) {
            return getFeatured();
        }
        if ("vanity_url".equals(name)) {
            return getVanityUrl();
        }
        if ("email".equals(name)) {
            return getEmail();
        }
        if ("phone".equals(name)) {
            return getPhone();
        }
        if ("formatted_address".equals(name)) {
            return getFormattedAddress();
        }
        if ("address_extra_info".equals(name)) {
            return getAddressExtraInfo();
        }
        if ("latitude".equals(name)) {
            return getLatitude();
        }
        if ("longitude".equals(name)) {
            return getLongitude();
        }
        if ("town".equals(name)) {
            return getTown();
        }
        if ("area_id".equals(name)) {
            return getAreaId();
        }
        if ("zone_id".equals(name)) {
            return getZoneId();
        }
        if ("reviews_count".equals(name)) {
            return getReviewsCount();
        }
        if ("average_rating".equals(name)) {
            return getAverageRating();
        }
        if ("tokens".equals(name)) {
            return getTokens();
        }
        if ("accepted_languages".equals(name)) {
            return getAcceptedLanguages();
        }
        if ("accepted_payment_methods".equals(name)) {
            return getAcceptedPaymentMethods();
        }
        if ("featured_products".equals(name)) {
            return getFeaturedProducts();
        }
        if ("accepts_online_payments".equals(name)) {
            return getAcceptsOnlinePayments();
        }
        if ("book_by_phone".equals(name)) {
            return getBookByPhone();
        }
        if ("custom_sender".equals(name)) {
            return getCustomSender();
        }
        if ("short_name".equals(name)) {
            return getShortName();
        }
        if ("franchise_id".equals(name)) {
            return getFranchiseId();
        }
        if ("meta_title".equals(name)) {
            return getMetaTitle();
        }
        if ("meta_description".equals(name)) {
            return getMetaDescription();
        }
        if ("listing_image_url".equals(name)) {
            return getListingImageUrl();
        }
        if ("cover_image_url".equals(name)) {
            return getCoverImageUrl();
        }
        if ("default_print_as_invoice".equals(name)) {
            return getDefaultPrintAsInvoice();
        }
        if ("vat".equals(name)) {
            return getVat();
        }
        if ("online_payment_only".equals(name)) {
            return getOnlinePaymentOnly();
        }
        if ("can_use_widget".equals(name)) {
            return getCanUseWidget();
        }
        if ("time_slot".equals(name)) {
            return getTimeSlot();
        }
        if ("country".equals(name)) {
            return getCountry();
        }
        if ("brands".equals(name)) {
            return getBrands();
        }
        if ("thumb_image_url".equals(name)) {
            return getThumbImageUrl();
        }
        if ("header_image_url".equals(name)) {
            return getHeaderImageUrl();
        }
        if ("promo_image_url".equals(name)) {
            return getPromoImageUrl();
        }
        if ("open_now".equals(name)) {
            return getOpenNow();
        }
        if ("time_table".equals(name)) {
            return getTimeTable();
        }
        if ("distance".equals(name)) {
            return getDistance();
        }
        if ("url".equals(name)) {
            return getUrl();
        }
        if ("frontend_url".equals(name)) {
            return getFrontendUrl();
        }
        if ("prospect_url".equals(name)) {
            return getProspectUrl();
        }
        if ("full_vanity_url".equals(name)) {
            return getFullVanityUrl();
        }
        if ("badge".equals(name)) {
            return getBadge();
        }
        if ("formatted_zone".equals(name)) {
            return getFormattedZone();
        }
        if ("address".equals(name)) {
            return getAddress();
        }
        if ("postal_code".equals(name)) {
            return getPostalCode();
        }
        if ("province".equals(name)) {
            return getProvince();
        }
        if ("typology".equals(name)) {
            return getTypology();
        }
        if ("most_booked_venue_treatment".equals(name)) {
            return getMostBookedVenueTreatment();
        }
        if ("bookings_count".equals(name)) {
            return getBookingsCount();
        }
        if ("area".equals(name)) {
            return getArea();
        }
        if ("zone".equals(name)) {
            return getZone();
        }
        if ("plan".equals(name)) {
            return getPlan();
        }
        if ("listing_position".equals(name)) {
            return getListingPosition();
        }
        if ("treatments_prices".equals(name)) {
            return getTreatmentsPrices();
        }
        if ("treatment_categories_prices".equals(name)) {
            return getTreatmentCategoriesPrices();
        }
        if ("featured_level".equals(name)) {
            return getFeaturedLevel();
        }
        if ("images".equals(name)) {
            return getImages();
        }
        // A null name also lands here, because each test calls equals on the string literal and
        // that returns false for null.
        return notFoundValue;
    }

    /**
     * Generic accessor by JSON key. The cast to T is unchecked because of erasure, so a wrong
     * target type is caught at the caller's assignment rather than here. For example, String s =
     * venue.get("id") compiles, then throws ClassCastException when the Integer reaches s. An
     * unknown or null name throws IllegalArgumentException.
     */
    public <T> T get(String name) {
        Object value = this.declaredPropertyOrNotFound(name, NOT_FOUND_VALUE);
        // Compares by identity, which only the sentinel instance itself can satisfy. A property
        // that holds null passes this test and is returned as null.
        if (NOT_FOUND_VALUE == value) {
            throw new IllegalArgumentException(("property \"" + name + "\" is not defined"));
        }
        // Known properties that are unset come back as null. A caller that unboxes the result, as
        // in int n = venue.get("reviews_count"), gets a NullPointerException when the field is
        // null.
        return ((T) value);
    }

    /**
     * String-keyed setter. declaredProperty does the type check and the assignment, and its false
     * result, meaning no branch matched the name, becomes an IllegalArgumentException. For
     * example, set("vat", 21.0) stores 21.0, while set("vat", 21) throws because an Integer is not
     * a Double. set("route", "x") throws because route is not a recognized key.
     */
    public void set(String name, Object value) {
        if (!declaredProperty(name, value)) {
            throw new IllegalArgumentException(("property \"" + name + "\" is not defined"));
        }
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and, for each appended field in turn, multiplies the
        // running total by 37 and adds that field's hash, with null adding 0. Field order
        // therefore changes the result. The hashed fields run from id to featuredLevel. Every one
        // of them is also compared in equals, so equal venues always hash alike. Because mutable
        // lists are hashed, a venue stored as a HashMap key or HashSet element must not have those
        // lists changed while it is stored.
        return new HashCodeBuilder().append(id).append(name).append(featuredLevelArea).append(featuredLevelZone).append(description).append(descriptionList).append(companyName).append(slug).append(featured).append(vanityUrl).append(email).append(phone).append(formattedAddress).append(addressExtraInfo).append(latitude).append(longitude).append(town).append(areaId).append(zoneId).append(reviewsCount).append(averageRating).append(tokens).append(acceptedLanguages).append(acceptedPaymentMethods).append(featuredProducts).append(acceptsOnlinePayments).append(bookByPhone).append(customSender).append(shortName).append(franchiseId).append(metaTitle).append(metaDescription).append(listingImageUrl).append(coverImageUrl).append(defaultPrintAsInvoice).append(vat).append(onlinePaymentOnly).append(canUseWidget).append(timeSlot).append(country).append(brands).append(thumbImageUrl).append(headerImageUrl).append(promoImageUrl).append(openNow).append(timeTable).append(distance).append(url).append(frontendUrl).append(prospectUrl).append(fullVanityUrl).append(badge).append(formattedZone).append(address).append(postalCode).append(province).append(typology).append(mostBookedVenueTreatment).append(bookingsCount).append(area).append(zone).append(plan).append(listingPosition).append(treatmentsPrices).append(treatmentCategoriesPrices).append(featuredLevel).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut. It also skips walking every field when an object is compared with
        // itself.
        if (other == this) {
            return true;
        }
        // Uses instanceof rather than a class comparison, so an instance of a subclass can equal a
        // plain VenuesCallVenue when all compared fields match. null also fails this test, and the
        // method returns false.
        if ((other instanceof VenuesCallVenue) == false) {
            return false;
        }
        VenuesCallVenue rhs = ((VenuesCallVenue) other);
        // EqualsBuilder stops comparing after the first pair that differs. Otherwise it calls
        // equals on each pair, with two nulls counting as equal. Doubles therefore follow
        // Double.equals: NaN equals NaN, while 0.0 and -0.0 differ. Lists compare element by
        // element, in order. images is compared here in addition to the hashed fields.
        // treatmentsCombosBestPrices, currencyIsoCode and the four fields after it are not
        // compared.
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(featuredLevelArea, rhs.featuredLevelArea).append(featuredLevelZone, rhs.featuredLevelZone).append(description, rhs.description).append(descriptionList, rhs.descriptionList).append(companyName, rhs.companyName).append(slug, rhs.slug).append(featured, rhs.featured).append(vanityUrl, rhs.vanityUrl).append(email, rhs.email).append(phone, rhs.phone).append(formattedAddress, rhs.formattedAddress).append(addressExtraInfo, rhs.addressExtraInfo).append(latitude, rhs.latitude).append(longitude, rhs.longitude).append(town, rhs.town).append(areaId, rhs.areaId).append(zoneId, rhs.zoneId).append(reviewsCount, rhs.reviewsCount).append(averageRating, rhs.averageRating).append(tokens, rhs.tokens).append(acceptedLanguages, rhs.acceptedLanguages).append(acceptedPaymentMethods, rhs.acceptedPaymentMethods).append(featuredProducts, rhs.featuredProducts).append(acceptsOnlinePayments, rhs.acceptsOnlinePayments).append(bookByPhone, rhs.bookByPhone).append(customSender, rhs.customSender).append(shortName, rhs.shortName).append(franchiseId, rhs.franchiseId).append(metaTitle, rhs.metaTitle).append(metaDescription, rhs.metaDescription).append(listingImageUrl, rhs.listingImageUrl).append(coverImageUrl, rhs.coverImageUrl).append(defaultPrintAsInvoice, rhs.defaultPrintAsInvoice).append(vat, rhs.vat).append(onlinePaymentOnly, rhs.onlinePaymentOnly).append(canUseWidget, rhs.canUseWidget).append(timeSlot, rhs.timeSlot).append(country, rhs.country).append(brands, rhs.brands).append(thumbImageUrl, rhs.thumbImageUrl).append(headerImageUrl, rhs.headerImageUrl).append(promoImageUrl, rhs.promoImageUrl).append(openNow, rhs.openNow).append(timeTable, rhs.timeTable).append(distance, rhs.distance).append(url, rhs.url).append(frontendUrl, rhs.frontendUrl).append(prospectUrl, rhs.prospectUrl).append(fullVanityUrl, rhs.fullVanityUrl).append(badge, rhs.badge).append(formattedZone, rhs.formattedZone).append(address, rhs.address).append(postalCode, rhs.postalCode).append(province, rhs.province).append(typology, rhs.typology).append(mostBookedVenueTreatment, rhs.mostBookedVenueTreatment).append(bookingsCount, rhs.bookingsCount).append(area, rhs.area).append(zone, rhs.zone).append(plan, rhs.plan).append(listingPosition, rhs.listingPosition).append(treatmentsPrices, rhs.treatmentsPrices).append(treatmentCategoriesPrices, rhs.treatmentCategoriesPrices).append(featuredLevel, rhs.featuredLevel).append(images, rhs.images).isEquals();
    }

    public int describeContents() {
        // 0 declares that the flattened form contains no file descriptors.
        return 0;
    }

    /**
     * Flattens the venue into the Parcel, in exactly the order the Parcel constructor reads it
     * back. writeValue tags each value with its type and accepts null. writeList writes a count
     * and then each element with writeValue. Every element, like every Object-typed field, must
     * therefore be a type Parcel can marshal, such as a String, a boxed number, a Map, a List or a
     * Parcelable. flags is not consulted.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed scalars go through writeValue rather than writeInt or writeDouble. This keeps null
        // fields as null instead of throwing when they would be unboxed.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(featuredLevelArea);
        dest.writeValue(featuredLevelZone);
        dest.writeValue(description);
        dest.writeValue(descriptionList);
        dest.writeValue(companyName);
        dest.writeValue(slug);
        dest.writeValue(featured);
        dest.writeValue(vanityUrl);
        dest.writeValue(email);
        dest.writeValue(phone);
        dest.writeValue(formattedAddress);
        dest.writeValue(addressExtraInfo);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(town);
        dest.writeValue(areaId);
        dest.writeValue(zoneId);
        dest.writeValue(reviewsCount);
        dest.writeValue(averageRating);
        // writeList keeps list order. A null list is written as a negative count, and the reader
        // then leaves its fresh empty list in place, so a null list comes back empty rather than
        // null.
        dest.writeList(tokens);
        dest.writeList(acceptedLanguages);
        dest.writeList(acceptedPaymentMethods);
        dest.writeValue(featuredProducts);
        dest.writeValue(acceptsOnlinePayments);
        dest.writeValue(bookByPhone);
        dest.writeValue(customSender);
        dest.writeValue(shortName);
        dest.writeValue(franchiseId);
        dest.writeValue(metaTitle);
        dest.writeValue(metaDescription);
        dest.writeValue(listingImageUrl);
        dest.writeValue(coverImageUrl);
        dest.writeValue(defaultPrintAsInvoice);
        dest.writeValue(vat);
        dest.writeValue(onlinePaymentOnly);
        dest.writeValue(canUseWidget);
        dest.writeValue(timeSlot);
        dest.writeValue(country);
        dest.writeList(brands);
        dest.writeValue(thumbImageUrl);
        dest.writeValue(headerImageUrl);
        dest.writeValue(promoImageUrl);
        dest.writeValue(openNow);
        dest.writeList(timeTable);
        dest.writeValue(distance);
        dest.writeValue(url);
        dest.writeValue(frontendUrl);
        dest.writeValue(prospectUrl);
        dest.writeValue(fullVanityUrl);
        dest.writeValue(badge);
        dest.writeValue(formattedZone);
        dest.writeValue(address);
        dest.writeValue(postalCode);
        dest.writeValue(province);
        // Written as one tagged value, so a VenuesCallTypology must be Parcelable or otherwise
        // supported by writeValue. The reader casts it back using that class's loader.
        dest.writeValue(typology);
        dest.writeValue(mostBookedVenueTreatment);
        dest.writeValue(bookingsCount);
        dest.writeValue(area);
        dest.writeValue(zone);
        dest.writeValue(plan);
        dest.writeValue(listingPosition);
        dest.writeList(treatmentsPrices);
        dest.writeList(treatmentCategoriesPrices);
        dest.writeValue(featuredLevel);
        dest.writeList(images);
        // The combo list is written to the Parcel even though equals and hashCode ignore it, so a
        // venue rebuilt from a Parcel keeps it.
        dest.writeList(treatmentsCombosBestPrices);
        dest.writeValue(currencyIsoCode);

        // Any new field has to be appended here and at the same position in the Parcel
        // constructor.
        dest.writeValue(streetNumber);
        dest.writeValue(route);
        dest.writeValue(formattedArea);
        dest.writeValue(facebookAccountUid);
    }

    /**
     * Builds the address line for search listings. When zoneId is null, the line is the street
     * address followed by a space and the town, each part omitted when null. For example, address
     * "12 Elm Street" and town "Oakville" give "12 Elm Street Oakville", and both null give an
     * empty string. When zoneId is set, the street data is ignored and the line is the localized
     * zona_venue_search string, a space, and formattedZone.
     */
    public String getAddressForVenueSearch(Context context) {
        String full_address = "";
        // Only whether zoneId is present matters here; its value and type are never read.
        if (zoneId == null) {
            full_address = (address == null ? "" : address) + (town == null ? "" : (" " + town));
        } else {
            // context is dereferenced only on this branch. The zone text comes from formattedZone,
            // not from zoneId.
            full_address = context.getString(R.string.zona_venue_search) + " " + formattedZone;
        }
        return full_address;
    }


    /**
     * Gives the same street-and-town line as getAddressForVenueSearch when zoneId is null. When a
     * zone is set, it returns only the zona_venue_search_2 resource string, with no zone name
     * appended.
     */
    public String getAddressForVenueNoShadow(Context context) {
        String full_address = "";
        if (zoneId == null) {
            full_address = (address == null ? "" : address) + (town == null ? "" : (" " + town));
        } else {
            // Unlike the search variant, this branch reads no field at all. Every venue with a
            // zone gets the same text.
            full_address = context.getString(R.string.zona_venue_search_2);
        }
        return full_address;
    }

    /**
     * Picks the singular or the plural format resource and passes the count as its format
     * argument. The null check comes first because getReviewsCount() == 1 unboxes the Integer,
     * which would throw NullPointerException for null. A null count therefore goes to the plural
     * branch.
     */
    public String getReviewCountString(Context context) {
        String string;
        if (getReviewsCount() != null && getReviewsCount() == 1) {
            string = context.getString(R.string.reviews_single_text, getReviewsCount());
        } else {
            // Covers 0, every count above 1, negative values and null. Whichever value the field
            // holds is passed to the plural format.
            string = context.getString(R.string.reviews_text, getReviewsCount());
        }
        return string;
    }

    public int getRatingValue() {
        // Math.round rounds half up to a long, which is then narrowed to int. 4.5 gives 5, 4.49
        // gives 4, -2.5 gives -2, and a null average gives 0.
        return getAverageRating() == null ? 0 : (int) Math.round(getAverageRating());
    }

    /**
     * The lowest of the non-zero prices of the non-null treatment price entries, for example 10.0
     * and 15.5 give 10.0. Returns null when the list is null or empty, or when no price is above 0.
     */
    public Double getFromPrice() {
        // The size test only short-cuts the empty case. An empty list would also finish the loop
        // with price still at 0 and return null.
        if (getTreatmentsPrices() != null && getTreatmentsPrices().size() > 0) {
            // 0 doubles as the marker for "no candidate yet", which is why a zero price can never
            // be chosen as the minimum.
            Double price = 0d;
            for (VenuesCallTreatmentsPrice ttr : getTreatmentsPrices()) {
                // The first positive price is taken while the marker is still 0; after that, only
                // strictly lower prices replace it. For prices 15.5, 0 and 10.0, the loop takes
                // 15.5, skips the 0, then takes 10.0. Null entries are skipped before getPrice is
                // called on them.
                if (ttr != null && ttr.getPrice() > 0 && (price == 0 || ttr.getPrice() < price)) {
                    price = ttr.getPrice();
                }
            }
            // No price above 0, including a list made only of null entries, is reported as null,
            // so callers receive either a non-zero price or null.
            if (price == 0) {
                return null;
            }
            return price;
        }
        return null;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        // Stores the value without trimming or validation. Neither address helper uses it, so
        // setting it does not change their output.
        this.streetNumber = streetNumber;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getFormattedArea() {
        return formattedArea;
    }

    public void setFormattedArea(String formattedArea) {
        // Unlike formattedZone, this value feeds no display helper in this class.
        this.formattedArea = formattedArea;
    }

    public String getFacebookAccountUid() {
        return facebookAccountUid;
    }

    public void setFacebookAccountUid(String facebookAccountUid) {
        // Stored as a plain string; no method in this class reads or interprets it.
        this.facebookAccountUid = facebookAccountUid;
    }

}
