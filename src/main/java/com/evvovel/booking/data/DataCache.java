/*
 * Holds app-wide state for the venue listing and its search filter in one eagerly created
 * singleton, with a committed and a working copy of each. Writers replace the committed listing
 * through setListingData, which also drops the working listing, while filter edits go to a temp
 * copy that saveFilteredDataTemp promotes to the committed filter. Changes are announced through
 * three PublishSubjects carrying a DataUpdateReason, so only observers already subscribed at that
 * moment receive them. It also remembers the last venue detail bitmap together with its id.
 */
package com.evvovel.booking.data;

import android.graphics.Bitmap;

import com.google.gson.Gson;

import io.reactivex.subjects.PublishSubject;

public class DataCache {

    /**
     * Tag sent with each update event; the one-argument setListingData sends none and filter saves
     * and refreshes send filter.
     */
    public enum DataUpdateReason {
        none,
        push,
        filter,
        loadMore
    }
    private static final DataCache ourInstance = new DataCache();

    private ListingData listingData;
    /**
     * Working listing; while null, getListingDataTemp falls back to the committed listing.
     */
    private ListingData listingDataTemp;
    private ListingData listingDataTemp2;

    private final PublishSubject<DataUpdateReason> onListingDataUpdateSubject = PublishSubject.create();
    private final PublishSubject<DataUpdateReason> onListingDataTempUpdateSubject = PublishSubject.create();

    public ListingData getListingDataTemp2() {
        return listingDataTemp2;
    }

    public void setListingDataTemp2(ListingData listingDataTemp2) {
        this.listingDataTemp2 = listingDataTemp2;
    }

    private FilterData filterData;
    private FilterData filterDataTemp;
    private final PublishSubject<DataUpdateReason> onFiterDataUpdateSubject = PublishSubject.create();

    private static Gson gson = new Gson();

    private Bitmap lastVenueDetailImage;
    private Integer lastVenueDetailId;

    public Bitmap getLastVenueDetailImage() {
        return lastVenueDetailImage;
    }

    /**
     * The bitmap and its id are always replaced together, so getLastVenueDetailId describes the
     * current image.
     */
    public void setLastVenueDetailImage(Bitmap lastVenueDetailImage, Integer id) {
        this.lastVenueDetailImage = lastVenueDetailImage;
        this.lastVenueDetailId = id;
    }

    public Integer getLastVenueDetailId() {
        return lastVenueDetailId;
    }

    public static DataCache getInstance() {

        return ourInstance;
    }

    private DataCache() {

    }

    public PublishSubject<DataUpdateReason> getOnListingDataUpdateSubject() {
        return onListingDataUpdateSubject;
    }

    public PublishSubject<DataUpdateReason> getOnFiterDataUpdateSubject() {
        return onFiterDataUpdateSubject;
    }

    public PublishSubject<DataUpdateReason> getOnListingDataTempUpdateSubject() {
        return onListingDataTempUpdateSubject;
    }

    public ListingData getListingData() {
        return listingData;
    }

    /**
     * The event is emitted before the working listing is cleared, so an observer that reacts
     * synchronously still sees the old working value.
     */
    public void setListingData(ListingData listingData, DataUpdateReason dataUpdateReason) {
        this.listingData = listingData;
        onListingDataUpdateSubject.onNext(dataUpdateReason);
        resetListingDataTemp();
    }

    public void setListingData(ListingData listingData) {
        setListingData(listingData, DataUpdateReason.none);
    }

    public FilterData getFilterData() {
        if (this.filterData == null){
            this.filterData = new FilterData();
        }
        return filterData;
    }

    public FilterData getFilterDataTemp() {
        // the temporary filter starts as a deep copy of the current filter
        if (this.filterDataTemp == null) {
            FilterData tmpFilterData = getFilterData();
            String json = gson.toJson(tmpFilterData);
            this.filterDataTemp = gson.fromJson(json, FilterData.class);
        }
        return filterDataTemp;
    }

    /**
     * Overwrites any pending temp edits with a fresh JSON copy of the committed filter, unlike
     * getFilterDataTemp, which copies only when temp is null.
     */
    public void restoreFilterDataTempToFilterData(){
      FilterData tmpFilterData = getFilterData();
        String json = gson.toJson(tmpFilterData);
        this.filterDataTemp = gson.fromJson(json, FilterData.class);
    }

    /**
     * Stores a JSON copy, so later changes to the caller's object do not reach the cached temp.
     */
    public void setFilterDataTemp(FilterData filterDataTemp) {
        String json = gson.toJson(filterDataTemp);
        this.filterDataTemp =  gson.fromJson(json, FilterData.class);
    }

    public FilterData resetFilteredDataTemp(){
        filterDataTemp = new FilterData();
        return filterDataTemp;
    }

    /**
     * Commits the temp object itself and clears temp, so the next getFilterDataTemp makes a new
     * copy instead of sharing the committed instance.
     */
    public void saveFilteredDataTemp(){
        this.filterData = filterDataTemp;
        filterDataTemp = null;
        onFiterDataUpdateSubject.onNext(DataUpdateReason.filter);
    }

    public void refreshFilteredDataTemp(){
        onFiterDataUpdateSubject.onNext(DataUpdateReason.filter);
    }

    /**
     * Resets both filters to defaults without emitting an event.
     */
    public void resetAllFilteredData(){
        resetFilteredDataTemp();
        filterData = new FilterData();
    }

    /**
     * Returns the committed listing object itself, not a copy, when no working listing is set.
     */
    public ListingData getListingDataTemp() {
        if (this.listingDataTemp == null){
            this.listingDataTemp = getListingData();
        }
        return listingDataTemp;
    }

    public void setListingDataTemp(ListingData listingDataTemp) {
        this.listingDataTemp = listingDataTemp;
        onListingDataTempUpdateSubject.onNext(DataUpdateReason.none);
    }

    public void resetListingDataTemp(){
        this.listingDataTemp = null;
    }

    public void resetListingData() {
        this.listingData = null;
    }
}
