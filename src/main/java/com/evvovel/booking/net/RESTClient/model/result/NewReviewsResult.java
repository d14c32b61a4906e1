/*
 * Holds one review as decoded by Gson: id, rating, body text, a list of treatment names, the
 * reviewer's shortened name and picture URL, and two creation-time strings. The Parcel
 * constructor, which sits after the accessors, reads the values in the order writeToParcel writes
 * them. The treatment list is in fourth position, between body and userTruncatedName.
 */
package com.evvovel.booking.net.RESTClient.model.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewReviewsResult implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The rating is stored as sent; nothing here checks its range.
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;
    @SerializedName("body")
    @Expose
    private String body;
    /**
     * Null by default, so a response without "treatments" gives a null list from getTreatments,
     * unlike an instance rebuilt from a parcel.
     */
    @SerializedName("treatments")
    @Expose
    private List<String> treatments = null;
    @SerializedName("user_truncated_name")
    @Expose
    private String userTruncatedName;
    @SerializedName("user_profile_picture_url")
    @Expose
    private String userProfilePictureUrl;
    /**
     * Two forms of the creation time are kept side by side, the created_at value and the
     * formatted_created_at value, both strings from the response. The class converts neither.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("formatted_created_at")
    @Expose
    private String formattedCreatedAt;

    /**
     * Gson uses this constructor to create the object before filling its fields.
     */
    public NewReviewsResult() {
    }

    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The rating
     */
    public Integer getRating() {
        return rating;
    }

    /**
     *
     * @param rating
     * The rating
     */
    public void setRating(Integer rating) {
        this.rating = rating;
    }

    /**
     *
     * @return
     * The body
     */
    public String getBody() {
        return body;
    }

    /**
     *
     * @param body
     * The body
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     *
     * @return
     * The treatments
     */
    public List<String> getTreatments() {
        return treatments;
    }

    /**
     *
     * @param treatments
     * The treatments
     */
    public void setTreatments(List<String> treatments) {
        this.treatments = treatments;
    }

    /**
     *
     * @return
     * The userTruncatedName
     */
    public String getUserTruncatedName() {
        return userTruncatedName;
    }

    /**
     *
     * @param userTruncatedName
     * The user_truncated_name
     */
    public void setUserTruncatedName(String userTruncatedName) {
        this.userTruncatedName = userTruncatedName;
    }

    /**
     *
     * @return
     * The userProfilePictureUrl
     */
    public String getUserProfilePictureUrl() {
        return userProfilePictureUrl;
    }

    /**
     *
     * @param userProfilePictureUrl
     * The user_profile_picture_url
     */
    public void setUserProfilePictureUrl(String userProfilePictureUrl) {
        this.userProfilePictureUrl = userProfilePictureUrl;
    }

    /**
     *
     * @return
     * The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     *
     * @param createdAt
     * The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     *
     * @return
     * The formattedCreatedAt
     */
    public String getFormattedCreatedAt() {
        return formattedCreatedAt;
    }

    /**
     *
     * @param formattedCreatedAt
     * The formatted_created_at
     */
    public void setFormattedCreatedAt(String formattedCreatedAt) {
        this.formattedCreatedAt = formattedCreatedAt;
    }

    /**
     * Reads eight values in write order. The treatments list must stay in fourth position, or
     * every later read would land on the wrong data.
     */
    protected NewReviewsResult(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        rating = (Integer) in.readValue(Integer.class.getClassLoader());
        body = (String) in.readValue(String.class.getClassLoader());
        // readList adds into the list it is given and cannot accept null, so a fresh list is made
        // first. As a result, a rebuilt object always holds a list, never null.
        treatments = new ArrayList<>();
        in.readList(treatments, String.class.getClassLoader());
        userTruncatedName = (String) in.readValue(String.class.getClassLoader());
        userProfilePictureUrl = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        formattedCreatedAt = (String) in.readValue(String.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(rating);
        dest.writeValue(body);
        // writeList writes the size followed by each element, which the readList call in the
        // constructor mirrors.
        dest.writeList(treatments);
        dest.writeValue(userTruncatedName);
        dest.writeValue(userProfilePictureUrl);
        dest.writeValue(createdAt);
        dest.writeValue(formattedCreatedAt);
    }

    /**
     * Android recreates instances through this field.
     */
    public static final Creator<NewReviewsResult> CREATOR = new Creator<NewReviewsResult>() {
        @Override
        public NewReviewsResult createFromParcel(Parcel in) {
            return new NewReviewsResult(in);
        }

        @Override
        public NewReviewsResult[] newArray(int size) {
            return new NewReviewsResult[size];
        }
    };
}
