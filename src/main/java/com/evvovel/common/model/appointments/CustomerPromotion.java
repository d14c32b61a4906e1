/*
 * Carries the promotion linked to an appointment: an id, a code and a nested Promotion object.
 * Gson decodes it from JSON, and as a Parcelable it travels inside the Appointment's parcel. The
 * Parcel constructor reads the three values in the same order writeToParcel writes them.
 */
package com.evvovel.common.model.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerPromotion implements Parcelable {

    public static final Parcelable.Creator<CustomerPromotion> CREATOR = new Creator<CustomerPromotion>() {
        @Override
        public CustomerPromotion createFromParcel(Parcel source) {
            return new CustomerPromotion(source);
        }

        @Override
        public CustomerPromotion[] newArray(int size) {
            return new CustomerPromotion[size];
        }
    };

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * The nested Promotion goes through writeValue and readValue, so it is written into and read
     * back from the same parcel as this object.
     */
    @Expose
    @SerializedName("promotion")
    private Promotion promotion;

    /**
     * Order must match writeToParcel: id, code, then promotion. A mismatch shifts values into the
     * wrong fields.
     */
    protected CustomerPromotion(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.code = ((String) in.readValue((String.class.getClassLoader())));
        this.promotion = ((Promotion) in.readValue((Promotion.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     */
    public CustomerPromotion() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(code);
        dest.writeValue(promotion);
    }
}
