/*
 * Parcelable holder for a promotions result, a treatment list and a list of per-treatment
 * selection values. writeToParcel writes the promotion, then for each list a presence byte
 * followed by the list. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order, and the presence byte keeps a null list distinct from an empty one.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import java.util.ArrayList;
import java.util.List;

public class BookingBundleSelectionValue implements Parcelable {
    private final GetMarketingPromotionsResult promo;
    private final List<VenueTreatment> venueTreatment;
    private final List<BookingTreatmentSelectionValue> bookingTreatmentSelectionValueList;

    /**
     * Takes the selection list before the treatment list, which is the reverse of the order in
     * which the two lists go into a Parcel. Both lists are stored by reference.
     */
    public BookingBundleSelectionValue(GetMarketingPromotionsResult promo, List<BookingTreatmentSelectionValue> bookingTreatmentSelectionValueList, List<VenueTreatment> venueTreatment) {
        this.promo = promo;
        this.bookingTreatmentSelectionValueList = bookingTreatmentSelectionValueList;
        this.venueTreatment = venueTreatment;
    }

    public GetMarketingPromotionsResult getPromo() {
        return promo;
    }

    public List<BookingTreatmentSelectionValue> getBookingTreatmentSelectionValueList() {
        return bookingTreatmentSelectionValueList;
    }

    public List<VenueTreatment> getVenueTreatment(){
        return venueTreatment;
    }

    public static final Parcelable.Creator<BookingBundleSelectionValue> CREATOR = new Parcelable.Creator<BookingBundleSelectionValue>() {
        @Override
        public BookingBundleSelectionValue createFromParcel(Parcel in) {
            return new BookingBundleSelectionValue(in);
        }

        @Override
        public BookingBundleSelectionValue[] newArray(int size) {
            return new BookingBundleSelectionValue[size];
        }
    };

    protected BookingBundleSelectionValue(Parcel in) {
        // readValue requires the promotion type to be one that Parcel.writeValue supports, such as
        // Parcelable or Serializable. The class loader lets that type be resolved while reading.
        promo = (GetMarketingPromotionsResult) in.readValue(GetMarketingPromotionsResult.class.getClassLoader());
        // A 0x01 byte means a list follows, and any other value leaves the field null. These reads
        // must mirror the write order exactly, or every later field is read from the wrong
        // position.
        if (in.readByte() == 0x01) {
            venueTreatment = new ArrayList<VenueTreatment>();
            in.readList(venueTreatment, VenueTreatment.class.getClassLoader());
        } else {
            venueTreatment = null;
        }
        if (in.readByte() == 0x01) {
            bookingTreatmentSelectionValueList = new ArrayList<BookingTreatmentSelectionValue>();
            in.readList(bookingTreatmentSelectionValueList, BookingTreatmentSelectionValue.class.getClassLoader());
        } else {
            bookingTreatmentSelectionValueList = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(promo);
        // Null and empty differ in the Parcel: null writes only 0x00, while an empty list writes
        // 0x01 followed by a zero-length list.
        if (venueTreatment == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(venueTreatment);
        }
        if (bookingTreatmentSelectionValueList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(bookingTreatmentSelectionValueList);
        }
    }
}
