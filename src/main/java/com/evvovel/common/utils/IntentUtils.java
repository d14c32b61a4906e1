/*
 * Builds implicit intents for a web page, the dialer and map directions, and starts each from the
 * given fragment, so the opened app appears over the fragment's host activity.
 */
package com.evvovel.common.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Opens a web page, the dialer or map directions from a fragment. As in
 * AdapterDataGenericActionFragment, startActivity throws when no app handles the intent.
 */
public class IntentUtils {

    public static void openUrl(Fragment fragment, String url) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is needed.
     */
    public static void call(Fragment fragment, String phoneNumber) {
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * Opens Google Maps directions to the point; without both coordinates nothing is opened.
     */
    public static void openMap(Fragment fragment, Double latitude, Double longitude) {
        if (latitude != null && longitude != null) {
            // The empty path segment puts a slash after "dir" before the query. The destination is
            // "lat,lng" from the Doubles' default text, e.g. 45.0 and 9.5 give "45.0,9.5", and
            // appendQueryParameter percent-encodes the comma.
            Uri uri = new Uri.Builder().scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps")
                    .appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("destination", latitude + "," + longitude)
                    .build();
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
