/*
 * Carries the inputs of a booking screen, namely a venue, the chosen treatments, a target time, an
 * optional fixed location, two flags and three promotion lists, and flattens them into an Android
 * Parcel so they can pass between components. The public constructor stores each reference as
 * given, and the getters return those same objects. writeToParcel and the Parcel constructor are a
 * matched pair that must handle the fields in exactly the same order. Nullable lists and the date
 * carry markers so that null survives the round trip.
 */
package com.evvovel.booking.androidx.fragment.booking.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Booking2020Args implements Parcelable {

    private final SingleVenueResult venue;
    private final LatLng fixedLatLng;
    private final List<VenueTreatment> venueTreatmentList;
    /**
     * Optional target time, parceled as epoch milliseconds with -1 standing for absent.
     */
    private final Date when;
    private final boolean fromFavorite;
    private final boolean isEdit;
    /**
     * Each promotion list is independent and may be null; they are parceled in the order bundle,
     * VIP, subscription.
     */
    private final List<GetMarketingPromotionsResult> bundleDiscount;
    private final List<GetMarketingPromotionsResult> vipCard;
    private final List<GetMarketingPromotionsResult> subscriptionBundle;

    public Booking2020Args(SingleVenueResult venue,
                           List<VenueTreatment> venueTreatmentList,
                           Date when,
                           boolean fromFavorite,
                           LatLng fixedLatLng,
                           boolean isEdit,
                           List<GetMarketingPromotionsResult> bundleDiscount,
                           List<GetMarketingPromotionsResult> vipCard,
                           List<GetMarketingPromotionsResult> subscriptionBundle){

        this.venue = venue;
        this.venueTreatmentList = venueTreatmentList;
        this.when = when;
        this.fromFavorite = fromFavorite;
        this.fixedLatLng = fixedLatLng;
        this.isEdit = isEdit;
        this.bundleDiscount = bundleDiscount;
        this.vipCard = vipCard;
        this.subscriptionBundle = subscriptionBundle;
    }

    public SingleVenueResult getVenue() {
        return venue;
    }

    public LatLng getFixedLatLng() {
        return fixedLatLng;
    }

    public List<VenueTreatment> getVenueTreatmentList() {
        return venueTreatmentList;
    }

    public Date getWhen() {
        return when;
    }

    public boolean isFromFavorite() {
        return fromFavorite;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public List<GetMarketingPromotionsResult> getBundleDiscount() {
        return bundleDiscount;
    }

    public List<GetMarketingPromotionsResult> getVipCard() {
        return vipCard;
    }

    public List<GetMarketingPromotionsResult> getSubscriptionBundle() {
        return subscriptionBundle;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; moving a read or write on
     * only one side shifts every later value and garbles or breaks the result.
     */
    protected Booking2020Args(Parcel in) {
        venue = (SingleVenueResult) in.readValue(SingleVenueResult.class.getClassLoader());
        fixedLatLng = (LatLng) in.readValue(LatLng.class.getClassLoader());
        // A 0x01 byte means a list follows, and any other byte yields null; an empty list is still
        // flagged 0x01, so it comes back as an empty ArrayList, not null.
        if (in.readByte() == 0x01) {
            venueTreatmentList = new ArrayList<VenueTreatment>();
            in.readList(venueTreatmentList, VenueTreatment.class.getClassLoader());
        } else {
            venueTreatmentList = null;
        }
        long tmpWhen = in.readLong();
        // -1 maps back to null; any other value becomes a Date at that many milliseconds.
        when = tmpWhen != -1 ? new Date(tmpWhen) : null;
        fromFavorite = in.readByte() != 0x00;
        // Each boolean takes one byte, and any nonzero byte reads as true.
        isEdit = in.readByte() != 0x00 ? true : false ;
        if (in.readByte() == 0x01) {
            bundleDiscount = new ArrayList<GetMarketingPromotionsResult>();
            in.readList(bundleDiscount, GetMarketingPromotionsResult.class.getClassLoader());
        } else {
            bundleDiscount = null;
        }
        if (in.readByte() == 0x01) {
            vipCard = new ArrayList<GetMarketingPromotionsResult>();
            in.readList(vipCard, GetMarketingPromotionsResult.class.getClassLoader());
        } else {
            vipCard = null;
        }
        if (in.readByte() == 0x01) {
            subscriptionBundle = new ArrayList<GetMarketingPromotionsResult>();
            in.readList(subscriptionBundle, GetMarketingPromotionsResult.class.getClassLoader());
        } else {
            subscriptionBundle = null;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag, so a null venue or location round-trips without a
        // separate marker byte.
        dest.writeValue(venue);
        dest.writeValue(fixedLatLng);
        if (venueTreatmentList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(venueTreatmentList);
        }
        // Writing -1 for a null date keeps this long slot present, so every later field stays
        // aligned.
        dest.writeLong(when != null ? when.getTime() : -1L);
        dest.writeByte((byte) (fromFavorite ? 0x01 : 0x00));
        dest.writeByte((byte) (isEdit ? 0x01 : 0x00));
        if (bundleDiscount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(bundleDiscount);
        }
        if (vipCard == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(vipCard);
        }
        if (subscriptionBundle == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(subscriptionBundle);
        }
    }

    /**
     * Android looks up this static field by name to unparcel instances and arrays.
     */
    public static final Creator<Booking2020Args> CREATOR = new Creator<Booking2020Args>() {
        @Override
        public Booking2020Args createFromParcel(Parcel in) {
            return new Booking2020Args(in);
        }

        @Override
        public Booking2020Args[] newArray(int size) {
            return new Booking2020Args[size];
        }
    };
}
