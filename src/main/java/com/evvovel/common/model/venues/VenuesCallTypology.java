/*
 * Represents one typology entry with id, name, slug and label, which Gson fills from the matching
 * JSON keys and which moves between Android components as a Parcelable. Access by name mirrors the
 * typed accessors. set checks the key and the value's type in declaredProperty before calling a
 * setter. get looks the key up in declaredPropertyOrNotFound and uses a sentinel object to tell an
 * unknown name apart from a null field. equals and hashCode use all four fields.
 */
package com.evvovel.common.model.venues;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class VenuesCallTypology implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("label")
    private String label;

    public static final Creator<VenuesCallTypology> CREATOR = new Creator<VenuesCallTypology>() {
        @Override
        public VenuesCallTypology createFromParcel(Parcel in) {
            return new VenuesCallTypology(in);
        }

        @Override
        public VenuesCallTypology[] newArray(int size) {
            return new VenuesCallTypology[size];
        }
    };


    public VenuesCallTypology() {
    }

    public VenuesCallTypology(final Integer id,
                              final String name,
                              final String slug,
                              final String label) {
        this.id = (id);
        this.name = (name);
        this.slug = (slug);
        this.label = (label);
    }

    /**
     * The read order must match writeToParcel: id, name, slug, label. readValue gives back null
     * for any field that was written as null.
     */
    protected VenuesCallTypology(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.slug = ((String) in.readValue((String.class.getClassLoader())));
        this.label = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    @Override
    public String toString() {
        return ReflectionToStringBuilder.toStringExclude(this, "");
    }

    /**
     * Returns true once a setter has run and false for a name it does not know. A value of the
     * wrong type throws IllegalArgumentException naming the expected type; for example, set("id",
     * "7") throws because a String is not an Integer. A null value throws NullPointerException
     * from getClass(), so no field can be set to null by name.
     */
    protected boolean declaredProperty(String name, Object value) {

        if ("id".equals(name)) {
            if (value instanceof Integer) {
                setId(((Integer) value));
                return true;
            } else {
                throw new IllegalArgumentException((("property \"id\" is of type \"java.lang.Integer\", but got ") + value.getClass().toString()));
            }
        }
        if ("name".equals(name)) {
            if (value instanceof String) {
                setName(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException((("property \"name\" is of type \"java.lang.String\", but got ") + value.getClass().toString()));
            }
        }
        if ("slug".equals(name)) {
            if (value instanceof String) {
                setSlug(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException((("property \"slug\" is of type \"java.lang.String\", but got ") + value.getClass().toString()));
            }
        }
        if ("label".equals(name)) {
            if (value instanceof String) {
                setLabel(((String) value));
                return true;
            } else {
                throw new IllegalArgumentException((("property \"label\" is of type \"java.lang.String\", but got ") + value.getClass().toString()));
            }
        }
        return false;
    }

    /**
     * Each class keeps its own sentinel, and comparing by identity tells even a null field value
     * apart from an unknown name.
     */
    protected final static Object NOT_FOUND_VALUE = new Object();

    protected Object declaredPropertyOrNotFound(String name, Object other) {
        if ("id".equals(name)) {
            return this.getId();
        }
        if ("name".equals(name)) {
            return this.getName();
        }
        if ("slug".equals(name)) {
            return this.getSlug();
        }
        if ("label".equals(name)) {
            return this.getLabel();
        }
        return other;
    }

    /**
     * The cast is unchecked and the caller's target type is never verified, so a mismatch shows up
     * as ClassCastException where the result is assigned.
     */
    public <T> T get(String name) {
        Object value = this.declaredPropertyOrNotFound(name, NOT_FOUND_VALUE);
        if (NOT_FOUND_VALUE == value) {
            throw new IllegalArgumentException((("property \"" + name) + "\" is not defined"));
        } else {
            return ((T) value);
        }
    }

    /**
     * Succeeds only for the four exact, case-sensitive JSON keys; any other name, such as "Label"
     * with a capital, throws IllegalArgumentException.
     */
    public void set(String name, Object value) {
        if (this.declaredProperty(name, value)) {
            return ;
        }
        throw new IllegalArgumentException((("property \"" + name) + "\" is not defined"));
    }

    @Override
    public int hashCode() {
        // Appends the same four fields in the same order as equals, so equal typologies get equal
        // hash codes.
        return new HashCodeBuilder(){

        }.append(id).append(name).append(slug).append(label).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof VenuesCallTypology) == false) {
            return false;
        }
        VenuesCallTypology rhs = ((VenuesCallTypology) other);
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(slug, rhs.slug).append(label, rhs.label).isEquals();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(slug);
        dest.writeValue(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
