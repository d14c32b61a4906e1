/*
 * Value object of one string and three ints that can be written to and rebuilt from an Android
 * Parcel; the public constructor and getters only store and return the values.
 */
package com.evvovel.booking.fragment.data;

import android.os.Parcel;
import android.os.Parcelable;

public class OnboardingValue implements Parcelable {
    private String number;
    private int title;
    private int detail;
    private int image;

    public OnboardingValue(String number, int title, int detail, int image) {
        this.number = number;
        this.title = title;
        this.detail = detail;
        this.image = image;
    }

    public String getNumber() {
        return number;
    }

    public int getTitle() {
        return title;
    }

    public int getDetail() {
        return detail;
    }

    public int getImage() {
        return image;
    }

    // Parceling part
    public static final Creator<OnboardingValue> CREATOR = new Creator<OnboardingValue>() {
        @Override
        public OnboardingValue createFromParcel(Parcel in) {
            return new OnboardingValue(in);
        }

        @Override
        public OnboardingValue[] newArray(int size) {
            return new OnboardingValue[size];
        }
    };

    /**
     * Reads number, title, detail and image in exactly the order writeToParcel writes them. The
     * last three are all ints, so a swapped order would not fail but would silently exchange their
     * values.
     */
    protected OnboardingValue(Parcel in) {
        number = in.readString();
        title = in.readInt();
        detail = in.readInt();
        image = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeInt(title);
        dest.writeInt(detail);
        dest.writeInt(image);
    }
}
