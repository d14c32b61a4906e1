/*
 * Carries one email address, which Gson writes under the key "email", and can be parcelled as a
 * single nullable value. The no-argument constructor leaves email null until setEmail is called.
 */
package com.evvovel.booking.net.RESTClient.model.parameter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountLookupParameter implements Parcelable {
    @SerializedName("email")
    @Expose
    private String email;

    public AccountLookupParameter(String email) {
        this.email = email;
    }

    /**
     * Reads back exactly the one value writeToParcel writes, so a null email survives the round
     * trip.
     */
    protected AccountLookupParameter(Parcel in) {
        email = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<AccountLookupParameter> CREATOR = new Creator<AccountLookupParameter>() {
        @Override
        public AccountLookupParameter createFromParcel(Parcel in) {
            return new AccountLookupParameter(in);
        }

        @Override
        public AccountLookupParameter[] newArray(int size) {
            return new AccountLookupParameter[size];
        }
    };

    public AccountLookupParameter() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(email);
    }
}
