/*
 * Extends the booking model with one extra field, id. Parceling chains through the parent first,
 * so this class only appends its own value. The own CREATOR makes unparceling produce this
 * subclass.
 */
package com.evvovel.common.model.availableAreas;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An available area (available_areas JSON): the booking AvailableAreasCallResult plus the id that
 * venues name as area_id.
 */
public class AvailableAreasCallResult extends com.evvovel.booking.net.RESTClient.model.result.AvailableAreasCallResult {

    /**
     * Without its own CREATOR, unparceling would produce the parent type instead of this subclass.
     */
    public static final Creator<AvailableAreasCallResult> CREATOR = new Creator<AvailableAreasCallResult>() {
        @Override
        public AvailableAreasCallResult createFromParcel(Parcel source) {
            return new AvailableAreasCallResult(source);
        }

        @Override
        public AvailableAreasCallResult[] newArray(int size) {
            return new AvailableAreasCallResult[size];
        }
    };

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected AvailableAreasCallResult(Parcel in) {
        // The parent reads its fields first, mirroring super.writeToParcel running before id is
        // written, so id is always the last value in the parcel.
        super(in);
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public AvailableAreasCallResult() {
    }

    public Integer getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's fields; the constructor above reads it back at the same
        // point.
        dest.writeValue(id);
    }
}
