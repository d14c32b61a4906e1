/*
 * Groups, filters and picks items from lists of venue treatments and appointments, and computes
 * small display values such as day counts and rating percentages. Most methods are static and
 * build a reactive pipeline over the input that is resolved at once with a blocking call, so they
 * run synchronously on the caller's thread. The singleton instance only owns location searching,
 * where it keeps a reference to the running search task so a new query can cancel the previous
 * one.
 */
package com.evvovel.booking.data;

import android.os.AsyncTask;

import com.evvovel.booking.adapter.utils.TwoValues;
import com.evvovel.booking.data.utils.SearchLocationTask;
import com.evvovel.booking.data.utils.SearchTaskListener;
import com.evvovel.booking.data.utils.SearchTaskResult;
import com.evvovel.booking.net.RESTClient.model.result.AvailableAreasCallResult;
import com.evvovel.booking.utils.DateUtils;
import com.evvovel.common.model.appointments.Appointment;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class DataManager {

    private static final DataManager ourInstance = new DataManager();

    public static DataManager getInstance() {

        return ourInstance;
    }

    private AsyncTask currentSearchTask;

    private DataManager(){ }

    /**
     * Cancels any unfinished earlier search before starting a new one, so only the latest query
     * reaches its listener; execute returns the started task, which is kept for the next call.
     */
    public void searchLocation(List<AvailableAreasCallResult> list, String query, SearchTaskListener<List<SearchTaskResult<AvailableAreasCallResult>>> listener){
        if (currentSearchTask != null && currentSearchTask.getStatus() != AsyncTask.Status.FINISHED){
            currentSearchTask.cancel(true);
        }
        currentSearchTask = new SearchLocationTask(list, listener).execute(query);
    }

    public static List<TwoValues<String, List<VenueTreatment>>> getTreatmentWithCategory (List<VenueTreatment> list){
        return getTreatmentWithCategorySearch(list, null);
    }

    /**
     * Returns treatment groups as pairs of typology name and treatments, sorted by name with null
     * names first; a null list gives an empty list.
     */
    public static List<TwoValues<String, List<VenueTreatment>>> getTreatmentWithCategorySearch (List<VenueTreatment> list, String query) {

        if (list != null) {
            // grouped by treatment typology id
            HashMap<Object, TwoValues<String, List<VenueTreatment>>> map = new HashMap<>();

            for (VenueTreatment venueTreatment : list) {
                // With a query, a treatment is kept when the query is non-empty, its lowercased
                // name contains the trimmed lowercased query and it has staff; without one, having
                // staff is enough. A query of only spaces passes the empty check yet trims to
                // empty, so it matches every staffed treatment.
                boolean inc = (query != null) ? (!query.equals("") && venueTreatment.getName().toLowerCase().contains(query.toLowerCase().trim()) && venueTreatment.getStaffMembers().size() > 0) : venueTreatment.getStaffMembers().size() > 0;
                if (inc) {
                    TwoValues<String, List<VenueTreatment>> value = map.get(venueTreatment.getTreatmentTypology().getId());
                    List<VenueTreatment> list2;
                    if (value != null) {
                        list2 = value.getV2();
                    } else {
                        list2 = new ArrayList<>();
                    }
                    list2.add(venueTreatment);
                    // Re-put on every match with a new pair that shares the same list, so the
                    // stored group name is that of the last treatment added for this id.
                    map.put(venueTreatment.getTreatmentTypology().getId(), new TwoValues<>(venueTreatment.getTreatmentTypology().getName(), list2));
                }
            }

            return Observable.fromIterable(new ArrayList<>(map.values())).sorted(new Comparator<TwoValues<String, List<VenueTreatment>>>() {
                @Override
                public int compare(TwoValues<String, List<VenueTreatment>> o1, TwoValues<String, List<VenueTreatment>> o2) {
                    if (o1.getV1() != null && o2.getV1() != null){
                        return o1.getV1().compareTo(o2.getV1());
                    } else if (o1.getV1() == null && o2.getV1() == null){
                        return 0;
                    } else if (o1.getV1() == null){
                        return -1;
                    } else {
                        return 1;
                    }
                }
            }).toList().blockingGet();
        }

        return new ArrayList<>();
    }

    /**
     * Keeps favourite treatments that have at least one staff member, sorted by name.
     */
    public static List<VenueTreatment> getFavoriteTreatments (List<VenueTreatment> list) {

        if (list != null) {

            return Observable.fromIterable(list).filter(new Predicate<VenueTreatment>() {
                @Override
                public boolean test(VenueTreatment venueTreatment) throws Exception {
                    if (venueTreatment.getStaffMembers().size() > 0) {
                        return venueTreatment.getFavorite();
                    } else {
                        return false;
                    }
                }
            }).sorted(new Comparator<VenueTreatment>() {
                @Override
                public int compare(VenueTreatment o1, VenueTreatment o2) {
                    return o1.getName().compareTo(o2.getName());
                }
            }).toList().blockingGet();
        }

        return new ArrayList<>();
    }

    /**
     * Returns the first appointment in list order whose state number is at most
     * Appointment.MISSED, or null when none qualifies.
     */
    public static Appointment getFirstValidAppointment (List<Appointment> list){

        for (Appointment app: list) {
            if (app.getStateAsInt() <= Appointment.MISSED){
                return app;
            }
        }
        return null;
    }

    /**
     * Returns the first result holding at least one such appointment; blockingGet on the empty
     * Maybe gives null when none does.
     */
    public static AppointmentsResult getFirstValidAppointmentResult (List<AppointmentsResult> list) {

        return Observable.fromIterable(list)
                .filter(new Predicate<AppointmentsResult>() {
                    @Override
                    public boolean test(AppointmentsResult appointmentsResult) throws Exception {
                        return DataManager.getFirstValidAppointment(appointmentsResult.getAppointments()) != null;
                    }
                })
                .firstElement()
                .blockingGet();
    }

    /**
     * Keeps results with a qualifying appointment whose time label is not past in any letter case,
     * then returns the last one in list order, or null if none remain.
     */
    public static AppointmentsResult getClosestValidAppointmentResult (List<AppointmentsResult> list) {

        return Observable.fromIterable(list)
                .filter(new Predicate<AppointmentsResult>() {
                    @Override
                    public boolean test(AppointmentsResult appointmentsResult) throws Exception {
                        return DataManager.getFirstValidAppointment(appointmentsResult.getAppointments()) != null;
                    }
                })
                .filter(new Predicate<AppointmentsResult>() {
                    @Override
                    public boolean test(AppointmentsResult appointmentsResult) throws Exception {
                        return !appointmentsResult.getTime().toLowerCase().equals("past");
                    }
                })
                .lastElement()
                .blockingGet();
    }

    /**
     * Both ends are moved to midnight before counting, so only calendar days matter: now at 23:50
     * and a target at 00:30 the next day gives 1, and past dates give negative counts.
     */
    public static int daysTillAppointmentResult(AppointmentsResult item) {

        DateTime now = new DateTime();
        DateTime target = new DateTime(DateUtils.getDateForString(item.getDate()));
        return Days.daysBetween(now.withTimeAtStartOfDay(), target.withTimeAtStartOfDay()).getDays();
    }

    public static String getStringForRatingCounts(Integer n){
        if (n != null){
           return String.valueOf(n);
        } else {
            return "0";
        }
    }

    /**
     * Truncates toward zero: 3 of 8 gives 0.375, then 37.5, then 37; either argument null gives 0.
     */
    public static int getPercentageForRatingCounts(Integer totalCount, Integer n){
        if (n != null && totalCount != null){
            float perc = n.floatValue() / totalCount.floatValue();
            return (int)(perc * 100);
        } else {
            return 0;
        }
    }
}
