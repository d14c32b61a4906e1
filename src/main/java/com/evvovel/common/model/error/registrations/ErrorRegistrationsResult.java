/*
 * Wraps the errors object of a failed registration-style response and turns it into one message
 * string. Gson fills errors from the errors key. getErrorString then walks the Errors field lists
 * in a fixed priority and returns the first usable text. Parcelling writes only the errors value.
 */
package com.evvovel.common.model.error.registrations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorRegistrationsResult implements Parcelable
{
    /**
     * May be null when the response has no errors key; getErrorString checks for that on every
     * field.
     */
    @SerializedName("errors")
    @Expose
    private Errors errors;

    public Errors getErrors()
    {
        return errors;
    }

    public void setErrors(Errors errors)
    {
        this.errors = errors;
    }

    //region PARCELABLE
    protected ErrorRegistrationsResult(Parcel in)
    {
        // readValue returns null when null was written, so an absent errors object stays absent
        // after a parcel round trip.
        errors = (Errors) in.readValue(Errors.class.getClassLoader());
    }

    public ErrorRegistrationsResult()
    {

    }

    public static final Parcelable.Creator<ErrorRegistrationsResult> CREATOR = new Parcelable.Creator<ErrorRegistrationsResult>()
    {
        @Override
        public ErrorRegistrationsResult createFromParcel(Parcel in)
        {
            return new ErrorRegistrationsResult(in);
        }

        @Override
        public ErrorRegistrationsResult[] newArray(int size)
        {
            return new ErrorRegistrationsResult[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(errors);
    }
    //endregion

    public String getErrorString() {

        // Fields are tried in this order: email, first name, last name, temp full name, phone,
        // password, current password. Only the first element of each list is looked at, and a
        // field is tried only while all earlier ones gave null.
        String errorString;

        // The first element counts only if it is a String. Gson stores other JSON values in a
        // List<Object> as non-String types, such as Double for a number, and those are skipped.
        String errorEmail = (
                (getErrors() != null && getErrors().getEmail() != null && getErrors().getEmail().size() > 0 && getErrors().getEmail().get(0) instanceof String) ?
                        (String)getErrors().getEmail().get(0) : null);

        errorString = errorEmail;

        // Example: email is an empty list and phone is ["already used"]. Email, first name, last
        // name and temp full name all give null, so "already used" is returned.
        if (errorString == null) {
            String errorFirstName = ((getErrors() != null && getErrors().getFirstName() != null && getErrors().getFirstName().size() > 0 && getErrors().getFirstName().get(0) instanceof String)
                    ? (String)getErrors().getFirstName().get(0) : null);

            errorString = errorFirstName;
        }

        if (errorString == null) {
            String errorLastName = ((getErrors() != null && getErrors().getLastName() != null && getErrors().getLastName().size() > 0 && getErrors().getLastName().get(0) instanceof String)
                    ? (String) getErrors().getLastName().get(0) : null);

            errorString = errorLastName;
        }

        if (errorString == null) {
            String errorFullName = ((getErrors() != null && getErrors().getTempFullName() != null && getErrors().getTempFullName().size() > 0 && getErrors().getTempFullName().get(0) instanceof String)
                    ? (String)getErrors().getTempFullName().get(0) : null);

            errorString = errorFullName;
        }

        if (errorString == null) {
            String errorPhone = ((getErrors() != null && getErrors().getPhone() != null && getErrors().getPhone().size() > 0 && getErrors().getPhone().get(0) instanceof String)
                    ? (String) getErrors().getPhone().get(0) : null);

            errorString = errorPhone;
        }

        if (errorString == null) {
            String errorPassword = ((getErrors() != null && getErrors().getPassword() != null && getErrors().getPassword().size() > 0 && getErrors().getPassword().get(0) instanceof String)
                    ? (String) getErrors().getPassword().get(0) : null);

            errorString = errorPassword;
        }

        if (errorString == null) {
            String errorCurrentPassword = ((getErrors() != null && getErrors().getCurrent_password() != null && getErrors().getCurrent_password().size() > 0 && getErrors().getCurrent_password().get(0) instanceof String)
                    ? (String) getErrors().getCurrent_password().get(0) : null);

            errorString = errorCurrentPassword;
        }

        // Null when errors is null or when no listed field holds a String as its first element.
        return errorString;
    }

}
