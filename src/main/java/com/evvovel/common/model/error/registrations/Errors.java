/*
 * Holds per-field validation messages from an errors JSON object, with one list per input field.
 * ErrorRegistrationsResult.getErrorString reads the first entry of each list. The lists are
 * List<Object> because Gson decodes each element to whatever JSON type it has. Parcelling writes
 * and reads all seven lists in the same fixed order.
 */
package com.evvovel.common.model.error.registrations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Errors implements Parcelable {

    /**
     * A key absent from the JSON leaves its list null, so every caller must check for null before
     * reading a list.
     */
    @SerializedName("phone")
    @Expose
    private List<Object> phone = null;

    @SerializedName("first_name")
    @Expose
    private List<Object> firstName = null;

    @SerializedName("last_name")
    @Expose
    private List<Object> lastName = null;

    @SerializedName("temp_full_name")
    @Expose
    private List<Object> tempFullName = null;

    @SerializedName("email")
    @Expose
    private List<Object> email = null;

    @SerializedName("password")
    @Expose
    private List<Object> password = null;

    @SerializedName("current_password")
    @Expose
    private List<Object> current_password = null;

    public List<Object> getPhone() {
        return phone;
    }

    public void setPhone(List<Object> phone) {
        this.phone = phone;
    }

    public List<Object> getFirstName() {
        return firstName;
    }

    public void setFirstName(List<Object> firstName) {
        this.firstName = firstName;
    }

    public List<Object> getLastName() {
        return lastName;
    }

    public void setLastName(List<Object> lastName) {
        this.lastName = lastName;
    }

    public List<Object> getTempFullName() {
        return tempFullName;
    }

    public void setTempFullName(List<Object> tempFullName) {
        this.tempFullName = tempFullName;
    }

    public List<Object> getEmail() {
        return email;
    }

    public void setEmail(List<Object> email) {
        this.email = email;
    }

    public List<Object> getPassword() {
        return password;
    }

    public void setPassword(List<Object> password) {
        this.password = password;
    }

    public List<Object> getCurrent_password() {
        return current_password;
    }

    public void setCurrent_password(List<Object> current_password) {
        this.current_password = current_password;
    }

    //region PARCELABLE
    protected Errors(Parcel in) {
        // Each list is created inside the call so that readList has a target to fill; after
        // unparceling, every list field is non-null.
        in.readList(phone = new ArrayList<>(), Object.class.getClassLoader());
        in.readList(firstName = new ArrayList<>(), Object.class.getClassLoader());
        in.readList(lastName = new ArrayList<>(), Object.class.getClassLoader());
        in.readList(tempFullName = new ArrayList<>(), Object.class.getClassLoader());
        in.readList(email = new ArrayList<>(), Object.class.getClassLoader());
        in.readList(password = new ArrayList<>(), Object.class.getClassLoader());
        // The order here must match writeToParcel, with phone first and current_password last.
        in.readList(current_password = new ArrayList<>(), Object.class.getClassLoader());
    }

    /**
     * Used by Gson and by callers that fill the lists through setters.
     */
    public Errors() {

    }

    public static final Parcelable.Creator<Errors> CREATOR = new Parcelable.Creator<Errors>() {
        @Override
        public Errors createFromParcel(Parcel in) {
            return new Errors(in);
        }

        @Override
        public Errors[] newArray(int size) {
            return new Errors[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeList stores the list size and then every element through writeValue, so
        // elements must be types Parcel can write, such as the String and Double values Gson
        // produces.
        dest.writeList(phone);
        dest.writeList(firstName);
        dest.writeList(lastName);
        dest.writeList(tempFullName);
        dest.writeList(email);
        dest.writeList(password);
        dest.writeList(current_password);
    }
    //endregion
}
