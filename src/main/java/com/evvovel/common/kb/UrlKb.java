/*
 * Picks the base website address from a language code and builds page links by appending fixed
 * paths to it. setLocale stores the base in a static field. Until it runs, getUrl returns the same
 * default address that unrecognized languages get.
 */
package com.evvovel.common.kb;

import android.content.Context;

public class UrlKb {

    public static String url;

    /**
     * The code goes into the host exactly as given, so IT is accepted and produces an upper-case
     * host segment. A null, blank or unlisted code selects the default.
     */
    public static void setLocale(String language) {
        if(validLocale(language)){
            url = "https://www.salonbook."+language+".example/";
        } else {
            url = "https://www.salonbook.it.example/";
        }
    }

    /**
     * Accepts six codes, ignoring case. A padded value such as " it" passes the blank check but
     * then matches none of them.
     */
    private static boolean validLocale(String language){
        if(language==null || language.trim().equals("")){
            return false;
        }
        if(language.equalsIgnoreCase("el")){
            return true;
        }
        if(language.equalsIgnoreCase("it")){
            return true;
        }
        if(language.equalsIgnoreCase("es")){
            return true;
        }
        if(language.equalsIgnoreCase("pt")){
            return true;
        }
        if(language.equalsIgnoreCase("ch")){
            return true;
        }
        if(language.equalsIgnoreCase("fr")){
            return true;
        }
        return false;
    }

    public static String getUrl(){
        return url != null ? url : "https://www.salonbook.it.example/";
    }

    /**
     * Reads the language saved in preferences, not the one passed to setLocale. Only el gets a
     * separate address; every other language gets a path on the current base.
     */
    public static String getYellowPassUrl(Context cx){
        String language = new LocaleKb().getLanguage(cx);
        if(language!=null && language.equalsIgnoreCase("el")){
            return "https://www.salonbook.gr.example/happybox";
        } else {
            return getUrl()+"yellow-pass";
        }
    }

    public static String getPrivacyUrl(){
        return getUrl()+"privacy";
    }

    public static String getTOSUrl(){
        return getUrl()+"terms";
    }

    public static String getCouponsActivationUrl(){
        return getUrl()+ "coupons-activation";
    }

    public static String getGiftCardUrl(){
        return getUrl()+ "giftcard";
    }

    public static String getGiftCardActivationUrl(){
        return getUrl()+ "giftcard-activation";
    }

}
