/*
 * Row model that takes one of two shapes depending on which constructor is used: a single
 * treatment with its own selection LiveData, or a promotions bundle with bundle info and a bundle
 * selection LiveData. Each constructor sets the other shape's fields to null, so getters for the
 * unused shape return null, and readers must check whether getVenueTreatment or getBundle is set.
 * Both shapes share the currency code, the three listeners, the timetable list, the current day
 * and the separator flag.
 */
package com.evvovel.booking.androidx.adapter.data.booking;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.evvovel.booking.adapter.utils.AdapterDataValueChangeListener;
import com.evvovel.booking.net.RESTClient.model.result.marketingPromotions.GetMarketingPromotionsResult;
import com.evvovel.common.model.singlevenue.TimeTable;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import java.util.List;

public class BookingTreatmentValue {
    private final GetMarketingPromotionsResult bundle;
    private final VenueTreatment venueTreatment;
    private final String currencyIsoCode;
    private final View.OnClickListener onTapClickListener;
    private final View.OnClickListener onTapMoreListener;
    private final AdapterDataValueChangeListener<Integer> onSelectStaffClickListener;
    private final MutableLiveData<BookingTreatmentSelectionValue> selectionValue;
    private final List<TimeTable> timeTable;
    private final Integer currentDay;
    private final BundleInfoValue bundleInfoValue;
    private final MutableLiveData<BookingBundleSelectionValue> selectionBundleValue;
    /**
     * Only the treatment constructor sets this; the bundle constructor leaves it null.
     */
    private final MutableLiveData<List<Integer>> isBundleSelected;
    private final boolean hasSeparator;

    /**
     * Treatment shape: bundle, bundleInfoValue and selectionBundleValue stay null, while
     * isBundleSelected is taken from the caller. This lets the row observe a list of Integers
     * supplied from outside alongside its own selection.
     */
    public BookingTreatmentValue(VenueTreatment venueTreatment, String currencyIsoCode, View.OnClickListener onTapClickListener, View.OnClickListener onTapMoreListener, AdapterDataValueChangeListener<Integer> onSelectStaffClickListener, MutableLiveData<BookingTreatmentSelectionValue> selectionValue, List<TimeTable> timeTable, Integer currentDay, MutableLiveData<List<Integer>> isBundleSelected, boolean hasSeparator) {
        this.venueTreatment = venueTreatment;
        this.currencyIsoCode = currencyIsoCode;
        this.onTapClickListener = onTapClickListener;
        this.onTapMoreListener = onTapMoreListener;
        this.onSelectStaffClickListener = onSelectStaffClickListener;
        this.selectionValue = selectionValue;
        this.timeTable = timeTable;
        this.currentDay = currentDay;
        this.bundle = null;
        this.bundleInfoValue = null;
        this.selectionBundleValue = null;
        this.isBundleSelected = isBundleSelected;
        this.hasSeparator = hasSeparator;
    }

    /**
     * Bundle shape: venueTreatment, selectionValue and isBundleSelected are null. Here the
     * selection LiveData holds BookingBundleSelectionValue, and bundleInfoValue takes the argument
     * position that isBundleSelected has in the treatment constructor.
     */
    public BookingTreatmentValue(GetMarketingPromotionsResult bundle, String currencyIsoCode, View.OnClickListener onTapClickListener, View.OnClickListener onTapMoreListener, AdapterDataValueChangeListener<Integer> onSelectStaffClickListener, MutableLiveData<BookingBundleSelectionValue> selectionBundleValue, List<TimeTable> timeTable, Integer currentDay, BundleInfoValue bundleInfoValue, boolean hasSeparator) {
        this.bundle = bundle;
        this.currencyIsoCode = currencyIsoCode;
        this.onTapClickListener = onTapClickListener;
        this.onTapMoreListener = onTapMoreListener;
        this.onSelectStaffClickListener = onSelectStaffClickListener;
        this.selectionValue = null;
        this.timeTable = timeTable;
        this.currentDay = currentDay;
        this.bundleInfoValue = bundleInfoValue;
        this.selectionBundleValue = selectionBundleValue;
        this.venueTreatment = null;
        this.isBundleSelected = null;
        this.hasSeparator = hasSeparator;
    }

    public VenueTreatment getVenueTreatment() {
        return venueTreatment;
    }

    /**
     * Null for rows built with the bundle constructor.
     */
    public MutableLiveData<BookingTreatmentSelectionValue> getSelectionValue() {
        return selectionValue;
    }

    public View.OnClickListener getOnTapClickListener() {
        return onTapClickListener;
    }

    public AdapterDataValueChangeListener<Integer> getOnSelectStaffClickListener() {
        return onSelectStaffClickListener;
    }

    public String getCurrencyIsoCode() {
        return currencyIsoCode;
    }

    public View.OnClickListener getOnTapMoreListener() {
        return onTapMoreListener;
    }

    public List<TimeTable> getTimeTable() {
        return timeTable;
    }

    public Integer getCurrentDay() {
        return currentDay;
    }

    /**
     * Null for rows built with the treatment constructor.
     */
    public GetMarketingPromotionsResult getBundle() {
        return bundle;
    }

    public BundleInfoValue getBundleInfoValue() {
        return bundleInfoValue;
    }

    public MutableLiveData<BookingBundleSelectionValue> getSelectionBundleValue() {
        return selectionBundleValue;
    }

    /**
     * Null for bundle rows, so check it before observing.
     */
    public MutableLiveData<List<Integer>> getIsBundleSelected(){
        return isBundleSelected;
    }

    public boolean hasSeparator() {
        return hasSeparator;
    }
}
