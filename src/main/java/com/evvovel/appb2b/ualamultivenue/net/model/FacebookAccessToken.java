/*
 * Holds an access token and its token type as Gson reads them from the "access_token" and
 * "token_type" JSON keys. The object can be passed between Android components either as
 * Serializable or as Parcelable. The parcel constructor must read the values in the same order
 * that writeToParcel writes them.
 */
package com.evvovel.appb2b.ualamultivenue.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FacebookAccessToken implements Serializable, Parcelable
{

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    private final static long serialVersionUID = 8617006740219847884L;

    /**
     * Reads accessToken first and tokenType second. If either read is moved out of step with
     * writeToParcel, each string lands in the other field.
     */
    protected FacebookAccessToken(Parcel in) {
        this.accessToken = (String) in.readValue(String.class.getClassLoader());
        this.tokenType = (String) in.readValue(String.class.getClassLoader());
    }

    public FacebookAccessToken() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, so a null field comes back as null after
        // the round trip.
        dest.writeValue(accessToken);
        dest.writeValue(tokenType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FacebookAccessToken> CREATOR = new Creator<FacebookAccessToken>() {
        @Override
        public FacebookAccessToken createFromParcel(Parcel in) {
            return new FacebookAccessToken(in);
        }

        @Override
        public FacebookAccessToken[] newArray(int size) {
            return new FacebookAccessToken[size];
        }
    };

}
