/*
 * Persists venue-group results, the selected venue and gallery data as Gson JSON strings under
 * three fixed keys in Tray AppPreferences, and rebuilds them on read. Each getter returns null
 * when its key has never been written, and each setter overwrites the previous value. Only the
 * venues entry carries a save time, wrapped in DataCacheVenues so callers can test its age.
 */
package com.evvovel.appb2b.ualamultivenue.kb.data;

import android.content.Context;

import com.google.gson.Gson;
import com.evvovel.common.model.venues.VenuesCallVenue;

import net.grandcentrix.tray.AppPreferences;

public class DataCache {

    private static final String VENUES_KEY = "DATA_CACHE_VENUES";
    private static final String VENUE_KEY = "DATA_CACHE_VENUE";
    private static final String GALLERY_KEY = "DATA_CACHE_GALLERY";

    public DataCacheVenues getVenues(Context context) {
        AppPreferences preferences = new AppPreferences(context);
        String json = preferences.getString(VENUES_KEY, null);
        if (json == null)
            return null;

        // Deserialises into the wrapper, so the caller gets both the venue-group result and the
        // time it was saved.
        return new Gson().fromJson(json, DataCacheVenues.class);
    }

    public void setVenues(Context context, VenueGroupCallResult venues) {
        // The save time is taken here and stored with the result; DataCacheVenues.isOld later
        // compares it against the clock.
        long now = System.currentTimeMillis();
        AppPreferences preferences = new AppPreferences(context);
        String json = new Gson().toJson(new DataCacheVenues(venues, now));
        preferences.put(VENUES_KEY, json);
    }

    public VenuesCallVenue getVenue(Context context) {
        AppPreferences preferences = new AppPreferences(context);
        String json = preferences.getString(VENUE_KEY, null);
        if (json == null)
            return null;

        return new Gson().fromJson(json, VenuesCallVenue.class);
    }

    public void setVenue(Context context, VenuesCallVenue venue) {
        AppPreferences preferences = new AppPreferences(context);
        String json = new Gson().toJson(venue);
        preferences.put(VENUE_KEY, json);
    }

    public void removeVenue(Context context) {
        AppPreferences preferences = new AppPreferences(context);
        // After removal getVenue returns null again.
        preferences.remove(VENUE_KEY);
    }

    public GalleryData getGalleryData(Context context) {
        AppPreferences preferences = new AppPreferences(context);
        String json = preferences.getString(GALLERY_KEY, null);
        if (json == null)
            return null;

        return new Gson().fromJson(json, GalleryData.class);
    }

    /**
     * Stored as one JSON object, so the images and the position are always read back together.
     */
    public void setGalleryData(Context context, GalleryData venue) {
        AppPreferences preferences = new AppPreferences(context);
        String json = new Gson().toJson(venue);
        preferences.put(GALLERY_KEY, json);
    }
}
