/*
 * Filters a list of areas on a background thread by a case-insensitive substring match on each
 * formatted name, and for each match records every non-overlapping occurrence of the query as a
 * highlight range. The query is the first execute parameter, while the list and listener are fixed
 * at construction. The matches reach the listener on the main thread after the background work
 * ends.
 */
package com.evvovel.booking.data.utils;

import android.os.AsyncTask;

import com.evvovel.booking.net.RESTClient.model.result.AvailableAreasCallResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationTask extends AsyncTask<String, Integer, List<SearchTaskResult<AvailableAreasCallResult>>> {
    private SearchTaskListener<List<SearchTaskResult<AvailableAreasCallResult>>> listener;
    private List<AvailableAreasCallResult> list;

    public SearchLocationTask(List<AvailableAreasCallResult> list, SearchTaskListener<List<SearchTaskResult<AvailableAreasCallResult>>> listener){
        this.listener = listener;
        this.list = list;
    }

    @Override
    protected List<SearchTaskResult<AvailableAreasCallResult>> doInBackground(String... params) {
        final String query = params[0];

        // A null, empty or whitespace-only query matches nothing and yields an empty list rather
        // than the whole list.
        if(query != null && !query.trim().equals("")){
            return Observable.fromArray(list.toArray(new AvailableAreasCallResult[list.size()]))
                    .filter(new Predicate<AvailableAreasCallResult>() {
                        @Override
                        public boolean test(AvailableAreasCallResult b) throws Exception {
                            // Both sides are lower-cased, so "Cent" matches "city centre"; the map
                            // step below repeats this search to find the positions.
                            return b.getFormattedName().toLowerCase().indexOf(query.toLowerCase(), 0) != -1;
                        }
                    })
                    .map(new Function<AvailableAreasCallResult, SearchTaskResult<AvailableAreasCallResult>>() {
                        @Override
                        public SearchTaskResult<AvailableAreasCallResult> apply(AvailableAreasCallResult treatmentsCallResult) throws Exception {
                            // collect every occurrence of the query for highlighting
                            List<Range> highlights = new ArrayList<>();
                            int foundIndex = 0;
                            while (foundIndex != -1) {
                                // Each search resumes just past the previous hit, so matches never
                                // overlap: name "abcab" with query "ab" gives ranges (0,2) and
                                // (3,5), and "aaa" with "aa" gives only (0,2).
                                foundIndex = treatmentsCallResult.getFormattedName().toLowerCase().indexOf(query.toLowerCase(), foundIndex);
                                if (foundIndex != -1) {
                                    highlights.add(new Range(foundIndex, foundIndex + query.length()));
                                    foundIndex += query.length();
                                }
                            }
                            return new SearchTaskResult<>(treatmentsCallResult, highlights);
                        }
                    }).toList().blockingGet();
        }
        return new ArrayList<>();
    }

    @Override
    protected void onPostExecute(final List<SearchTaskResult<AvailableAreasCallResult>> adapterDataGenericElements) {
        // Without a listener the results are dropped.
        if(listener != null){
            listener.onResult(adapterDataGenericElements);
        }
    }
}
