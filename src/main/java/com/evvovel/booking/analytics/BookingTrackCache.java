/*
 * Saves a pending booking and the user's chosen venue treatments into Tray AppPreferences as Gson
 * JSON, then builds booking analytics events from that saved state. Callers first store the
 * BookingTrackCacheValue and the treatment list through the two setters. Each public send method
 * then reads both back and hands one BookingTrack constant to the shared sendOnlinePayment
 * builder. That builder assembles nested Segment Properties for treatments, venue, user and cart,
 * reports them through UalaAnalytics, and for AppointmentBooked also logs a Firebase purchase
 * event. Apart from the Gson instance nothing is kept in memory, so every read reflects what was
 * last put into preferences.
 */
package com.evvovel.booking.analytics;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.segment.analytics.Properties;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.auth.net.APIClientManager;
import com.evvovel.booking.UALABooking;
import com.evvovel.booking.fragment.glue.Glue;
import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.booking.AppointmentBooking;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.utils.DateUtils;
import com.evvovel.common.analytics.UalaAnalytics;
import com.evvovel.common.kb.GpsKb;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.TimeTable;
import com.evvovel.common.model.singlevenue.treatments.Promotion;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

import org.apache.commons.lang3.time.FastDateFormat;

public class
BookingTrackCache
{
    /**
     * Preference keys for the two JSON blobs; the getters and setters must share them, and setting
     * null removes the key.
     */
    private static final String kBookingTrackCache = "kBookingTrackCache";
    private static final String kBookingTrackCacheTreatments = "kBookingTrackCacheTreatments";

    /**
     * One serializer reused by every read and write; the class holds no other state.
     */
    private Gson gson;

    public
    BookingTrackCache()
    {
        gson = new Gson();
    }

    /**
     * Reads the stored booking back. Any Gson exception, such as malformed JSON, yields null,
     * which sendOnlinePayment treats as nothing to report.
     */
    private
    BookingTrackCacheValue
    getBookingTrackCacheValue(final Context context)
    {
        AppPreferences preferences = new AppPreferences(context);
        String bookingTrackCacheString = preferences.getString(kBookingTrackCache, "");
        BookingTrackCacheValue bookingTrackCacheValue;
        try
        {
            bookingTrackCacheValue = gson.fromJson(bookingTrackCacheString, BookingTrackCacheValue.class);
        }
        catch (Exception e)
        {
            bookingTrackCacheValue = null;
        }
        return bookingTrackCacheValue;
    }

    /**
     * Replaces the booking context that later send calls read. Passing null removes it, so later
     * sends return without tracking anything.
     */
    public
    void
    setBookingTrackCacheValue(final Context context,
                              final BookingTrackCacheValue bookingTrackCacheValue)
    {
        AppPreferences preferences = new AppPreferences(context);
        if(bookingTrackCacheValue != null)
        {
            preferences.put(kBookingTrackCache, gson.toJson(bookingTrackCacheValue));
        }
        else
        {
            preferences.remove(kBookingTrackCache);
        }
    }

    /**
     * Returns the cached treatments, or a new empty list when parsing throws. Gson deserializes a
     * List type into an ArrayList, which lets the result be assigned to ArrayList.
     * sendOnlinePayment still guards its loops against a null result.
     */
    public
    ArrayList<VenueTreatment>
    getBookingTrackCacheTreatments(final Context context)
    {
        AppPreferences preferences = new AppPreferences(context);
        String bookingTrackCacheTreatmentsString = preferences.getString(kBookingTrackCacheTreatments, "");

        Type type = new TypeToken<List<VenueTreatment>>(){}.getType();
        ArrayList<VenueTreatment> bookingTrackCacheTreatments;
        try
        {
            bookingTrackCacheTreatments = gson.fromJson(bookingTrackCacheTreatmentsString, type);
        }
        catch (Exception e)
        {
            bookingTrackCacheTreatments = new ArrayList();
        }
        return bookingTrackCacheTreatments;
    }

    /**
     * Stores the selected venue treatments, which are later matched to booked appointments by
     * treatment id; null removes the key.
     */
    public
    void
    setBookingTrackCacheTreatments(final Context context,
                                   final List<VenueTreatment> venueTreatments)
    {
        AppPreferences preferences = new AppPreferences(context);
        if(venueTreatments != null)
        {
            preferences.put(kBookingTrackCacheTreatments, gson.toJson(venueTreatments));
        }
        else
        {
            preferences.remove(kBookingTrackCacheTreatments);
        }
    }

    /**
     * Builds and sends one booking event from the cached state. It returns without tracking when
     * context or the cached value is null, so the setters must have run first. Each appointment
     * becomes one treatment entry, then the venue, user and cart blocks are added. The event goes
     * to UalaAnalytics, and only AppointmentBooked adds a Firebase purchase.
     */
    private
    void
    sendOnlinePayment(final Context context,
                      final BookingTrack bookingTrack,
                      final String payment_options,
                      final String online_payment_type,
                      final String card_type)
    {
        if(context == null)
        {
            return;
        }
        BookingTrackCacheValue bookingTrackCacheValue = getBookingTrackCacheValue(context);
        if(bookingTrackCacheValue == null)
        {
            return;
        }
        BookingResult bookingResult = bookingTrackCacheValue.getBookingResult();
        SingleVenueResult singleVenueResult = bookingTrackCacheValue.getVenue();
        PromotionUsabilitiesResult currentPromo = bookingTrackCacheValue.getCurrentPromo();

        Properties properties = new Properties();
        properties.put("category", "booking");
        List<Properties> treatmentsProperties = new ArrayList<>();
        // Loaded once and reused both for the Segment treatment entries and for the Firebase items
        // below.
        ArrayList<VenueTreatment> bookingTrackCacheTreatments = getBookingTrackCacheTreatments(context);
        int i = 0;
        for (AppointmentBooking appointmentBooking : bookingResult.getAppointments())
        {
            Properties treatmentProperties = new Properties();

            // Stays null unless a cached treatment matches, which sends this appointment down the
            // no-promotion branch.
            VenueTreatment venueTreatment = null;

            // Starts as the booked treatment's id and is replaced by the matching cached venue
            // treatment's id. It is then used to find treatments that require this one.
            Integer associated_id = appointmentBooking.getTreatment().getId();
            treatmentProperties.put("id", appointmentBooking.getTreatment().getId());

            // The loop has no break, so when several cached treatments share the treatment id the
            // last one wins. The try also covers a null list or a null getTreatmentId, leaving the
            // appointment unmatched.
            try
            {
                for (VenueTreatment venueTreatment1 : bookingTrackCacheTreatments)
                {
                    if (venueTreatment1.getTreatmentId().equals(appointmentBooking.getTreatment().getId()))
                    {
                        associated_id = venueTreatment1.getId();
                        treatmentProperties.put("id", venueTreatment1.getId());
                        venueTreatment = venueTreatment1;
                    }
                }
            }
            catch (Exception ignored)
            {
            }

            treatmentProperties.put("total_price", appointmentBooking.getTreatment().getPrice());
            treatmentProperties.put("currency", singleVenueResult.getCurrencyIsoCode());

            if(venueTreatment != null &&
                    venueTreatment.getPromotions() != null &&
                    venueTreatment.getPromotions().size() > 0)
            {
                // Only the last promotion in the list is evaluated.
                Promotion promotion = venueTreatment.getPromotions().get(venueTreatment.getPromotions().size() - 1);

                // Days on which the promotion applies, 0 = Sunday
                List<Integer> dayOfWeek = new ArrayList<>();
                // Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7, so subtracting 1 maps the flags
                // onto 0 to 6; a Monday-and-Friday promotion yields [1, 5].
                if (promotion.getSunday()) dayOfWeek.add(Calendar.SUNDAY - 1);
                if (promotion.getMonday()) dayOfWeek.add(Calendar.MONDAY - 1);
                if (promotion.getTuesday()) dayOfWeek.add(Calendar.TUESDAY - 1);
                if (promotion.getWednesday()) dayOfWeek.add(Calendar.WEDNESDAY - 1);
                if (promotion.getThursday()) dayOfWeek.add(Calendar.THURSDAY - 1);
                if (promotion.getFriday()) dayOfWeek.add(Calendar.FRIDAY - 1);
                if (promotion.getSaturday()) dayOfWeek.add(Calendar.SATURDAY - 1);

                // Collects the venue's open days, as given by TimeTable.getDay, for comparison
                // with the promotion days.
                List<Integer> venueTimeTable = new ArrayList();
                for (TimeTable timeTable : singleVenueResult.getTimeTable())
                {
                    venueTimeTable.add(timeTable.getDay());
                }

                // True when every open day is also a promotion day: open days [1, 2] against
                // promotion days [1, 2, 3] passes, while [1, 6] fails. An empty timetable also
                // passes.
                boolean verifyPromoWithTable = dayOfWeek.containsAll(venueTimeTable);

                // Otherwise the promotion counts when the cached booking date falls on one of its
                // days; a null date leaves only the timetable check.
                boolean verifyPromoWithDate =
                        bookingTrackCacheValue.getDate() != null &&
                                dayOfWeek.contains(DateUtils.getCurrentDayOfWeek(bookingTrackCacheValue.getDate()));


                if (verifyPromoWithTable || verifyPromoWithDate)
                {
                    // discount_price is the amount taken off, not the final price. For the percent
                    // type, compared without regard to case, it is price times
                    // getDiscountPercentAmount, so price 40 with 0.2 gives 8.0. Otherwise it is
                    // the absolute cents over 100, so 500 cents gives 5.0.
                    treatmentProperties.put("discount_price", promotion.getDiscountType().toLowerCase().equals("percent") ? appointmentBooking.getTreatment().getPrice() * promotion.getDiscountPercentAmount() : ((double) promotion.getDiscountAbsoluteAmountCents()) / 100.0d);
                    treatmentProperties.put("promotion", true);
                }
                else
                {
                    // A promotion exists but applies under neither check, so it is reported as
                    // absent.
                    treatmentProperties.put("discount_price", null);
                    treatmentProperties.put("promotion", false);
                }
            }
            else
            {
                treatmentProperties.put("discount_price", null);
                treatmentProperties.put("promotion", false);
            }

            // The entry is marked associated when some cached treatment declares it as required.
            // associated_id reports the id of the last such treatment, or null when there is none.
            treatmentProperties.put("associated", false);
            Integer associated_id_2 = null;
            // Falls back to an empty list so this loop still runs when the cache is null; unlike
            // the matching loop above, it has no try.
            for (VenueTreatment venueTreatment1 : bookingTrackCacheTreatments != null ? bookingTrackCacheTreatments : new ArrayList<VenueTreatment>())
            {
                if (venueTreatment1.getRequiredVenueTreatmentId() != null &&
                        venueTreatment1.getRequiredVenueTreatmentId().equals(associated_id))
                {
                    associated_id_2 = venueTreatment1.getId();
                    treatmentProperties.put("associated", true);
                }
            }
            treatmentProperties.put("associated_id", associated_id_2);

            // position is the zero-based appointment index. With three appointments the positions
            // are 0, 1 and 2, and only position 2 is flagged last_added_treatment.
            treatmentProperties.put("position", i);
            if ((bookingResult.getAppointments().size() - 1) == i)
            {
                treatmentProperties.put("last_added_treatment", true);
            }
            else
            {
                treatmentProperties.put("last_added_treatment", false);
            }

            // The same constant is sent for every entry.
            treatmentProperties.put("click_from", "venuelisting");

            treatmentsProperties.add(treatmentProperties);
            i++;
        }

        properties.put("treatments", treatmentsProperties);

        // The venue block holds id, area and typology id; category is null when there is no
        // typology.
        Properties venueProperties = new Properties();
        venueProperties.put("id", singleVenueResult.getId());
        venueProperties.put("area", singleVenueResult.getAreaId());
        if (singleVenueResult.getTypology() != null)
        {
            venueProperties.put("category", singleVenueResult.getTypology().getId());
        }
        else
        {
            venueProperties.put("category", null);
        }

        // Null featured levels or a null flag count as 0 or false. suggested is therefore true
        // only when a level is positive or the venue is flagged featured.
        int featuredLevelArea = 0;
        if (singleVenueResult != null && singleVenueResult.getFeaturedLevelArea() != null)
        {
            featuredLevelArea = singleVenueResult.getFeaturedLevelArea();
        }
        int featuredLevelZone = 0;
        if (singleVenueResult != null && singleVenueResult.getFeaturedLevelZone() != null)
        {
            featuredLevelZone = singleVenueResult.getFeaturedLevelZone();
        }
        boolean featured = false;
        if (singleVenueResult != null && singleVenueResult.getFeatured() != null)
        {
            featured = singleVenueResult.getFeatured();
        }

        if (featuredLevelArea > 0 || featuredLevelZone > 0 || featured)
        {
            venueProperties.put("suggested", true);
        }
        else
        {
            venueProperties.put("suggested", false);
        }

        // bookable is sent as true for every event.
        venueProperties.put("bookable", true);
        venueProperties.put("reviews_count", singleVenueResult.getReviewsCount());
        venueProperties.put("reviews_score", singleVenueResult.getAverageRating());

        // Computed by GpsKb from the venue coordinates, with the last two arguments passed as
        // null.
        venueProperties.put("distance", GpsKb.getDistanceInMt(context, singleVenueResult.getLatitude(), singleVenueResult.getLongitude(), null, null));

        // fav_venue is whatever APIClientManager reports for this venue id at send time.
        venueProperties.put("fav_venue", APIClientManager.getInstance().isVenueFavorite(context, singleVenueResult.getId()));

        properties.put("venue", venueProperties);

        try
        {
            // user_id is null for a logged-out user, and any exception while reading the last
            // login also gives null instead of aborting the event.
            properties.put("user_id", UserSingleton.getInstance(context).isLoggedIn() ? UserSingleton.getInstance(context).getLastLogin().getUser().getId() : null);
        }
        catch (Exception e)
        {
            properties.put("user_id", null);
        }

        // total_revenue and discount_revenue come straight from the booking result's total and
        // discounted total.
        Properties cartProperties = new Properties();
        cartProperties.put("total_revenue", bookingResult.getTotalPrice());
        cartProperties.put("currency", singleVenueResult.getCurrencyIsoCode());
        cartProperties.put("discount_revenue", bookingResult.getTotalDiscountedPrice());

        // Only the date part is kept, so a parse failure or null start time reports a null date.
        FastDateFormat isoTimeStampFormat = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ssX");
        FastDateFormat isoDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
        try
        {
            Date appointmentDateTime;
            // X in the timestamp pattern accepts an ISO zone offset such as Z or +01:00.
            // FastDateFormat.getInstance uses the default time zone, so the formatted day can
            // differ from the day written in the string.
            appointmentDateTime = isoTimeStampFormat.parse(bookingResult.getStartTime());

            cartProperties.put("date", isoDateFormat.format(appointmentDateTime));
        }
        catch (Exception e)
        {
            cartProperties.put("date", null);
        }

        // hour is the booking's own preformatted start time, not derived from the parsed
        // timestamp.
        cartProperties.put("hour", bookingResult.getFormattedStartTime());

        // coupon falls back to false when no promotion result is cached.
        cartProperties.put("coupon", currentPromo != null ? currentPromo.getValid() : Boolean.FALSE);

        cartProperties.put("payment_options", payment_options);

        // These two keys sit at the top level of the event, while payment_options goes inside
        // cart.
        properties.put("online_payment_type", online_payment_type);
        properties.put("card_type", card_type);
        // error_type is added only for payment errors, read from Glue's lastError at send time.
        if(bookingTrack == BookingTrack.OnlinePaymentError)
        {
            properties.put("error_type", Glue.getInstance().lastError);
        }

        properties.put("cart", cartProperties);

        UalaAnalytics ualaAnalytics = new UalaAnalytics(context);
        // The Segment-style event is sent before the Firebase block, so a failure there cannot
        // stop this one.
        ualaAnalytics.track(bookingTrack.getValue(), properties);

        // Any exception below silently drops only the Firebase purchase.
        try
        {
            // Only booked appointments produce a purchase event, and only when the Firebase
            // instance has been set.
            if (UALABooking.firebaseAnalytics != null && bookingTrack == BookingTrack.AppointmentBooked)
            {
                Bundle bundle = new Bundle();

                List<Bundle> items = new ArrayList<>();
                if(bookingResult.getAppointments() != null)
                {
                    for (AppointmentBooking appointmentBooking : bookingResult.getAppointments())
                    {
                        // One item per appointment, carrying the booked treatment's id and name,
                        // with quantity fixed at 1.
                        Bundle itemBundle = new Bundle();

                        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, appointmentBooking.getTreatment().getId().toString());
                        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, appointmentBooking.getTreatment().getName());
                        itemBundle.putString(FirebaseAnalytics.Param.CURRENCY, singleVenueResult.getCurrencyIsoCode());
                        // Same last-match lookup as for the Segment entries, repeated for each
                        // appointment.
                        VenueTreatment venueTreatment = null;
                        try
                        {
                            for (VenueTreatment venueTreatment1 : bookingTrackCacheTreatments)
                            {
                                if (venueTreatment1.getTreatmentId().equals(appointmentBooking.getTreatment().getId()))
                                {
                                    venueTreatment = venueTreatment1;
                                }
                            }
                        }
                        catch (Exception ignored)
                        {
                        }

                        if(venueTreatment != null &&
                                venueTreatment.getPromotions() != null &&
                                venueTreatment.getPromotions().size() > 0)
                        {
                            Promotion promotion = venueTreatment.getPromotions().get(venueTreatment.getPromotions().size() - 1);

                            // Same promotion-day check as above, so both events agree on whether a
                            // discount applies.
                            List<Integer> dayOfWeek = new ArrayList<>();
                            if (promotion.getSunday()) dayOfWeek.add(Calendar.SUNDAY - 1);
                            if (promotion.getMonday()) dayOfWeek.add(Calendar.MONDAY - 1);
                            if (promotion.getTuesday()) dayOfWeek.add(Calendar.TUESDAY - 1);
                            if (promotion.getWednesday()) dayOfWeek.add(Calendar.WEDNESDAY - 1);
                            if (promotion.getThursday()) dayOfWeek.add(Calendar.THURSDAY - 1);
                            if (promotion.getFriday()) dayOfWeek.add(Calendar.FRIDAY - 1);
                            if (promotion.getSaturday()) dayOfWeek.add(Calendar.SATURDAY - 1);

                            List<Integer> venueTimeTable = new ArrayList();
                            for (TimeTable timeTable : singleVenueResult.getTimeTable())
                            {
                                venueTimeTable.add(timeTable.getDay());
                            }

                            boolean verifyPromoWithTable = dayOfWeek.containsAll(venueTimeTable);

                            boolean verifyPromoWithDate =
                                    bookingTrackCacheValue.getDate() != null &&
                                            dayOfWeek.contains(DateUtils.getCurrentDayOfWeek(bookingTrackCacheValue.getDate()));

                            if (verifyPromoWithTable || verifyPromoWithDate)
                            {
                                // Here the price after discount is sent as the item value and
                                // price.
                                double value = appointmentBooking.getTreatment().getPrice() - (promotion.getDiscountType().toLowerCase().equals("percent") ? appointmentBooking.getTreatment().getPrice() * promotion.getDiscountPercentAmount() : ((double) promotion.getDiscountAbsoluteAmountCents()) / 100.0d);
                                // For price 40 this is 32.0 with a percent amount of 0.2, or 35.0
                                // with 500 absolute cents.
                                itemBundle.putDouble("value", value);
                                itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, value);
                            }
                            else
                            {
                                // The promotion does not apply on these days, so the full price is
                                // reported.
                                itemBundle.putDouble("value", appointmentBooking.getTreatment().getPrice());
                                itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, appointmentBooking.getTreatment().getPrice());
                            }
                        }
                        else
                        {
                            itemBundle.putDouble("value", appointmentBooking.getTreatment().getPrice());
                            itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, appointmentBooking.getTreatment().getPrice());
                        }
                        itemBundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1);

                        items.add(itemBundle);
                    }
                }

                bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items.toArray(new Parcelable[]{}));

                bundle.putString(FirebaseAnalytics.Param.CURRENCY, singleVenueResult.getCurrencyIsoCode());

                // Unlike cart.coupon, a null getValid becomes "false" here, and the flag is sent
                // as a string.
                bundle.putString(FirebaseAnalytics.Param.COUPON, (currentPromo != null && currentPromo.getValid() != null && currentPromo.getValid()) ? "true" : "false");

                // The order value is the total price when no discount changed it, otherwise the
                // discounted total; the boxed totals are compared with equals.
                if(bookingResult.getTotalPrice().equals(bookingResult.getTotalDiscountedPrice()))
                {
                    bundle.putDouble("value", bookingResult.getTotalPrice());
                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, bookingResult.getTotalPrice());
                }
                else
                {
                    bundle.putDouble("value", bookingResult.getTotalDiscountedPrice());
                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, bookingResult.getTotalDiscountedPrice());
                }

                // A null online payment type is reported as cash.
                bundle.putString("payment_type", online_payment_type == null ? "cash" : online_payment_type);

                UALABooking.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
            }
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * Sends OnlinePaymentComplete, passing the payment details through unchanged.
     */
    public
    void
    sendOnlinePaymentComplete(final Context context,
                              final String payment_options,
                              final String online_payment_type,
                              final String card_type)
    {
        sendOnlinePayment(context, BookingTrack.OnlinePaymentComplete, payment_options, online_payment_type, card_type);
    }

    /**
     * Sends OnlinePaymentError, the only event that adds error_type.
     */
    public
    void
    sendOnlinePaymentError(final Context context,
                           final String payment_options,
                           final String online_payment_type,
                           final String card_type)
    {
        sendOnlinePayment(context, BookingTrack.OnlinePaymentError, payment_options, online_payment_type, card_type);
    }

    /**
     * Sends AppointmentBooked, the only event that also logs a Firebase purchase.
     */
    public
    void
    sendAppointmentBooked(final Context context,
                          final String payment_options,
                          final String online_payment_type,
                          final String card_type)
    {
        sendOnlinePayment(context, BookingTrack.AppointmentBooked, payment_options, online_payment_type, card_type);
    }
}
