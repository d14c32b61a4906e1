/*
 * Stores one timetable entry as a day number, start and end times, and a break start and end, in
 * fields that Gson fills and that an Android Parcel carries. Besides the typed getters and setters
 * it offers access by name. set goes through declaredProperty, which matches the JSON key, checks
 * the value's type and calls the matching setter. get goes through declaredPropertyOrNotFound and
 * uses a sentinel object to tell an unknown name apart from a field that is simply null. equals
 * and hashCode both cover all five fields.
 */
package com.evvovel.common.model.venues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class VenuesCallTimeTable implements Parcelable {

    /**
     * Times are kept as plain strings; nothing here parses or checks their format.
     */
    @Expose
    @SerializedName("day")
    private Integer day;
    @Expose
    @SerializedName("start_time")
    private String startTime;
    @Expose
    @SerializedName("end_time")
    private String endTime;
    @Expose
    @SerializedName("start_break")
    private String startBreak;
    @Expose
    @SerializedName("end_break")
    private String endBreak;

    public static final Creator<VenuesCallTimeTable> CREATOR = new Creator<VenuesCallTimeTable>() {
        @Override
        public VenuesCallTimeTable createFromParcel(Parcel in) {
            return new VenuesCallTimeTable(in);
        }

        @Override
        public VenuesCallTimeTable[] newArray(int size) {
            return new VenuesCallTimeTable[size];
        }
    };


    public VenuesCallTimeTable() {
    }

    public VenuesCallTimeTable(final Integer day,
                               final String startTime,
                               final String endTime,
                               final String startBreak,
                               final String endBreak) {
        this.day = (day);
        this.startTime = (startTime);
        this.endTime = (endTime);
        this.startBreak = (startBreak);
        this.endBreak = (endBreak);
    }

    /**
     * Each readValue must match a writeValue in writeToParcel, in the order day, startTime,
     * endTime, startBreak, endBreak, or values land in the wrong fields or fail their casts.
     */
    protected VenuesCallTimeTable(Parcel in) {
        this.day = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.startTime = ((String) in.readValue((String.class.getClassLoader())));
        this.endTime = ((String) in.readValue((String.class.getClassLoader())));
        this.startBreak = ((String) in.readValue((Object.class.getClassLoader())));
        this.endBreak = ((String) in.readValue((Object.class.getClassLoader())));
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartBreak() {
        return startBreak;
    }

    public void setStartBreak(String startBreak) {
        this.startBreak = startBreak;
    }

    public String getEndBreak() {
        return endBreak;
    }

    public void setEndBreak(String endBreak) {
        this.endBreak = endBreak;
    }


    @Override
    public String toString() {
        // Builds the text by reflection, so a field added later shows up without editing this
        // method.
        return ReflectionToStringBuilder.toStringExclude(this, "");
    }

    /**
     * Matches on JSON names (start_time, not startTime) and returns false for a name it does not
     * know, which set turns into an exception. A known name with a value of another type throws at
     * once. A null value fails the instanceof test, so value.getClass() throws
     * NullPointerException, which means no field can be cleared through this path.
     */
    protected boolean declaredProperty(String name, Object value) {

        if ("day".equals(name)) {
            if (value instanceof Integer) {
                setDay(((Integer) value));
                return true;
            } else {
                throw new IllegalArgumentException((("property \"day\" is of type \"java.lang.Integer\", but got ") + value.getClass().toString()));
            }
        }
        if ("start_time".equals(name)) {
            if (value instanceof String) {
                setStartTime(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException((("property \"start_time\" is of type \"java.lang.String\", but got ") + value.getClass().toString()));
            }
        }
        if ("end_time".equals(name)) {
            if (value instanceof String) {
                setEndTime(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException((("property \"end_time\" is of type \"java.lang.String\", but got ") + value.getClass().toString()));
            }
        }
        if ("start_break".equals(name)) {
            if (value instanceof String) {
                setStartBreak(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException((("property \"start_break\" is of type \"java.lang.Object\", but got ") + value.getClass().toString()));
            }
        }
        if ("end_break".equals(name)) {
            if (value instanceof String) {
                setEndBreak(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException((("property \"end_break\" is of type \"java.lang.Object\", but got ") + value.getClass().toString()));
            }
        }
        return false;
    }

    /**
     * A private object compared by identity, so it cannot match any real field value, including
     * null.
     */
    protected final static Object NOT_FOUND_VALUE = new Object();

    protected Object declaredPropertyOrNotFound(String name, Object other) {
        if ("day".equals(name)) {
            return this.getDay();
        }
        if ("start_time".equals(name)) {
            return this.getStartTime();
        }
        if ("end_time".equals(name)) {
            return this.getEndTime();
        }
        if ("start_break".equals(name)) {
            return this.getStartBreak();
        }
        if ("end_break".equals(name)) {
            return this.getEndBreak();
        }
        return other;
    }

    /**
     * The cast to T is unchecked, so reading get("day") into a String compiles but fails with
     * ClassCastException where the result is used. For example, get("end_break") on an entry
     * without a break returns null, while get("endBreak") throws IllegalArgumentException because
     * only JSON names are recognised.
     */
    public <T> T get(String name) {
        Object value = this.declaredPropertyOrNotFound(name, NOT_FOUND_VALUE);
        if (NOT_FOUND_VALUE == value) {
            throw new IllegalArgumentException((("property \"" + name) + "\" is not defined"));
        } else {
            return ((T) value);
        }
    }

    public void set(String name, Object value) {
        if (this.declaredProperty(name, value)) {
            return ;
        }
        throw new IllegalArgumentException((("property \"" + name) + "\" is not defined"));
    }

    @Override
    public int hashCode() {
        // Appends the same five fields as equals, so entries that are equal also get equal hash
        // codes.
        return new HashCodeBuilder(){

        }.append(day).append(startTime).append(endTime).append(startBreak).append(endBreak).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A subclass instance also passes this test, so it can equal a base instance that holds
        // the same five values.
        if ((other instanceof VenuesCallTimeTable) == false) {
            return false;
        }
        VenuesCallTimeTable rhs = ((VenuesCallTimeTable) other);
        return new EqualsBuilder().append(day, rhs.day).append(startTime, rhs.startTime).append(endTime, rhs.endTime).append(startBreak, rhs.startBreak).append(endBreak, rhs.endBreak).isEquals();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(day);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(startBreak);
        dest.writeValue(endBreak);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
