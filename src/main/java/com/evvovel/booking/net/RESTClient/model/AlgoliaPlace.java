/*
 * Holds one place search hit with its coordinates, name, country, region and city, and builds a
 * one-line text label for it. Values are fixed in the constructor and the object is immutable. It
 * moves between Android components as a Parcelable, so the Parcel constructor and writeToParcel
 * must stay in step field for field. getDisplayName and is_city() treat a city that is null or
 * only whitespace as absent, but they use that rule in different ways.
 */
package com.evvovel.booking.net.RESTClient.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.evvovel.booking.R;

public class AlgoliaPlace implements Parcelable {

    private final double lat;
    private final double lng;
    private final String name;
    private final String country;
    private final boolean is_popular;
    private final boolean is_city;
    private final String administrative;
    private final String city;

    public AlgoliaPlace(double lat, double lng, String name, String country, boolean is_popular, boolean is_city, String administrative, String city) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.country = country;
        this.is_popular = is_popular;
        this.is_city = is_city;
        this.administrative = administrative;
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public LatLng getLatLng(){
        return new LatLng(lat, lng);
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public boolean is_popular() {
        return is_popular;
    }

    /**
     * Returns true when the stored flag is set, and also when city is null or only whitespace. For
     * example, city "  " with is_city false still returns true.
     */
    public boolean is_city() {
        return is_city || city == null || city.trim().equalsIgnoreCase("");
    }

    public String getAdministrative() {
        return administrative;
    }

    public String getCity() {
        return city;
    }

    /**
     * Starts from the name and adds the city after two spaces, then the administrative area, then
     * the country. Any part that is null or blank is skipped. A comma comes before a part only if
     * an earlier optional part was added. Example: "Via Roma", "Milano", "Lombardia", "Italia"
     * gives "Via Roma  Milano, Lombardia, Italia".
     */
    public String getDisplayName(Context context) {
        String displayName = getName();
        boolean use_comma = false;
        if (getCity() != null && !getCity().trim().equalsIgnoreCase("")) {
            displayName += "  " + getCity();
            use_comma = true;
        } else if (is_city) {
            displayName += " " + context.getString(R.string.centro_citta);
            return displayName;
        }
        if (getAdministrative() != null && !getAdministrative().trim().equalsIgnoreCase("")) {
            displayName += (use_comma ? ", " : " ") + getAdministrative();
            use_comma = true;
        }
        if (getCountry() != null && !getCountry().trim().equalsIgnoreCase("")) {
            displayName += (use_comma ? ", " : " ") + getCountry();
        }
        return displayName;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each boolean travels as one
     * byte, and any nonzero byte means true. Changing the order on one side only would shift every
     * later field.
     */
    protected AlgoliaPlace(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        name = in.readString();
        country = in.readString();
        is_popular = in.readByte() != 0;
        is_city = in.readByte() != 0;
        administrative = in.readString();
        city = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(name);
        dest.writeString(country);
        dest.writeByte((byte) (is_popular ? 1 : 0));
        dest.writeByte((byte) (is_city ? 1 : 0));
        dest.writeString(administrative);
        dest.writeString(city);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlgoliaPlace> CREATOR = new Creator<AlgoliaPlace>() {
        @Override
        public AlgoliaPlace createFromParcel(Parcel in) {
            return new AlgoliaPlace(in);
        }

        @Override
        public AlgoliaPlace[] newArray(int size) {
            return new AlgoliaPlace[size];
        }
    };
}
