/*
 * Carries a country list and a default country from a JSON response, and parcels both fields with
 * the list first and the default second.
 */
package com.evvovel.common.model.domainData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DomainDataResult implements Parcelable
{
    /**
     * Starts as an empty list, so a JSON response without the countries key leaves it empty rather
     * than null, because Gson builds the object through the no-argument constructor.
     */
    @SerializedName("countries")
    @Expose
    private List<Country> countries = new ArrayList<>();

    @SerializedName("default_country")
    @Expose
    private Country defaultCountry;


    public DomainDataResult()
    {

    }

    public List<Country> getCountries()
    {
        return countries;
    }

    public void setCountries(List<Country> countries)
    {
        this.countries = countries;
    }

    public Country getDefaultCountry()
    {
        return defaultCountry;
    }

    public void setDefaultCountry(Country defaultCountry)
    {
        this.defaultCountry = defaultCountry;
    }

    //region PARCELABLE
    protected DomainDataResult(Parcel in)
    {
        // The field initializer runs before this body, so countries is already an empty list when
        // readList appends the parcelled entries.
        in.readList(countries, Country.class.getClassLoader());
        defaultCountry = (Country) in.readValue(Country.class.getClassLoader());
    }

    public static final Creator<DomainDataResult> CREATOR = new Creator<DomainDataResult>()
    {
        @Override
        public DomainDataResult createFromParcel(Parcel in)
        {
            return new DomainDataResult(in);
        }

        @Override
        public DomainDataResult[] newArray(int size)
        {
            return new DomainDataResult[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The list goes first and the default country second, matching the read order in the
        // parcel constructor.
        dest.writeList(countries);
        dest.writeValue(defaultCountry);
    }

    //endregion
}
