/*
 * Supplies more daily openings; callers check isLoading before loadMore to avoid overlapping
 * requests.
 */
package com.evvovel.booking.component.booking;

import com.evvovel.booking.net.RESTClient.model.result.DailyOpeningsResult;

import java.util.List;

public interface BookingDateComponentLoader {
    void loadMore(LoaderResultsListener<List<DailyOpeningsResult>> loaderResultsListener);
    boolean isLoading();
}
