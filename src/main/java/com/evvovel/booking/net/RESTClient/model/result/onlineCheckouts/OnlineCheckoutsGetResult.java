/*
 * Gson model of two strings, state and client_token, parcelled in that order through
 * writeValue/readValue so that either may be null.
 */
package com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The polled state of an online checkout; client_token stays null until a PayPal checkout is
 * ready to open.
 */
public class OnlineCheckoutsGetResult implements Parcelable {

    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Only null marks the token as missing; this class does no other check on its value.
     */
    @SerializedName("client_token")
    @Expose
    private String clientToken;

    public OnlineCheckoutsGetResult() {
    }

    protected OnlineCheckoutsGetResult(Parcel in) {
        // Both are read as values, so a null token written by writeToParcel comes back null rather
        // than as an empty string.
        state = (String) in.readValue(String.class.getClassLoader());
        clientToken = (String) in.readValue(String.class.getClassLoader());
    }

    public String getState() {
        return state;
    }

    public String getClientToken() {
        return clientToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(state);
        dest.writeValue(clientToken);
    }

    public static final Creator<OnlineCheckoutsGetResult> CREATOR = new Creator<OnlineCheckoutsGetResult>() {
        @Override
        public OnlineCheckoutsGetResult createFromParcel(Parcel in) {
            return new OnlineCheckoutsGetResult(in);
        }

        @Override
        public OnlineCheckoutsGetResult[] newArray(int size) {
            return new OnlineCheckoutsGetResult[size];
        }
    };
}
