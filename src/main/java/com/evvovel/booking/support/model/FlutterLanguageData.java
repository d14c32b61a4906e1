/*
 * Gson fills lang from the message's "lang" field. There is no setter, so the value only ever
 * comes from parsing.
 */
package com.evvovel.booking.support.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The language the Flutter module reports it is showing.
 */
public class FlutterLanguageData {

    @SerializedName("lang")
    @Expose
    private String lang;

    public String getLang() {
        return lang;
    }
}
