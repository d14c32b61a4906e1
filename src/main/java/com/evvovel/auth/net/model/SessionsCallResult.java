/*
 * Holds the user and the auth token read from JSON through Gson annotations, and is Parcelable so
 * it can travel between Android components. Parceling writes user and then authToken, and the
 * Parcel constructor reads them back in that same order.
 */
package com.evvovel.auth.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionsCallResult implements Parcelable {

    @SerializedName("user")
    @Expose
    private SessionsCallUser user;
    @SerializedName("auth_token")
    @Expose
    private String authToken;

    /**
     * readValue uses SessionsCallUser's class loader to rebuild the nested user; swapping these
     * two reads, or the two writes below, would hand each cast the wrong value and fail.
     */
    protected SessionsCallResult(Parcel in) {
        user = (SessionsCallUser) in.readValue(SessionsCallUser.class.getClassLoader());
        authToken = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Gson can fill both fields after this no-argument constructor; they stay null until Gson or
     * the setters run.
     */
    public SessionsCallResult() {
    }

    public SessionsCallUser getUser() {
        return user;
    }

    public void setUser(SessionsCallUser user) {
        this.user = user;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts only types a Parcel knows, such as a Parcelable, so user must be one
        // of them or this throws at run time.
        dest.writeValue(user);
        dest.writeValue(authToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SessionsCallResult> CREATOR = new Creator<SessionsCallResult>() {

        @Override
        public SessionsCallResult createFromParcel(Parcel in) {
            return new SessionsCallResult(in);
        }

        @Override
        public SessionsCallResult[] newArray(int size) {
            return new SessionsCallResult[size];
        }
    };
}
