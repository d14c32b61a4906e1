/*
 * Static venue and navigation flags that any code in the process can read and write.
 */
package com.evvovel.booking.androidx.fragment.ecommerce.glue;

public class FlutterGlue {

    public static int venueId = 0;

    public static String venueSlug = "";

    public static boolean goHome = false;

    public static boolean forceReload = false;

    public static int lastVenueLoaded = -1;

    public static boolean firstPageBack = true;

    public static void forceForVenueId(int currentVenueID) {
        // lastVenueLoaded starts at -1, so a first call with 7 sets forceReload; a repeat call
        // with 7 leaves the flag as it is.
        if (lastVenueLoaded != currentVenueID) {
            forceReload = true;
            lastVenueLoaded = currentVenueID;
        }
    }

}
