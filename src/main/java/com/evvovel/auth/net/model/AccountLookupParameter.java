/*
 * Carries one email address to be checked, as a Parcelable so it can be passed between Android
 * components, and with Gson annotations so the field maps to the JSON key "email"; writeToParcel
 * and the Parcel constructor must stay in step.
 */
package com.evvovel.auth.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Valore inviato per verificare l'esistenza di un'email
 */
public class AccountLookupParameter implements Parcelable {
    @SerializedName("email")
    @Expose
    private String email;


    /**
     * Reads back the single value written by writeToParcel; readValue returns null when null was
     * written, so a null email survives the round trip.
     */
    protected AccountLookupParameter(Parcel in) {
        email = (String) in.readValue(String.class.getClassLoader());
    }

    public AccountLookupParameter(String email) {
        this.email = email;
    }

    /**
     * Leaves email null until setEmail runs or Gson fills the field.
     */
    public AccountLookupParameter() {
    }

    /**
     * @return L'email da verificare
     */
    public String getEmail() {
        return email;
    }

    /**
     *
     * @param email L'email da verificare
     */
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, which is what lets the Parcel constructor use
        // readValue and cast the result to String.
        dest.writeValue(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances from a Parcel through this field, so it must stay public, static
     * and named CREATOR.
     */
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
}
