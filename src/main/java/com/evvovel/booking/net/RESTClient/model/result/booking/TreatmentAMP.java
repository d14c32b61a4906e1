/*
 * Carries a treatment's id, venue treatment id and name from a booking response and copies them
 * across a Parcel. The writer puts a presence byte before each Integer so the reader can rebuild
 * nulls. Both sides use the order id, venueTreatmentId, name.
 */
package com.evvovel.booking.net.RESTClient.model.result.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TreatmentAMP  implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("venue_treatment_id")
    @Expose
    private Integer venueTreatmentId;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getVenueTreatmentId() {
        return venueTreatmentId;
    }

    public void setVenueTreatmentId(Integer venueTreatmentId) {
        this.venueTreatmentId = venueTreatmentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This is the constructor CREATOR uses. For each Integer, a 0x00 byte means null and the
     * readInt is skipped; any other byte means the int that follows is read.
     */
    protected TreatmentAMP(Parcel in) {
        id = in.readByte() == 0x00 ? null : in.readInt();
        venueTreatmentId = in.readByte() == 0x00 ? null : in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 5 writes byte 0x01 and then int 5, while a null id writes only 0x00. That is
        // why the reader must test the byte before reading an int.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        if (venueTreatmentId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(venueTreatmentId);
        }
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TreatmentAMP> CREATOR = new Parcelable.Creator<TreatmentAMP>() {
        @Override
        public TreatmentAMP createFromParcel(Parcel in) {
            return new TreatmentAMP(in);
        }

        @Override
        public TreatmentAMP[] newArray(int size) {
            return new TreatmentAMP[size];
        }
    };
}
