/*
 * Maps a JSON body holding an "errors" object through Gson annotations, and picks one message from
 * it for display. getErrorString walks the per-field message lists in a fixed order. It returns
 * the first entry of the first non-empty list, or null when there is none. The object can also be
 * passed between Android components as a Parcelable, with the nested Errors written as a single
 * generic value.
 */
package com.evvovel.booking.net.RESTClient.model.error.registrations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorRegistrationsResult implements Parcelable {

    @SerializedName("errors")
    @Expose
    private Errors errors;

    public Errors getErrors() {
        return errors;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }

    /**
     * Reads back the one value writeToParcel wrote, using the Errors class loader so the nested
     * type can be rebuilt. A null errors field comes back as null.
     */
    protected ErrorRegistrationsResult(Parcel in) {
        errors = (Errors) in.readValue(Errors.class.getClassLoader());
    }

    public ErrorRegistrationsResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(errors);
    }

    public static final Creator<ErrorRegistrationsResult> CREATOR = new Creator<ErrorRegistrationsResult>() {
        @Override
        public ErrorRegistrationsResult createFromParcel(Parcel in) {
            return new ErrorRegistrationsResult(in);
        }

        @Override
        public ErrorRegistrationsResult[] newArray(int size) {
            return new ErrorRegistrationsResult[size];
        }
    };

    /**
     * Checks email, first name, last name, temp full name, phone, password, then current password,
     * and returns only the first message of the first non-empty list. Example: with no email
     * errors and first name ["is blank", "too short"], it returns "is blank". Each step re-checks
     * errorString and getErrors(), so null errors or all-empty lists give null.
     */
    public String getErrorString() {
        String errorString = null;
        if (getErrors() != null && getErrors().getEmail() != null && getErrors().getEmail().size() > 0) {
            errorString = getErrors().getEmail().get(0);
        }

        if (errorString == null && getErrors() != null && getErrors().getFirstName() != null && getErrors().getFirstName().size() > 0) {
            errorString = getErrors().getFirstName().get(0);
        }

        if (errorString == null && getErrors() != null && getErrors().getLastName() != null && getErrors().getLastName().size() > 0) {
            errorString = getErrors().getLastName().get(0);
        }

        if (errorString == null && getErrors() != null && getErrors().getTempFullName() != null && getErrors().getTempFullName().size() > 0) {
            errorString = getErrors().getTempFullName().get(0);
        }

        if (errorString == null && getErrors() != null && getErrors().getPhone() != null && getErrors().getPhone().size() > 0) {
            errorString = getErrors().getPhone().get(0);
        }

        if (errorString == null && getErrors() != null && getErrors().getPassword() != null && getErrors().getPassword().size() > 0) {
            errorString = getErrors().getPassword().get(0);
        }

        if (errorString == null && getErrors() != null && getErrors().getCurrent_password() != null && getErrors().getCurrent_password().size() > 0) {
            errorString = getErrors().getCurrent_password().get(0);
        }

        return errorString;
    }
}
