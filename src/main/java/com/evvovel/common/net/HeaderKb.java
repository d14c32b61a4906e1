/*
 * Chooses the Accept-Language value for outgoing requests and records the server's
 * Content-Language from responses. Both values live in public static fields shared by all callers.
 */
package com.evvovel.common.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.evvovel.common.kb.GpsKb;

import java.util.List;
import java.util.Locale;

import okhttp3.Headers;

public class HeaderKb {

    public static String AcceptLanguageServer;
    public static String AcceptLanguageLocal;

    /**
     * Order of choice: a non-blank cached local value; else the device language joined to the
     * country code of the last GPS location, so en and GB give en-GB, cached for later calls; else
     * the server's last Content-Language; else the bare device language.
     */
    public static String getAcceptLanguage(Context context) {

        if (AcceptLanguageLocal != null && !AcceptLanguageLocal.trim().equals("")){
            return AcceptLanguageLocal;
        } else {
            if (GpsKb.lastLocation != null) {
                try {
                    Geocoder geocoder;
                    List<Address> addresses;
                    geocoder = new Geocoder(context, Locale.getDefault());
                    // The Geocoder lookup runs synchronously on the calling thread; any exception
                    // is swallowed and falls through to the server value.
                    addresses = geocoder.getFromLocation(GpsKb.lastLocation.latitude, GpsKb.lastLocation.longitude, 1); // 1 = max number of results
                    if (!addresses.isEmpty() && addresses.size()>0){
                        if (addresses.get(0).getCountryCode() != null && !addresses.get(0).getCountryCode().trim().equals("")){
                            AcceptLanguageLocal = Locale.getDefault().getLanguage() + "-" + addresses.get(0).getCountryCode();
                            return AcceptLanguageLocal;
                        }
                    }
                } catch (Exception ex) {}
            }
            if (AcceptLanguageServer != null && !AcceptLanguageServer.trim().equals("")){
                return AcceptLanguageServer;
            } else {
                return Locale.getDefault().getLanguage();
            }
        }
    }

    /**
     * Null headers and a missing Content-Language are ignored, so an earlier server value
     * survives.
     */
    public static void setAcceptLanguageServer(Headers headers) {
        if (headers != null){
            String contentLanguage = headers.get("Content-Language");
            if (contentLanguage != null){
                AcceptLanguageServer = contentLanguage;
            }
        }
    }

}
