/*
 * Immutable holder for card details (number, CVV, expiry, holder name and a save flag) that
 * Android components can pass to each other as a Parcelable.
 */
package com.evvovel.booking.component.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CardData implements Parcelable {

    private final String number;

    private final String cvv;

    private final String expire;

    private final String holder;

    /**
     * Written to the parcel as a single byte, 1 for true and 0 for false, and read back as true
     * for any nonzero byte.
     */
    private final boolean save;

    public CardData(String number, String cvv, String expire, String holder, boolean save) {
        this.number = number;
        this.cvv = cvv;
        this.expire = expire;
        this.holder = holder;
        this.save = save;
    }

    public String getNumber() {
        return number;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpire() {
        return expire;
    }

    public String getHolder() {
        return holder;
    }

    public boolean getSave() {
        return save;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would swap values such as number and cvv.
     */
    protected CardData(Parcel in) {
        number = in.readString();
        cvv = in.readString();
        expire = in.readString();
        holder = in.readString();
        save = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(cvv);
        dest.writeString(expire);
        dest.writeString(holder);
        dest.writeByte((byte) (save ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator required by the Parcelable contract, so Android can rebuild single instances and
     * arrays from a parcel.
     */
    public static final Creator<CardData> CREATOR = new Creator<CardData>() {
        @Override
        public CardData createFromParcel(Parcel in) {
            return new CardData(in);
        }

        @Override
        public CardData[] newArray(int size) {
            return new CardData[size];
        }
    };
}
