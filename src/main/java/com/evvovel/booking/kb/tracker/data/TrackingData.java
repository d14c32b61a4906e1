/*
 * Holds a snapshot of one tracked event, tagged with a TrackingType: a venue (name, rating,
 * address, zone, coordinates, featured levels), the chosen treatments and staff, the requested
 * date and time window, and a place. The constructor sets every field and also stamps the creation
 * time. Afterwards, only the place and the timestamp can be replaced, through their setters. Two
 * accessors derive their values instead of returning a field: a display address and a list of
 * treatment ids.
 */
package com.evvovel.booking.kb.tracker.data;

import android.content.Context;

import com.evvovel.booking.R;
import com.evvovel.booking.net.RESTClient.model.AlgoliaPlace;
import com.evvovel.booking.net.RESTClient.model.result.AvailableAreasCallResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrackingData {
    private TrackingType type;
    private Integer venueId;
    private String venueName;
    private Integer rating;
    private Integer reviewsCount;
    private String address, town, formattedZone;
    private Integer zoneId;
    private String image;
    /**
     * Stored by reference as passed in, and getTreatments returns that same list, so a caller's
     * later changes show through here and in each later getTreatmentsId call.
     */
    private List<TrackingTreatmentStaffData> treatments;
    private AvailableAreasCallResult area;
    private Date when;
    private String areaString;
    /**
     * Boxed Doubles may be null, and unboxing a null one into a double throws
     * NullPointerException.
     */
    private Double latitude, longitude;
    private Integer featuredLevelArea, featuredLevelZone;
    private Boolean featured;
    private Integer featuredLevel;

    private AlgoliaPlace algoliaPlace;

    private String fromTime, toTime;

    /**
     * Holds seconds since the Unix epoch, not milliseconds; as a primitive it always has a value,
     * first set at construction.
     */
    private long timestamp;

    public TrackingData(TrackingType type,
                        Integer venueId,
                        String venueName,
                        Integer rating,
                        Integer reviewsCount,
                        String address,
                        String town,
                        String formattedZone,
                        Integer zoneId,
                        String image,
                        List<TrackingTreatmentStaffData> treatments,
                        AvailableAreasCallResult area,
                        Date when,
                        String areaString,
                        Double latitude,
                        Double longitude,
                        Integer featuredLevelArea,
                        Integer featuredLevelZone,
                        Boolean featured,
                        Integer featuredLevel,
                        AlgoliaPlace algoliaPlace,
                        String fromTime,
                        String toTime) {

        this.type = type;
        this.venueId = venueId;
        this.venueName = venueName;
        this.rating = rating;
        this.reviewsCount = reviewsCount;
        this.address = address;
        this.town = town;
        this.formattedZone = formattedZone;
        this.zoneId = zoneId;
        this.image = image;
        this.treatments = treatments;
        this.area = area;
        this.when = when;
        this.areaString = areaString;
        this.latitude = latitude;
        this.longitude = longitude;
        this.featuredLevelArea = featuredLevelArea;
        this.featuredLevelZone = featuredLevelZone;
        this.featured = featured;
        this.featuredLevel = featuredLevel;
        this.algoliaPlace = algoliaPlace;
        this.fromTime = fromTime;
        this.toTime = toTime;

        // Integer division drops the milliseconds: 123456789 ms becomes 123456 s, so two instances
        // built within the same second get equal timestamps.
        this.timestamp = System.currentTimeMillis() / 1000;
    }


    public TrackingType getType() {
        return type;
    }

    public Integer getVenueId() {
        return venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public Integer getRating() {
        return rating;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public String getAddress() {
        return address;
    }

    public String getTown() {
        return town;
    }

    public String getFormattedZone() {
        return formattedZone;
    }

    public String getImage() {
        return image;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public AvailableAreasCallResult getArea() {
        return area;
    }

    public Date getWhen() {
        return when;
    }

    /**
     * Chooses between two texts by zoneId. With no zone, it joins address and town with a space
     * and treats null parts as missing: ("Main St", "Town") gives "Main St Town", (null, "Town")
     * gives " Town" with a leading space, and (null, null) gives "". With any zone id, it ignores
     * address and town and returns the localized resource string, so context is dereferenced only
     * on that branch.
     */
    public String getAddressForVenueNoShadow(Context context) {
        if (zoneId == null) {
            return ((address == null ? "" : address) + (town != null ? " " + town : ""));
        }
        else {
            return context.getString(R.string.zona_venue_search_2);
        }
    }

    public String getAreaString() {
        return areaString;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getFeaturedLevelArea() {
        return featuredLevelArea;
    }

    public Integer getFeaturedLevelZone() {
        return featuredLevelZone;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public Integer getFeaturedLevel() {
        return featuredLevel;
    }

    public List<TrackingTreatmentStaffData> getTreatments() {
        return treatments;
    }

    /**
     * Maps the stored treatments to their ids in list order and builds a new ArrayList on each
     * call. It returns null when no list was given and an empty list for an empty one; entries can
     * be null because the ids are boxed.
     */
    public List<Integer> getTreatmentsId() {
        if (treatments != null) {
            List<Integer> treatmentsId = new ArrayList<>();

            for (TrackingTreatmentStaffData treatmentStaffData : treatments) {
                treatmentsId.add(treatmentStaffData.getTreatmentId());
            }
            return treatmentsId;
        }
        return null;
    }

    public AlgoliaPlace getAlgoliaPlace() {
        return algoliaPlace;
    }

    public void setAlgoliaPlace(AlgoliaPlace algoliaPlace) {
        this.algoliaPlace = algoliaPlace;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
