/*
 * Keeps a short, newest-first history of TrackingData entries, stored as Gson JSON under one
 * SharedPreferences key. The single instance loads the list lazily on first use, and every load
 * drops SEARCH and VENUE_SEARCH entries older than their limit. add loads the list and removes the
 * entries the new one replaces. It then puts the new entry in front, trims the list, saves it and
 * emits on newHistory so observers can refresh. The Context passed to each public method is used
 * only to open the preferences file the first time.
 */
package com.evvovel.booking.kb.tracker;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvovel.booking.kb.tracker.data.TrackingData;
import com.evvovel.booking.kb.tracker.data.TrackingType;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Tracker {

    private static String SHARED_PREFERENCE = "ualaTrackerSharedPreference";
    private static final Tracker ourInstance = new Tracker();
    /**
     * Null until the first load; afterwards it always holds a list, never null.
     */
    private List < TrackingData > trackingDataList;
    private Gson gson = new Gson();
    private SharedPreferences sharedPref = null;

    public static Tracker getInstance() {
        return ourInstance;
    }

    private Tracker() {
    }

    private void initSharedPref(Context context) {
        if (sharedPref == null) {
            sharedPref = context.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE);
        }
    }

    private void load(Context context) {
        if (trackingDataList == null) {
            initSharedPref(context);
            // A missing key yields the empty string, which Gson turns into null rather than a
            // list; that case and a parse error both end with an empty list below.
            String trackingDataJs = sharedPref.getString("TrackingData", "");
            try {
                Type trackingDataType = new TypeToken < List < TrackingData >> () {}.getType();
                trackingDataList = gson.fromJson(trackingDataJs, trackingDataType);
            } catch (Exception e) {
                trackingDataList = new ArrayList<>();
            }
            if (trackingDataList == null)
                trackingDataList = new ArrayList<>();
        }
        // Pruning runs on every load, not just the first, so entries age out during a long
        // session; the pruned list is only written back on the next save.
        List < TrackingData > allData = new ArrayList<>();

        for (TrackingData data : trackingDataList) {
            boolean b = true;
            // VENUE_SEARCH entries with treatments live 90 days after their date, those without
            // live 7 days, and an entry with a null date is kept. For example, one without
            // treatments dated 8 days ago is dropped, while one dated 6 days ago is kept.
            if (data.getType() == TrackingType.VENUE_SEARCH) {
                if (data.getWhen() != null && data.getTreatmentsId() != null && data.getTreatmentsId().size() > 0) {
                    Date now = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(data.getWhen());
                    calendar.add(Calendar.DATE, 90);

                    if (calendar.getTime().compareTo(now) < 0) {
                        b = false;
                    }
                }
                else if (data.getWhen() != null && (data.getTreatmentsId() == null || data.getTreatmentsId().size() == 0)) {
                    Date now = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(data.getWhen());
                    calendar.add(Calendar.DATE, 7);

                    if (calendar.getTime().compareTo(now) < 0) {
                        b = false;
                    }
                }
            }

            // SEARCH entries follow the same 90- and 7-day limits; entries of every other type are
            // never pruned.
            if (data.getType() == TrackingType.SEARCH) {
                if (data.getWhen() != null && data.getTreatmentsId() != null && data.getTreatmentsId().size() > 0) {
                    Date now = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(data.getWhen());
                    calendar.add(Calendar.DATE, 90);

                    if (calendar.getTime().compareTo(now) < 0) {
                        b = false;
                    }
                }
                else if (data.getWhen() != null && (data.getTreatmentsId() == null || data.getTreatmentsId().size() == 0)) {
                    Date now = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(data.getWhen());
                    calendar.add(Calendar.DATE, 7);

                    if (calendar.getTime().compareTo(now) < 0) {
                        b = false;
                    }
                }
            }
            if (b) {
                allData.add(data);
            }
        }

        trackingDataList = allData;
    }

    private void save(Context context) {
        initSharedPref(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("TrackingData", gson.toJson(trackingDataList));
        // apply writes in the background, so the call returns before the file is updated, while
        // the in-memory list is already current.
        editor.apply();
    }

    /**
     * Each old entry of the same type that matches the new one is dropped, so the newest copy
     * takes its place instead of adding a second one.
     */
    public void add(Context context, TrackingData trackingData) {
        load(context);

        List < TrackingData > nupData = new ArrayList<>();
        for (TrackingData data : trackingDataList) {
            boolean insertData = true;
            if (data.getType() == trackingData.getType()) {
                // VENUE and VENUE_SEARCH entries match on equal venue id.
                if (data.getType() == TrackingType.VENUE) {
                    if (data.getVenueId().equals(trackingData.getVenueId())) {
                        insertData = false;
                    } else {
                        insertData = true;
                    }
                } else if (data.getType() == TrackingType.VENUE_SEARCH) {
                    if (data.getVenueId().equals(trackingData.getVenueId())) {
                        insertData = false;
                    } else {
                        insertData = true;
                    }
                } else if (data.getType() == TrackingType.SEARCH) {
                    // Two SEARCH entries match when they share at least one treatment id and have
                    // the same area (both null or equal slugs), or when neither has treatments and
                    // the areas agree. For example, [1,2] and [2,5] in one area match, while [1]
                    // and [3] never do.
                    boolean insertDataTreatment = false;
                    // A null treatment list on either SEARCH entry is treated as empty.
                    if (data.getTreatmentsId() != null && trackingData.getTreatmentsId() != null) {
                        for (Integer id: data.getTreatmentsId()) {
                            if (trackingData.getTreatmentsId().contains(id)) {
                                insertDataTreatment = true;
                            }
                        }
                    }

                    if (insertDataTreatment) {
                        if ((data.getArea() == null && trackingData.getArea() == null) || (data.getArea() != null && trackingData.getArea() != null &&
                            data.getArea().getSlug().equals(trackingData.getArea().getSlug()))) {
                            insertData = false;
                        }
                    }
                    else {
                        if ((data.getTreatmentsId() == null || data.getTreatmentsId().size() == 0) && (trackingData.getTreatmentsId() == null || trackingData.getTreatmentsId().size() == 0)) {
                            if ((data.getArea() == null && trackingData.getArea() == null) || (data.getArea() != null && trackingData.getArea() != null &&
                                data.getArea().getSlug().equals(trackingData.getArea().getSlug()))) {
                                insertData = false;
                            }
                        }
                        else {
                            insertData = true;
                        }
                    }
                }
            } else {
                // Entries of a different type are always kept.
                insertData = true;
            }

            if (insertData) {
                nupData.add(data);
            }
        }

        // Inserting at index 0 keeps the list newest first.
        nupData.add(0, trackingData);

        // Trimming stops below 10, so at most 9 entries remain and the oldest go first. For
        // example, 9 kept entries plus the new one make 10, and one is removed.
        while (nupData.size() >= 10) {
            nupData.remove(nupData.size() - 1);
        }

        trackingDataList = nupData;

        save(context);
        // Emitted after the list is replaced and saved, so subscribers that call
        // getTrackingDataList see the new entry.
        Tracker.newHistory.onNext(true);
    }

    public List < TrackingData > getTrackingDataList(Context context) {
        load(context);
        // Returns the tracker's own list after pruning, not a copy.
        return trackingDataList;
    }

    public static final PublishSubject<Boolean> newHistory = PublishSubject.create();
}
