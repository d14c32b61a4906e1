/*
 * Holds the user and auth token returned by a sessions call, filled by Gson from the user and
 * auth_token keys and moved between components through Parcel. The Parcel constructor and
 * writeToParcel must keep the same field order, user first and then the token.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvovel.auth.net.model.SessionsCallUser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionsCallResult implements Parcelable {

    @SerializedName("user")
    @Expose
    private SessionsCallUser user;
    @SerializedName("auth_token")
    @Expose
    private String authToken;

    public final static Parcelable.Creator<SessionsCallResult> CREATOR = new Creator<SessionsCallResult>() {


        @SuppressWarnings({
                "unchecked"
        })
        public SessionsCallResult createFromParcel(Parcel in) {
            return new SessionsCallResult(in);
        }

        public SessionsCallResult[] newArray(int size) {
            return (new SessionsCallResult[size]);
        }

    };

    /**
     * The SessionsCallUser class loader is passed so readValue can resolve that type when it
     * rebuilds the user.
     */
    protected SessionsCallResult(Parcel in) {
        this.user = ((SessionsCallUser) in.readValue((SessionsCallUser.class.getClassLoader())));
        this.authToken = ((String) in.readValue((String.class.getClassLoader())));
    }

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

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(user);
        dest.writeValue(authToken);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
