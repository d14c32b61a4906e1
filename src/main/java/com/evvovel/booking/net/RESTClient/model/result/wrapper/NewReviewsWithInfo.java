/*
 * Pairs a page of review results with its total and per-page strings, and lets later pages be
 * merged into the first.
 */
package com.evvovel.booking.net.RESTClient.model.result.wrapper;

import com.evvovel.booking.net.RESTClient.model.result.NewReviewsResult;

import java.util.List;

public class NewReviewsWithInfo {
    private List<NewReviewsResult> mNewReviewsResults;
    private String mXTotal;
    private String mXPerPage;

    public NewReviewsWithInfo(List<NewReviewsResult> aNewReviewsResults, String aXTotal, String aXPerPage){
        mNewReviewsResults = aNewReviewsResults;
        mXTotal = aXTotal;
        mXPerPage = aXPerPage;
    }

    public String getXTotal() {
        return mXTotal;
    }

    public String getXPerPage() {
        return mXPerPage;
    }

    /**
     * Appends the other page's results to this object's own list, so this instance changes too and
     * the returned wrapper shares that list. Total and per-page come from the argument, so merging
     * page 1 with page 2 keeps page 2's values.
     */
    public NewReviewsWithInfo mergeWith(NewReviewsWithInfo aOtherResults) {
        getNewReviewsResults().addAll(aOtherResults.getNewReviewsResults());
        return new NewReviewsWithInfo(mNewReviewsResults, aOtherResults.getXTotal(), aOtherResults.getXPerPage());
    }

    public List<NewReviewsResult> getNewReviewsResults() {
        return mNewReviewsResults;
    }
}
