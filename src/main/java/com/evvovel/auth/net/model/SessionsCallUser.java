/*
 * A Gson-mapped user with an Integer id, contact fields and provider data, which also goes through
 * a Parcel. Email, both names, phone and state have setters, so the object can be changed in place
 * after it is read. Id, provider and profilationRequestedAt stay read-only. writeToParcel and the
 * Parcel constructor share one order of eight values.
 */
package com.evvovel.auth.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged user inside a session; the contact fields are updated from the profile.
 */
public class SessionsCallUser implements Parcelable {

    /**
     * Boxed Integer that is null when absent, and unboxing it then throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("provider")
    @Expose
    private String provider;
    /**
     * Kept as the raw server string and never parsed here.
     */
    @SerializedName("profilation_requested_at")
    @Expose
    private String profilationRequestedAt;

    /**
     * Reads the eight values in the order writeToParcel writes them: the id first, then seven
     * strings.
     */
    protected SessionsCallUser(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        phone = (String) in.readValue(String.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        provider = (String) in.readValue(String.class.getClassLoader());
        profilationRequestedAt = (String) in.readValue(String.class.getClassLoader());
    }

    public SessionsCallUser() {
    }

    public Integer getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The setters change only this instance; a copy already written into a Parcel keeps the old
     * values.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProvider() {
        return provider;
    }

    public String getProfilationRequestedAt() {
        return profilationRequestedAt;
    }

    /**
     * The field order here must match the Parcel constructor, and adding a field means adding it
     * to both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(email);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(phone);
        dest.writeValue(state);
        dest.writeValue(provider);
        dest.writeValue(profilationRequestedAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static CREATOR that Android uses to rebuild the object from a Parcel through the
     * protected constructor.
     */
    public static final Creator<SessionsCallUser> CREATOR = new Creator<SessionsCallUser>() {

        @Override
        public SessionsCallUser createFromParcel(Parcel in) {
            return new SessionsCallUser(in);
        }

        @Override
        public SessionsCallUser[] newArray(int size) {
            return new SessionsCallUser[size];
        }
    };
}
