/*
 * Gson model of per-field validation messages; each field is a list of strings, or null when the
 * server sent nothing for it. It is parcelled as seven string lists written and read in the same
 * fixed order. writeStringList and createStringArrayList keep a null list apart from an empty one.
 */
package com.evvovel.booking.net.RESTClient.model.error.registrations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Per-field validation messages of a failed registration, each a list of texts.
 */
public class Errors implements Parcelable {

    /**
     * A field absent from the JSON stays null, so reading a message means checking for null and
     * for an empty list first.
     */
    @SerializedName("email")
    @Expose
    private List<String> email;
    @SerializedName("first_name")
    @Expose
    private List<String> firstName;
    @SerializedName("last_name")
    @Expose
    private List<String> lastName;
    @SerializedName("temp_full_name")
    @Expose
    private List<String> tempFullName;
    @SerializedName("phone")
    @Expose
    private List<String> phone;
    @SerializedName("password")
    @Expose
    private List<String> password;
    /**
     * The only field named with an underscore, as its getter getCurrent_password is; the JSON key
     * is current_password.
     */
    @SerializedName("current_password")
    @Expose
    private List<String> current_password;

    public Errors() {
    }

    /**
     * Reads in the order writeToParcel writes; a list written as null comes back null.
     */
    protected Errors(Parcel in) {
        // The order here matches writeToParcel line for line. All seven fields share one type, so
        // swapping two lines would silently move one field's messages into another.
        email = in.createStringArrayList();
        firstName = in.createStringArrayList();
        lastName = in.createStringArrayList();
        tempFullName = in.createStringArrayList();
        phone = in.createStringArrayList();
        password = in.createStringArrayList();
        current_password = in.createStringArrayList();
    }

    public List<String> getEmail() {
        return email;
    }

    public List<String> getFirstName() {
        return firstName;
    }

    public List<String> getLastName() {
        return lastName;
    }

    public List<String> getTempFullName() {
        return tempFullName;
    }

    public List<String> getPhone() {
        return phone;
    }

    public List<String> getPassword() {
        return password;
    }

    public List<String> getCurrent_password() {
        return current_password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: email null and phone ["invalid"] are written so that they read back as null and
        // as a one-item list holding "invalid".
        dest.writeStringList(email);
        dest.writeStringList(firstName);
        dest.writeStringList(lastName);
        dest.writeStringList(tempFullName);
        dest.writeStringList(phone);
        dest.writeStringList(password);
        dest.writeStringList(current_password);
    }

    public static final Creator<Errors> CREATOR = new Creator<Errors>() {
        @Override
        public Errors createFromParcel(Parcel in) {
            return new Errors(in);
        }

        @Override
        public Errors[] newArray(int size) {
            return new Errors[size];
        }
    };
}
