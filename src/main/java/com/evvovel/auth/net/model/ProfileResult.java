/*
 * A Gson-mapped profile with plain string fields, two acceptance timestamps kept as strings, and
 * six nullable notification flags; it also travels in a Parcel. The Parcel constructor reads the
 * seventeen values in exactly the order writeToParcel writes them, so adding or moving a field
 * means changing both. The raw birthday has no getter: callers reach it only through
 * getBirthdayDDMMYYYY, which reformats it. AccountTopBar builds its title from the first and last
 * names held here.
 */
package com.evvovel.auth.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The user's profile as the account screens show and edit it.
 */
public class ProfileResult implements Parcelable {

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
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Read only through getBirthdayDDMMYYYY. It is parcelled as the raw server string, not the
     * reformatted one.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("locale")
    @Expose
    private String locale;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Stored exactly as the server sends it; nothing in this class parses these timestamps.
     */
    @SerializedName("profilation_accepted_at")
    @Expose
    private String profilationAcceptedAt;
    @SerializedName("marketing_communications_accepted_at")
    @Expose
    private String marketingCommunicationsAcceptedAt;
    /**
     * Boxed so that an absent value stays null and is distinct from false; unboxing a null flag
     * throws.
     */
    @SerializedName("should_receive_email_notifications")
    @Expose
    private Boolean shouldReceiveEmailNotifications;
    @SerializedName("should_receive_sms_notifications")
    @Expose
    private Boolean shouldReceiveSmsNotifications;
    @SerializedName("should_receive_push_notifications")
    @Expose
    private Boolean shouldReceivePushNotifications;
    @SerializedName("should_receive_marketing_email_notifications")
    @Expose
    private Boolean shouldReceiveMarketingEmailNotifications;
    @SerializedName("should_receive_marketing_sms_notifications")
    @Expose
    private Boolean shouldReceiveMarketingSmsNotifications;
    @SerializedName("should_receive_marketing_push_notifications")
    @Expose
    private Boolean shouldReceiveMarketingPushNotifications;

    /**
     * Reads in writeToParcel's order: eleven strings, then six booleans. A mismatch shifts every
     * later field or fails a cast.
     */
    protected ProfileResult(Parcel in) {
        email = (String) in.readValue(String.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        phone = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        birthday = (String) in.readValue(String.class.getClassLoader());
        gender = (String) in.readValue(String.class.getClassLoader());
        locale = (String) in.readValue(String.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        profilationAcceptedAt = (String) in.readValue(String.class.getClassLoader());
        marketingCommunicationsAcceptedAt = (String) in.readValue(String.class.getClassLoader());
        shouldReceiveEmailNotifications = (Boolean) in.readValue(Boolean.class.getClassLoader());
        shouldReceiveSmsNotifications = (Boolean) in.readValue(Boolean.class.getClassLoader());
        shouldReceivePushNotifications = (Boolean) in.readValue(Boolean.class.getClassLoader());
        shouldReceiveMarketingEmailNotifications = (Boolean) in.readValue(Boolean.class.getClassLoader());
        shouldReceiveMarketingSmsNotifications = (Boolean) in.readValue(Boolean.class.getClassLoader());
        shouldReceiveMarketingPushNotifications = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Gson creates instances through this constructor when it maps a response.
     */
    public ProfileResult() {
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getLocale() {
        return locale;
    }

    public String getState() {
        return state;
    }

    public String getProfilationAcceptedAt() {
        return profilationAcceptedAt;
    }

    public String getMarketingCommunicationsAcceptedAt() {
        return marketingCommunicationsAcceptedAt;
    }

    public Boolean getShouldReceiveEmailNotifications() {
        return shouldReceiveEmailNotifications;
    }

    public Boolean getShouldReceiveSmsNotifications() {
        return shouldReceiveSmsNotifications;
    }

    public Boolean getShouldReceivePushNotifications() {
        return shouldReceivePushNotifications;
    }

    public Boolean getShouldReceiveMarketingEmailNotifications() {
        return shouldReceiveMarketingEmailNotifications;
    }

    public Boolean getShouldReceiveMarketingSmsNotifications() {
        return shouldReceiveMarketingSmsNotifications;
    }

    public Boolean getShouldReceiveMarketingPushNotifications() {
        return shouldReceiveMarketingPushNotifications;
    }

    /**
     * The birthday as the profile field shows it, "dd/MM/yyyy"; the server sends "yyyy-MM-dd".
     * Null when there is no birthday or it cannot be read.
     */
    public String getBirthdayDDMMYYYY() {
        if (birthday == null) {
            return null;
        }
        try {
            // Fresh formatters are built on each call because SimpleDateFormat instances are not
            // thread-safe, and Locale.US keeps the digits fixed across device languages.
            // "1990-03-07" comes back as "07/03/1990". parse(String) stops once the pattern
            // matches, so "1990-03-07T10:00" gives the same result. Parsing is lenient by default,
            // so "1990-13-01" rolls over to "01/01/1991".
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday));
        } catch (ParseException e) {
            // An unreadable string gives null just as a missing birthday does, so callers cannot
            // tell the two apart.
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads. writeValue tags each value's type, so
        // nulls round-trip.
        dest.writeValue(email);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(phone);
        dest.writeValue(address);
        dest.writeValue(birthday);
        dest.writeValue(gender);
        dest.writeValue(locale);
        dest.writeValue(state);
        dest.writeValue(profilationAcceptedAt);
        dest.writeValue(marketingCommunicationsAcceptedAt);
        dest.writeValue(shouldReceiveEmailNotifications);
        dest.writeValue(shouldReceiveSmsNotifications);
        dest.writeValue(shouldReceivePushNotifications);
        dest.writeValue(shouldReceiveMarketingEmailNotifications);
        dest.writeValue(shouldReceiveMarketingSmsNotifications);
        dest.writeValue(shouldReceiveMarketingPushNotifications);
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so this returns 0.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, and it calls the
     * protected Parcel constructor.
     */
    public static final Creator<ProfileResult> CREATOR = new Creator<ProfileResult>() {

        @Override
        public ProfileResult createFromParcel(Parcel in) {
            return new ProfileResult(in);
        }

        @Override
        public ProfileResult[] newArray(int size) {
            return new ProfileResult[size];
        }
    };
}
