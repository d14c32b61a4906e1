/*
 * Collects venue search filters. One constructor takes a text search with page size, one takes
 * only coordinates, and one takes a long filter list. In every case bookable and with_best_prices
 * get their values from field initializers. Fields a constructor does not take stay null, and
 * typology is the only field with a setter.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

import java.util.List;

public class VenuesCallParameter {
    private String search;
    private Integer per_page;
    private Double latitude;
    private Double longitude;
    private String area;
    private List<Integer> treatments_ids;
    private Integer page;
    private String order_by;
    private String featured_level;
    private String with_favorites;
    private String open_on_date;
    private String with_images;
    private Boolean accepts_online_payments;
    private String brand_name;
    private String zone;
    private Integer franchise_id;
    /**
     * Field initializers run before every constructor body, and no constructor or setter assigns
     * these two, so bookable is always true and with_best_prices is always 3.
     */
    private Boolean bookable = true;
    private Integer with_best_prices = 3;
    private Float geo_location_radius;
    private String typology;

    /**
     * Sets only search and per_page; the coordinates and all filters stay null.
     */
    public VenuesCallParameter(String search, Integer per_page) {
        this.search = search;
        this.per_page = per_page;
    }

    /**
     * Sets only the coordinates; per_page and search stay null.
     */
    public VenuesCallParameter(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Takes seventeen arguments in an order that differs from the field order, with latitude and
     * longitude after with_favorites and per_page after with_images. Several neighbouring
     * arguments are Strings, so the compiler will not catch two swapped positions. search is not
     * among the arguments and stays null.
     */
    public VenuesCallParameter(String area, List<Integer> treatments_ids, Integer page, String order_by, String featured_level, String with_favorites, Double latitude, Double longitude, String open_on_date, String with_images, Integer per_page, Boolean accepts_online_payments, String brand_name, String zone, Integer franchise_id, Float geo_location_radius, String typology) {
        this.area = area;
        this.treatments_ids = treatments_ids;
        this.page = page;
        this.order_by = order_by;
        this.featured_level = featured_level;
        this.with_favorites = with_favorites;
        this.latitude = latitude;
        this.longitude = longitude;
        this.open_on_date = open_on_date;
        this.with_images = with_images;
        this.per_page = per_page;
        this.accepts_online_payments = accepts_online_payments;
        this.brand_name = brand_name;
        this.zone = zone;
        this.franchise_id = franchise_id;
        this.geo_location_radius = geo_location_radius;
        this.typology = typology;
    }

    public String getSearch() {
        return search;
    }

    public Integer getPer_page() {
        return per_page;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getArea() {
        return area;
    }

    public List<Integer> getTreatments_ids() {
        return treatments_ids;
    }

    public Integer getPage() {
        return page;
    }

    public String getOrder_by() {
        return order_by;
    }

    public String getFeatured_level() {
        return featured_level;
    }

    public String getWith_favorites() {
        return with_favorites;
    }

    public String getOpen_on_date() {
        return open_on_date;
    }

    public String getWith_images() {
        return with_images;
    }

    public Boolean getAccepts_online_payments() {
        return accepts_online_payments;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getZone() {
        return zone;
    }

    public Integer getFranchise_id() {
        return franchise_id;
    }

    public Boolean getBookable() {
        return bookable;
    }

    public Integer getWith_best_prices() {
        return with_best_prices;
    }

    public Float getGeo_location_radius() {
        return geo_location_radius;
    }

    public String getTypology() {
        return typology;
    }

    /**
     * The only way to change a field after construction, for example to add a typology to an
     * object built by one of the two short constructors.
     */
    public void setTypology(String typology) {
        this.typology = typology;
    }
}
