/*
 * Bundles one venue search response with the treatments, date and area it was requested for, and
 * derives paging from the response's total and per-page header values. hasMoreToLoad and
 * getNextPage parse those strings on each call and fall back to false and page 1 when parsing or
 * access fails.
 */
package com.evvovel.booking.data;

import com.evvovel.booking.net.RESTClient.model.result.AvailableAreasCallResult;
import com.evvovel.booking.net.RESTClient.model.result.TreatmentsCallResult;
import com.evvovel.booking.net.RESTClient.model.result.wrapper.VenuesCallResultWithInfo;
import com.evvovel.common.model.venues.VenuesCallResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ListingData {
    private VenuesCallResultWithInfo venuesCallResult;
    private List<TreatmentsCallResult> treatmentsToken;
    private Date when;
    private AvailableAreasCallResult area;

    public ListingData(VenuesCallResultWithInfo venuesCallResult, List<TreatmentsCallResult> treatmentsToken, Date when, AvailableAreasCallResult area) {
        this.venuesCallResult = venuesCallResult;
        this.treatmentsToken = treatmentsToken;
        this.when = when;
        this.area = area;
    }

    /**
     * Unwraps the response, returning null when no wrapper is set.
     */
    public VenuesCallResult getVenuesCallResult() {
        if (venuesCallResult != null){
             return venuesCallResult.getVenuesCallResult();
        }
        return null;
    }

    public VenuesCallResultWithInfo getVenuesCallResultWithInfo() {
        return venuesCallResult;
    }

    private String getTotal(){
        return venuesCallResult.getXTotal();
    }

    private String getPerPage(){
        return venuesCallResult.getXPerPage();
    }

    /**
     * More remains while the reported total exceeds the venues loaded so far, e.g. total 45 with
     * 40 venues gives true; any exception, such as a missing or non-numeric total, leaves false.
     */
    public boolean hasMoreToLoad() {
        boolean result = false;
        try {
            Integer total = Integer.valueOf(getTotal());
            if (total > venuesCallResult.getVenuesCallResult().getVenues().size()){
                result = true;
            }
        } catch (Exception e){

        }

        return result;
    }

    public List<TreatmentsCallResult> getTreatmentsToken() {
        return treatmentsToken;
    }

    public Date getWhen() {
        return when;
    }

    public AvailableAreasCallResult getArea() {
        return area;
    }

    public List<Integer> getTreatmentsId(){
       return getTreatmentsId(getTreatmentsToken());
    }

    /**
     * Collects ids in the same order as the input list, duplicates included.
     */
    public static List<Integer> getTreatmentsId(List<TreatmentsCallResult> arr){
        List<Integer> result = new ArrayList<>();
        for (TreatmentsCallResult treatment: arr) {
            result.add(treatment.getId());
        }
        return result;
    }

    /**
     * Computes whole pages loaded plus one: 40 venues at 20 per page gives 3, and 45 also gives 3
     * since the division truncates; a per-page of zero throws before assignment and the method
     * returns 1.
     */
    public int getNextPage() {
        int result = 1;
        try {
            Integer per_page = Integer.valueOf(getPerPage());
            result = (getVenuesCallResult().getVenues().size() / per_page);
            result++;
        } catch (Exception e){

        }
        return result;
    }

    public void setTreatmentsToken(List<TreatmentsCallResult> treatmentsToken) {
        this.treatmentsToken = treatmentsToken;
    }

    public void setVenuesCallResult(VenuesCallResultWithInfo venuesCallResult) {
        this.venuesCallResult = venuesCallResult;
    }

    public void setWhen(Date when) {
        this.when = when;
    }

    public void setArea(AvailableAreasCallResult area) {
        this.area = area;
    }
}
