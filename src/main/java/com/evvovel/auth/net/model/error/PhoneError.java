/*
 * Holds two values of a phone-related error body, an alternate email string and a facebook flag,
 * that Gson fills from JSON and that Android can pass around as a Parcelable. writeToParcel and
 * the Parcel constructor must visit the fields in the same order, because Parcel values carry no
 * names.
 */
package com.evvovel.auth.net.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PhoneError implements Parcelable {

    @SerializedName("other_email")
    @Expose
    private String otherEmail;
    /**
     * Boxed so that an absent facebook key stays null instead of becoming false.
     */
    @SerializedName("facebook")
    @Expose
    private Boolean facebook;

    protected PhoneError(Parcel in) {
        String otherEmailStr = (String) in.readValue(String.class.getClassLoader());
        otherEmail = otherEmailStr;
        Boolean facebookStr = (Boolean) in.readValue(Boolean.class.getClassLoader());
        facebook = facebookStr;
    }

    public PhoneError() { }

    public String getOtherEmail() {
        return otherEmail;
    }

    public void setOtherEmail(String otherEmail) {
        this.otherEmail = otherEmail;
    }

    public Boolean getFacebook() {
        return facebook;
    }

    public void setFacebook(Boolean facebook) {
        this.facebook = facebook;
    }

    public static final Creator<PhoneError> CREATOR = new Creator<PhoneError>() {
        @Override
        public PhoneError createFromParcel(Parcel in) {
            return new PhoneError(in);
        }

        @Override
        public PhoneError[] newArray(int size) {
            return new PhoneError[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the constructor, otherEmail first and then facebook; writeValue also
        // records nulls, so an unset flag comes back as null.
        dest.writeValue(otherEmail);
        dest.writeValue(facebook);
    }

}
