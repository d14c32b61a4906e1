/*
 * Carries two flags, an optional list of integer ids and an integer-to-integer map, and lets
 * Android pass them between components inside a Parcel. writeToParcel and the Parcel constructor
 * must use the same field order: one byte per flag, then a presence byte that is followed by the
 * list only when the list is non-null, then the map as a typed value. The platform rebuilds
 * instances through CREATOR, which hands the Parcel to the protected constructor.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarketingPromotionsParameter implements Parcelable {

    private final boolean subscription_bundles;
    private final boolean vip_cards;
    private final List<Integer> excluded_ids;
    private final HashMap<Integer, Integer> requested_marketing_promotions;

    public MarketingPromotionsParameter(boolean subscription_bundles, boolean vip_cards, List<Integer> excluded_ids, HashMap<Integer, Integer> requested_marketing_promotions) {
        this.subscription_bundles = subscription_bundles;
        this.vip_cards = vip_cards;
        this.excluded_ids = excluded_ids;
        this.requested_marketing_promotions = requested_marketing_promotions;
    }

    public boolean isSubscription_bundles() {
        return subscription_bundles;
    }

    public boolean isVip_cards() {
        return vip_cards;
    }

    public List<Integer> getExcluded_ids() {
        return excluded_ids;
    }

    public HashMap<Integer, Integer> getRequested_marketing_promotions() {
        return requested_marketing_promotions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.subscription_bundles ? (byte) 1 : (byte) 0);
        dest.writeByte(this.vip_cards ? (byte) 1 : (byte) 0);
        // A null list writes only the 0 marker and no list data, so the reader knows to skip
        // readList and keep the field null.
        if (excluded_ids == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.excluded_ids);
        }
        dest.writeValue(this.requested_marketing_promotions);
    }

    /**
     * The reads must follow the exact order of writeToParcel; moving one field on either side
     * shifts every later read.
     */
    protected MarketingPromotionsParameter(Parcel in) {
        this.subscription_bundles = in.readByte() != 0;
        this.vip_cards = in.readByte() != 0;
        // A marker of 1 means list data follows; readList fills a new ArrayList, so the restored
        // list is an ArrayList whatever list type was written.
        if (in.readByte() == 1) {
            this.excluded_ids = new ArrayList<Integer>();
            in.readList(excluded_ids, Integer.class.getClassLoader());
        } else {
            excluded_ids = null;
        }
        // The cast is unchecked and depends on writeToParcel having written this field's HashMap
        // or null.
        this.requested_marketing_promotions = (HashMap<Integer, Integer>) in.readValue(HashMap.class.getClassLoader());
    }

    public static final Parcelable.Creator<MarketingPromotionsParameter> CREATOR = new Parcelable.Creator<MarketingPromotionsParameter>() {
        @Override
        public MarketingPromotionsParameter createFromParcel(Parcel source) {
            return new MarketingPromotionsParameter(source);
        }

        @Override
        public MarketingPromotionsParameter[] newArray(int size) {
            // The array has the requested size with every slot null.
            return new MarketingPromotionsParameter[size];
        }
    };
}
