/*
 * Minimal object with one nullable id, which Gson writes as {"id": n} and a Parcel carries as a
 * single value; ConvertIntoCreditRequest nests it.
 */
package com.evvovel.auth.net.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TreatmentsPresent implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;

    protected TreatmentsPresent(Parcel in) {
        // readValue returns null when a null id was written, so the field keeps its unset state.
        Integer idInt = (Integer) in.readValue(Integer.class.getClassLoader());
        id = idInt;
    }

    /**
     * Used by Gson and by callers that set the id afterwards.
     */
    public TreatmentsPresent() { }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public static final Creator<TreatmentsPresent> CREATOR = new Creator<TreatmentsPresent>() {
        @Override
        public TreatmentsPresent createFromParcel(Parcel in) {
            return new TreatmentsPresent(in);
        }

        @Override
        public TreatmentsPresent[] newArray(int size) {
            return new TreatmentsPresent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
    }

}
