/*
 * Wraps a feed response that Gson reads from JSON: a list of Datum entries under "data" and a
 * Paging object under "paging". It can travel as Serializable or as Parcelable. The parcel
 * constructor reads the list first and then the paging value, the same order writeToParcel uses.
 */
package com.evvovel.appb2b.ualamultivenue.net.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FacebookFeedResult implements Serializable, Parcelable
{

    /**
     * Starts as null, so getData returns null for a new object, or for a Gson result with no
     * "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("paging")
    @Expose
    private Paging paging;
    private final static long serialVersionUID = -5307031954344122177L;

    public FacebookFeedResult() {
    }

    protected FacebookFeedResult(Parcel in) {
        // readList fills an existing list and does not return one, so the list must be created
        // first. After unparceling, data is therefore empty rather than null, even if it was null
        // when written.
        this.data = new ArrayList<>();
        in.readList(this.data, com.evvovel.appb2b.ualamultivenue.net.model.news.Datum.class.getClassLoader());
        this.paging = (Paging) in.readValue(Paging.class.getClassLoader());
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(data);
        dest.writeValue(paging);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FacebookFeedResult> CREATOR = new Creator<FacebookFeedResult>() {
        @Override
        public FacebookFeedResult createFromParcel(Parcel in) {
            return new FacebookFeedResult(in);
        }

        @Override
        public FacebookFeedResult[] newArray(int size) {
            return new FacebookFeedResult[size];
        }
    };
}
