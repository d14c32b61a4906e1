/*
 * Gson wrapper that nests one TreatmentsPresent under the key treatments_present; with an id of 7,
 * Gson by default produces {"treatments_present":{"id":7}}. It can also travel through a Parcel,
 * where the constructor reads back the single value that writeToParcel writes.
 */
package com.evvovel.auth.net.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ConvertIntoCreditRequest implements Parcelable {

    @SerializedName("treatments_present")
    @Expose
    private TreatmentsPresent treatmentsPresent;

    protected ConvertIntoCreditRequest(Parcel in) {
        // readValue rebuilds the nested object through TreatmentsPresent.CREATOR, found with that
        // class's loader; a null that was written comes back as null.
        TreatmentsPresent treatmentsPresentStr = (TreatmentsPresent) in.readValue(TreatmentsPresent.class.getClassLoader());
        treatmentsPresent = treatmentsPresentStr;
    }

    public ConvertIntoCreditRequest() { }

    public TreatmentsPresent getTreatmentsPresent() {
        return treatmentsPresent;
    }

    public void setTreatmentsPresent(TreatmentsPresent treatmentsPresent) {
        this.treatmentsPresent = treatmentsPresent;
    }

    public static final Creator<ConvertIntoCreditRequest> CREATOR = new Creator<ConvertIntoCreditRequest>() {
        @Override
        public ConvertIntoCreditRequest createFromParcel(Parcel in) {
            return new ConvertIntoCreditRequest(in);
        }

        @Override
        public ConvertIntoCreditRequest[] newArray(int size) {
            return new ConvertIntoCreditRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores the class name with the Parcelable, so the reader can find its
        // CREATOR.
        dest.writeValue(treatmentsPresent);
    }

}
