/*
 * A Gson-mapped response holding an email, a mode string and a nullable reset flag, which can also
 * be written to a Parcel and rebuilt from one. writeToParcel and the Parcel constructor must keep
 * the same field order, because a Parcel's values are read back by position.
 */
package com.evvovel.auth.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the account lookup: whether the email leads to login or to signup.
 */
public class AccountLookupResponse implements Parcelable {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("password_reset_required")
    @Expose
    private Boolean passwordResetRequired;

    protected AccountLookupResponse(Parcel in) {
        // writeValue and readValue tag each value with its type, so a null field survives the
        // round trip as null.
        email = (String) in.readValue(String.class.getClassLoader());
        mode = (String) in.readValue(String.class.getClassLoader());
        passwordResetRequired = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Gson creates instances through this no-argument constructor and then fills the fields by
     * reflection.
     */
    public AccountLookupResponse() {
    }

    public String getEmail() {
        return email;
    }

    public String getMode() {
        return mode;
    }

    /**
     * Boxed Boolean that is null when the server omits the field. Callers must check it before
     * unboxing.
     */
    public Boolean getPasswordResetRequired() {
        return passwordResetRequired;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(email);
        dest.writeValue(mode);
        dest.writeValue(passwordResetRequired);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountLookupResponse> CREATOR = new Creator<AccountLookupResponse>() {

        @Override
        public AccountLookupResponse createFromParcel(Parcel in) {
            return new AccountLookupResponse(in);
        }

        @Override
        public AccountLookupResponse[] newArray(int size) {
            return new AccountLookupResponse[size];
        }
    };
}
