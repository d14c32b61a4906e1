/*
 * Describes the venue search filter: an optional zone, franchise, brand, typology, online-only
 * flag and app-link marker, plus a sort order that defaults to relevance_desc. Each field's unset
 * state is null, and the setters fold the placeholder objects and a false online flag into null,
 * which is what lets isDefault detect an untouched filter by null checks. The text getters turn
 * the current choices into display strings, falling back to the same resource the placeholders
 * use.
 */
package com.evvovel.booking.data;

import android.content.Context;

import com.evvovel.booking.R;
import com.evvovel.common.model.venues.VenuesCallBrand;
import com.evvovel.common.model.venues.VenuesCallFranchise;
import com.evvovel.common.model.venues.VenuesCallZone;

public class FilterData {

    public enum Order {

        relevance_desc,
        price_asc,
        price_desc,

        distance_asc,
        distance_desc,

        wilson_score_desc;

        /**
         * Maps each order to a string resource id; relevance_desc uses the average-rating label,
         * and the default branch returning 0 is reached by no current constant.
         */
        public int getOrderText() {
            switch (this) {
                case relevance_desc:
                    return R.string.average_rating_desc;
                case distance_asc:
                    return R.string.distance_asc;
                case distance_desc:
                    return R.string.distance_desc;
                case price_asc:
                    return R.string.price_asc;
                case price_desc:
                    return R.string.price_desc;
                case wilson_score_desc:
                    return R.string.wilson_score_desc;
                default:
                    return 0;
            }
        }
    }



    /**
     * Placeholder zone whose formatted name is the R.string.tutte_le_zone text, the same text
     * getZoneText shows when no zone is set; setZone stores it as null.
     */
    public static class VenuesCallZoneVoid extends VenuesCallZone {
        public VenuesCallZoneVoid (Context context){
            VenuesCallZoneVoid.this.setFormattedName(context.getString(R.string.tutte_le_zone));
        }
    }

    /**
     * Franchise placeholder named with R.string.tutti; setFranchise turns it into null.
     */
    public static class VenuesCallFranchiseVoid extends VenuesCallFranchise {
        public VenuesCallFranchiseVoid (Context context){
            VenuesCallFranchiseVoid.this.setName(context.getString(R.string.tutti));
        }
    }

    /**
     * Brand counterpart of the franchise placeholder, likewise stored as null by setBrand.
     */
    public static class VenuesCallBrandVoid extends VenuesCallBrand {
        public VenuesCallBrandVoid (Context context){
            VenuesCallBrandVoid.this.setName(context.getString(R.string.tutti));
        }
    }

    private VenuesCallZone zone;
    private VenuesCallFranchise franchise;
    private VenuesCallBrand brand;
    private Order order = Order.relevance_desc;
    private Boolean onlyOnline;
    private String typology;
    private boolean fromAppLink = false;

    public String getTypology() {
        return typology;
    }

    public void setTypology(String typology) {
        this.typology = typology;
    }

    public boolean isFromAppLink() {
        return fromAppLink;
    }

    public void setFromAppLink(boolean fromAppLink) {
        this.fromAppLink = fromAppLink;
    }

    /**
     * A null zone shows the placeholder text, so a cleared zone and a selected placeholder look
     * the same.
     */
    public String getZoneText(Context context){
        if (zone != null){
            return zone.getFormattedName();
        } else {
            return context.getString(R.string.tutte_le_zone);
        }
    }

    public String getFranchiseText(Context context){
        if (franchise != null){
            return franchise.getName();
        } else {
            return context.getString(R.string.tutti);
        }
    }

    public String getBrandText(Context context){
        if (brand != null){
            return brand.getName();
        } else {
            return context.getString(R.string.tutti);
        }
    }

    /**
     * Same mapping as Order.getOrderText, applied to the current order.
     */
    public int getOrderText() {
        switch (order){
            case relevance_desc:
                return R.string.average_rating_desc;
            case distance_asc:
                return R.string.distance_asc;
            case distance_desc:
                return R.string.distance_desc;
            case price_asc:
                return R.string.price_asc;
            case price_desc:
                return R.string.price_desc;
            case wilson_score_desc:
                return R.string.wilson_score_desc;
            default:
                return 0;
        }
    }

    /**
     * True only when every field still holds its initial value; a false online flag counts as
     * default because setOnlyOnline stores it as null.
     */
    public boolean isDefault(){
        return(order == Order.relevance_desc &&
                brand == null &&
                zone == null &&
                franchise == null &&
                onlyOnline == null &&
                typology == null &&
                fromAppLink == false);
    }


    public VenuesCallZone getZone() {
        return zone;
    }

    /**
     * An instanceof test, not equality, detects the placeholder, so any VenuesCallZoneVoid clears
     * the zone.
     */
    public void setZone(VenuesCallZone zone) {
        if (zone instanceof VenuesCallZoneVoid){
            this.zone = null;
        } else {
            this.zone = zone;
        }
    }

    public VenuesCallFranchise getFranchise() {
        return franchise;
    }

    public void setFranchise(VenuesCallFranchise franchise) {
        if (franchise instanceof VenuesCallFranchiseVoid){
            this.franchise = null;
        } else {
            this.franchise = franchise;
        }
    }

    public VenuesCallBrand getBrand() {
        return brand;
    }

    public void setBrand(VenuesCallBrand brand) {
        if (brand instanceof VenuesCallBrandVoid){
            this.brand = null;
        } else {
            this.brand = brand;
        }
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public Boolean getOnlyOnline() {
        return onlyOnline;
    }

    /**
     * Only true is kept; false becomes null, so getOnlyOnline returns true or null.
     */
    public void setOnlyOnline(Boolean onlyOnline) {
        if (onlyOnline == false){
            this.onlyOnline = null;
        } else {
            this.onlyOnline = true;
        }
    }

    /**
     * False whenever either side is null, so an unset franchise never equals a null argument.
     */
    public boolean isFranchiseEqualTo(VenuesCallFranchise val){
        return (getFranchise() != null) && (val != null) && getFranchise().equals(val);
    }

    public boolean isZoneEqualTo(VenuesCallZone val){
        return (getZone() != null) && (val != null) && getZone().equals(val);
    }

    public boolean isBrandEqualTo(VenuesCallBrand val){
        return (getBrand() != null) && (val != null) && getBrand().equals(val);
    }
}
