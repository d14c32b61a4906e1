/*
 * Walks a list of OnboardingValue items with an index. getNext returns a new instance one step
 * further over the same list and leaves the old one unchanged, and getCurrentValue reads the item
 * at the index. The list and the index are parceled together.
 */
package com.evvovel.booking.fragment.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OnboardingValues implements Parcelable {
    private List<OnboardingValue> onboardingValues;
    private int current;

    public OnboardingValues(List<OnboardingValue> onboardingValues) {
        this(onboardingValues, 0);
    }

    private OnboardingValues(List<OnboardingValue> onboardingValues, int current) {
        this.onboardingValues = onboardingValues;
        this.current = current;
    }

    /**
     * True only when an item exists after the current one; for a list of 3 at current 2, 3 > 3 is
     * false.
     */
    public boolean hasNext() {
        return onboardingValues.size() > (current + 1);
    }

    /**
     * At the last item this returns this instead of stepping past the end, so repeated calls stay
     * on that item.
     */
    public OnboardingValues getNext() {
        if (hasNext())
            return new OnboardingValues(onboardingValues, current + 1);
        return this;
    }

    public int getCurrentStep() {
        return current;
    }

    /**
     * An index outside the list, such as 0 on an empty list, yields a placeholder with an empty
     * string and zeros instead of throwing.
     */
    public OnboardingValue getCurrentValue() {
        if (onboardingValues.size() > current) {
            return onboardingValues.get(current);
        }
        return new OnboardingValue("", 0, 0, 0);
    }

    // Parceling part
    public static final Creator<OnboardingValues> CREATOR = new Creator<OnboardingValues>() {
        @Override
        public OnboardingValues createFromParcel(Parcel in) {
            return new OnboardingValues(in);
        }

        @Override
        public OnboardingValues[] newArray(int size) {
            return new OnboardingValues[size];
        }
    };

    /**
     * Presence byte, then the list, then the index, in the same order as writeToParcel.
     */
    protected OnboardingValues(Parcel in) {
        if (in.readByte() == 0x01) {
            onboardingValues = new ArrayList<OnboardingValue>();
            in.readList(onboardingValues, OnboardingValue.class.getClassLoader());
        } else {
            onboardingValues = null;
        }
        current = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (onboardingValues == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(onboardingValues);
        }
        dest.writeInt(current);
    }
}
