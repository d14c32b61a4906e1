/*
 * Pairs a venues result with its total and per-page strings so that later pages can be merged into
 * the first.
 */
package com.evvovel.booking.net.RESTClient.model.result.wrapper;

import com.evvovel.common.model.venues.VenuesCallResult;

public class VenuesCallResultWithInfo {
    private VenuesCallResult mVenuesCallResult;
    private String mXTotal;
    private String mXPerPage;

    public VenuesCallResultWithInfo(VenuesCallResult aVenuesCallResult, String aXTotal, String aXPerPage){
        mVenuesCallResult = aVenuesCallResult;
        mXTotal = aXTotal;
        mXPerPage = aXPerPage;
    }

    public VenuesCallResult getVenuesCallResult() {
        return mVenuesCallResult;
    }

    public String getXTotal() {
        return mXTotal;
    }

    public String getXPerPage() {
        return mXPerPage;
    }

    /**
     * Adds the other result's venues to this result's venue list in place, then wraps the same
     * VenuesCallResult with the argument's total and per-page values. Both wrappers therefore see
     * the merged list.
     */
    public VenuesCallResultWithInfo mergeWith(VenuesCallResultWithInfo aOtherResults) {
        getVenuesCallResult().getVenues().addAll(aOtherResults.getVenuesCallResult().getVenues());
        return new VenuesCallResultWithInfo(mVenuesCallResult, aOtherResults.getXTotal(), aOtherResults.getXPerPage());
    }
}
