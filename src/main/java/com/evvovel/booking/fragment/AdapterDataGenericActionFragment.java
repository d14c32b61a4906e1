/*
 * Provides default handling for the actions that list elements trigger on their fragment. Most
 * handlers do nothing, while a few open an external app through an intent (a web URL, map
 * directions, the phone dialer), forward a GPS request to the host activity, hide the keyboard or
 * open a modal screen. It also offers key lookups over element lists, plus hooks that a subclass
 * overrides to expose its current list and to fill or reload it. refreshElement depends on both:
 * it finds elements through the current-list hook and then redraws through adapter, which a
 * subclass must have assigned first.
 */
package com.evvovel.booking.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.evvovel.booking.R;
import com.evvovel.booking.adapter.BaseStickyAdapter;
import com.evvovel.booking.adapter.model.AbstractAdapterDataFilterDetail;
import com.evvovel.booking.adapter.model.AdapterDataActionHandler;
import com.evvovel.booking.adapter.model.AdapterDataAppointmentContainer;
import com.evvovel.booking.adapter.model.AdapterDataBookingTreatment;
import com.evvovel.booking.adapter.model.AdapterDataFilterDetailValue;
import com.evvovel.booking.adapter.model.AdapterDataGenericElement;
import com.evvovel.booking.adapter.model.AdapterDataGenericElementWithValue;
import com.evvovel.booking.adapter.model.AdapterDataHorizontalRecyclerView;
import com.evvovel.booking.fragment.data.FragmentTitle;
import com.evvovel.booking.kb.tracker.data.TrackingData;
import com.evvovel.booking.net.RESTClient.model.result.TreatmentsCallResult;
import com.evvovel.booking.utils.InvokeTwoData;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.singlevenue.Image;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.venues.VenuesCallVenue;

import java.util.ArrayList;
import java.util.List;

public abstract class AdapterDataGenericActionFragment extends AppBaseFragment implements AdapterDataActionHandler{

    /**
     * Null until a subclass creates it; refreshElement dereferences it.
     */
    protected BaseStickyAdapter adapter;

    /**
     * Scans only the top level of list, so elements nested in containers are not found, and
     * returns all matches in list order, or an empty list. Each candidate's key must be non-null,
     * since equals is called on it.
     */
    protected  List<AdapterDataGenericElementWithValue> findElementsWithKey(List<AdapterDataGenericElement> list, String key){
        List<AdapterDataGenericElementWithValue> ret = new ArrayList<>();
        for(AdapterDataGenericElement elem : list){
            if(elem instanceof AdapterDataGenericElementWithValue){
                AdapterDataGenericElementWithValue elemWithValue = (AdapterDataGenericElementWithValue)elem;
                if(elemWithValue.getKey().equals(key)){
                    ret.add((AdapterDataGenericElementWithValue)elem);
                }
            }
        }
        return ret;
    }

    /**
     * Returns the first match in depth-first order, or null when none exists; unlike
     * findElementsWithKey, it also descends into appointment containers.
     */
    protected  AdapterDataGenericElementWithValue findElementWithKey(List<AdapterDataGenericElement> list, String key){
        for(AdapterDataGenericElement elem : list){
            if(elem instanceof AdapterDataGenericElementWithValue){
                AdapterDataGenericElementWithValue elemWithValue = (AdapterDataGenericElementWithValue)elem;
                if(elemWithValue.getKey().equals(key)){
                    return (AdapterDataGenericElementWithValue)elem;
                }
            }
            // An appointment container's children are searched; when none matches there, the scan
            // continues with the elements after the container.
            if(elem instanceof AdapterDataAppointmentContainer){
                // The container's value is cast to an element list; a value of another type fails
                // with ClassCastException once it is iterated.
                AdapterDataGenericElementWithValue found = findElementWithKey((List<AdapterDataGenericElement>)((AdapterDataAppointmentContainer)elem).getValue(), key);
                if(found != null){
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Hooks that default to no element, an empty list and no work; a subclass holding a list
     * overrides them so lookups and reloads act on it.
     */
    protected  AdapterDataGenericElementWithValue findElementWithKeyForCurrentList(String key){ return null; }
    protected  AdapterDataGenericElementWithValue findSelectedElementWithKeyForCurrentList(String key){ return null; }
    protected List<AdapterDataGenericElementWithValue> findElementsWithKeyForCurrentList(String key){ return new ArrayList<>(); }
    protected void populateData(){}
    protected void populateDataReload(){}
    protected void populateDataReloadWithData(Object data){}

    @Override
    public void openSearchStep1() {
        if (mListener != null) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_TITLE, FragmentTitle.search_step_1.name());
        }
    }

    @Override
    public void goHome() {
        if(getView() != null){
            Navigation.findNavController(getView());
        }
    }

    @Override
    public void selectKeyword(TreatmentsCallResult treatment) {
    }

    @Override
    public void openBooking() {
    }

    @Override
    public void openMoreInfo(AdapterDataBookingTreatment selected) {
    }

    /**
     * mListener is set in onAttach and cleared in onDetach, so this only works while the fragment
     * is attached.
     */
    @Override
    public void requestGps() {
        mListener.requestGps();
    }

    @Override
    protected void gpsPermissionChanged() {
    }

    /**
     * For a filter detail, clears the selection of every other filter detail that shares its key,
     * so at most one value per key stays selected: if A, B and C share the key price and B is
     * refreshed, A and C are deselected while B keeps its state. The whole list is then redrawn.
     */
    @Override
    public void refreshElement(AdapterDataGenericElement element) {
        if(element instanceof AbstractAdapterDataFilterDetail){
            AbstractAdapterDataFilterDetail currentElem = (AbstractAdapterDataFilterDetail)element;
            // With the base hook this list is empty, so nothing is deselected unless a subclass
            // overrides findElementsWithKeyForCurrentList.
            for(AdapterDataGenericElementWithValue elem : findElementsWithKeyForCurrentList(currentElem.getKey())) {
                // Each other matching element's value must be a filter detail value for the cast
                // below to succeed.
                if (elem instanceof AbstractAdapterDataFilterDetail && !((AbstractAdapterDataFilterDetail) elem).equals(currentElem)) {
                    ((AdapterDataFilterDetailValue) elem.getValue()).setSelected(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void activityCallback(ActivityCallback activityCallback) {
        // Only the GPS permission callback is handled, and it is routed to the
        // gpsPermissionChanged hook, which is empty here.
        if(activityCallback == ActivityCallback.GPS_PERMISSION){
            gpsPermissionChanged();
        }
    }

    @Override
    public void deleteBooking(String bookingToken) {
    }

    @Override
    public void selectedFilterDetailValue(Object value) {
    }

    @Override
    public void openListingTrackingData(TrackingData value) {

    }

    @Override
    public void openReviews() {

    }

    @Override
    public void openUrl(String openUrl) {
        // Any app registered for viewing the URI may handle it; if none can, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
        startActivity(intent);
    }

    @Override
    public void openMap(Double latitude, Double longitude) {
        // Missing coordinates make this a no-op. For 45.1 and 9.2 the built URL has the path
        // /maps/dir/, the empty segment supplying the trailing slash, and the query parameters
        // api=1 and destination=45.1,9.2 before encoding.
        if(latitude != null && longitude != null) {
            /*
            * build URL
            * */
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps")
                    .appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                    .appendQueryParameter("destination", String.valueOf(latitude.toString()) + "," + String.valueOf(longitude.toString()));
            String openMapUrlString = builder.build().toString();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(openMapUrlString));
            startActivity(intent);
        }
    }

    @Override
    public void call(String phoneNumber) {
        // ACTION_DIAL only prefills the dialer with the number; the user still has to start the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public void adapterDataHideKeyboard() {
        hideSoftInputBase();
    }

    @Override
    public void openedEditText() {

    }
    @Override
    public void openedEditText(AdapterDataGenericElement adapterDataGenericElement, View view) {

    }
    @Override
    public void openVenuePageFavorite(SingleVenueResult value, int position, View thumbImage) {

    }
    @Override
    public void toggleFavoriteVenue(Integer value) {

    }

    @Override
    public void openNearListing() {

    }

    @Override
    public void openVenuePageTrackingData(TrackingData value) {

    }

    @Override
    public void openUserDelete() {

    }

    @Override
    public void openChangePassword() {

    }

    @Override
    public void openVenuePage(VenuesCallVenue value){

    }

    @Override
    public void openVenuePage(VenuesCallVenue venuesCallVenue, int position, View thumbImage){

    }

    @Override
    public void openVenueInfo(){

    }

    @Override
    public void openGallery(List<Image> images, int selectedImage){

    }

    @Override
    public void openHappybox() {
        // The screen title is passed as the enum constant's name under ARG_TITLE, and
        // modalFragment opens the happyboxFragment destination with it.
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, FragmentTitle.happybox.name());
        modalFragment(R.id.happyboxFragment, bundle);
    }

    @Override
    public void passwordRecovery() {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, FragmentTitle.password_recovery.name());
    }

    /**
     * Assigns action to every element, recursing into horizontal recycler views so their children
     * get it too; each such container also receives the action after its children. Only horizontal
     * recycler views are descended into, and their value must be an element list.
     */
    protected void addActionToList(List<AdapterDataGenericElement> mList, InvokeTwoData<Void,AdapterDataActionHandler,AdapterDataGenericElement> action){
        for(AdapterDataGenericElement adapterDataGenericElement : mList) {
            if (adapterDataGenericElement instanceof AdapterDataHorizontalRecyclerView) {
                addActionToList((List<AdapterDataGenericElement>)((AdapterDataHorizontalRecyclerView) adapterDataGenericElement).getValue(), action);
            }
            adapterDataGenericElement.setAction(action);
        }
    }

    @Override
    public void rebook(AppointmentsResult bookingResult) {
    }

    @Override
    public void recap(AppointmentsResult bookingResult) {
    }

}
