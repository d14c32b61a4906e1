/*
 * Callback surface that adapter elements use to reach the hosting screen. Element actions get an
 * instance of this interface plus the element itself and call one method here, such as opening a
 * venue, calling a phone number, recapping or rebooking an appointment, deleting a booking or
 * opening a map. The elements hold no navigation logic of their own.
 */
package com.evvovel.booking.adapter.model;

import android.view.View;

import com.evvovel.booking.kb.tracker.data.TrackingData;
import com.evvovel.booking.net.RESTClient.model.result.TreatmentsCallResult;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.singlevenue.Image;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.venues.VenuesCallVenue;

import java.util.List;

public interface AdapterDataActionHandler {

    /**
     * Filter detail options call this right after marking themselves selected, so the redraw
     * reflects that state.
     */
    void refreshElement(AdapterDataGenericElement element);
    void openSearchStep1();
    void requestGps();
    void openNearListing();
    void openVenuePage(VenuesCallVenue venue);
    void openVenuePage(VenuesCallVenue venue, int price, View source);
    void openVenuePageTrackingData(TrackingData trackingData);
    void openVenueInfo();
    void openReviews();
    void openListingTrackingData(TrackingData trackingData);
    /**
     * Receives the raw payload inside a filter detail value, typed as Object because the payload
     * type varies per filter.
     */
    void selectedFilterDetailValue(Object obj);
    void openUrl(String urlString);
    void goHome();
    void openGallery(List<Image> images, int position);
    void openBooking();
    void openMoreInfo(AdapterDataBookingTreatment selected);

    /**
     * The overload with arguments passes the element and a view; the no-argument form carries no
     * context.
     */
    void openedEditText(AdapterDataGenericElement element, View pair);

    void openedEditText();

    void adapterDataHideKeyboard();

    void call(String number);
    void recap(AppointmentsResult appointmentsResult);
    void rebook(AppointmentsResult appointmentsResult);
    /**
     * Takes the venue id as a boxed Integer.
     */
    void toggleFavoriteVenue(Integer venueID);
    void openVenuePageFavorite(SingleVenueResult result,int price,View sourceView);

    void deleteBooking(String bookingToken);

    void selectKeyword(TreatmentsCallResult keyword);

    void passwordRecovery();

    void openHappybox();

    void openMap(Double venueLatitude,Double venueLongitude);

    void openChangePassword();

    void openUserDelete();

}
