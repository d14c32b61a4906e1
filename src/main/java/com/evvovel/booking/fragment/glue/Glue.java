/*
 * Holds booking-flow state for the whole process in the single instance returned by getInstance.
 * Most values are written as Gson JSON, or as ints, into AppPreferences under the private key
 * constants, so they outlive this object; most setters remove their key when passed null, and each
 * JSON getter parses the stored text anew on every call. A few fields, such as the PayPal state,
 * the checkout pair, the touched treatment ids and the flags, live only in memory and are lost
 * when the process ends. The three static subjects let screens push events to whoever is
 * subscribed at that moment.
 */
package com.evvovel.booking.fragment.glue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvovel.booking.adapter.utils.TwoValues;
import com.evvovel.booking.androidx.fragment.booking.data.Booking2020Args;
import com.evvovel.booking.androidx.fragment.support.PayPalState;
import com.evvovel.booking.androidx.fragment.support.stripe.internal.BookingHandlerResultValue;
import com.evvovel.booking.androidx.support.PaymentType;
import com.evvovel.booking.data.DataCache;
import com.evvovel.booking.data.ListingData;
import com.evvovel.booking.fragment.data.BookingFromLoginData;
import com.evvovel.booking.kb.tracker.data.TrackingTreatmentStaffData;
import com.evvovel.booking.net.RESTClient.model.result.PromotionUsabilitiesResult;
import com.evvovel.booking.net.RESTClient.model.result.availabilityRequest.Slot;
import com.evvovel.booking.net.RESTClient.model.result.booking.BookingResult;
import com.evvovel.booking.net.RESTClient.model.result.onlineCheckouts.OnlineCheckoutsGetResult;
import com.evvovel.common.model.appointments.Appointment;
import com.evvovel.common.model.appointments.AppointmentsResult;
import com.evvovel.common.model.singlevenue.SingleVenueResult;
import com.evvovel.common.model.singlevenue.treatments.VenueTreatment;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.AppPreferences;

public class Glue {

   /**
    * A PublishSubject keeps no history, so an event sent before a screen subscribes never reaches
    * that screen; these subjects are static and last as long as the class.
    */
   public static final PublishSubject<Boolean> reloadFavoritesSubject = PublishSubject.create();
   public static final PublishSubject<VenueTreatment> moreInfoSelectionSubject = PublishSubject.create();
   public static final PublishSubject<Integer> reviewFilterSelectionSubject = PublishSubject.create();

   /**
    * Preference keys; renaming one leaves values saved under the old name unreadable, since
    * getters only look up the current name.
    */
   private static final String kLastPaymentType = "kLastPaymentType";
   private static final String kLastBookingResult = "kLastBookingResult";
   private static final String kLastAppointmentRecap = "kLastAppointmentRecap";
   private static final String kLastSlots = "kLastSlots";
   private static final String kLastBookingConfirmResult = "kLastBookingConfirmResult";
   private static final String kLastPromotion = "kLastPromotion";
   private static final String kLastSingleVenueResult = "kLastSingleVenueResult";
   /**
    * Kept in memory only; the constructor starts it at PayPalState.none.
    */
   public PayPalState lastPaypalState;
   /**
    * Pairs a checkout result with a string and, unlike the keyed values, is held in memory only.
    */
   private TwoValues<OnlineCheckoutsGetResult, String> lastOnlineCheckoutsGetResultAndCheckoutIdPaytpv;

   /**
    * Memory-only flag, false until set.
    */
   private boolean shouldShowContinueButtonInVenuePage = false;

   /**
    * Null until first set; it always changes together with shouldOpenTouchedBooking through
    * setListingTreatmentIdsTouched.
    */
   private List<Integer> listingTreatmentIdsTouched;
   private boolean shouldOpenTouchedBooking = false;
   private static final String kLastVT = "kLastVT";
   private static final String kLastBookingResultCode = "kLastBookingResultCode";
   private static final String kLastBookingHandlerConfirmResult = "kLastBookingHandlerConfirmResult";
   private static final String kLastBookingCheckoutId = "kLastBookingCheckoutId";
   private static final String kLastBookingFromLoginData = "kLastBookingFromLoginData";
   private static final String kBookingTreatmentData = "kBookingTreatmentData";
   private static final String kCurrentEditingAppointment = "kCurrentEditingAppointment";
   private static final String kBooking2020Args = "kBooking2020Args";

   /**
    * One Gson instance is shared by every JSON getter and setter below.
    */
   private Gson gson = new Gson();


   /**
    * Public and mutable; it starts as an empty string rather than null.
    */
   public String lastError = "";

   /**
    * Built eagerly when the class loads, so getInstance needs no locking and never returns null.
    */
   private static final Glue ourInstance = new Glue();

   public static Glue getInstance() {
      return ourInstance;
   }

   /**
    * Private, so the eager instance above is the only one.
    */
   private Glue() {
      this.lastPaypalState = PayPalState.none;
   }

   /**
    * The value is stored as an enum ordinal, and cash is the default. Any stored value other than
    * cash's ordinal, including an unknown one, comes back as online. Reordering PaymentType's
    * constants would change how already saved values are read.
    */
   public PaymentType getLastPaymentType(Context context) {
      AppPreferences appPreferences = new AppPreferences(context);
      int paymentTypeInt = appPreferences.getInt(kLastPaymentType, PaymentType.cash.ordinal());
      if (paymentTypeInt == PaymentType.cash.ordinal()) {
         return PaymentType.cash;
      }
      return PaymentType.online;
   }

   /**
    * Passing null removes the key, so the next read falls back to cash.
    */
   public void setLastPaymentType(Context context, PaymentType paymentType) {
      AppPreferences appPreferences = new AppPreferences(context);
      if (paymentType != null) {
         appPreferences.put(kLastPaymentType, paymentType.ordinal());
      } else {
         appPreferences.remove(kLastPaymentType);
      }
   }

   /**
    * Any parse exception is swallowed and null is returned, so callers must handle a missing
    * value.
    */
   public BookingFromLoginData getBookingFromLoginData(Context context) {
      String in = new AppPreferences(context).getString(kLastBookingFromLoginData, "");
      BookingFromLoginData out = null;

      try {
         out = gson.fromJson(in, BookingFromLoginData.class);
      } catch (Exception e) {
      }

      return out;
   }

   /**
    * Unlike most setters here, null is not removed; Gson writes it as the JSON literal null.
    */
   public void setBookingFromLoginData(Context context, BookingFromLoginData in) {
      new AppPreferences(context).put(kLastBookingFromLoginData, gson.toJson(in));
   }

   /**
    * Unlike the other JSON getters, this one never returns null: a failed or empty read falls back
    * to a new default BookingTreatmentData.
    */
   public BookingTreatmentData getBookingTreatmentData(Context context) {
      String in = new AppPreferences(context).getString(kBookingTreatmentData, "");
      BookingTreatmentData out = null;

      try {
         out = gson.fromJson(in, BookingTreatmentData.class);
      } catch (Exception e) {
      }

      return out == null ? new BookingTreatmentData() : out;
   }

   /**
    * Overwrites the whole stored record, keeping the venue id and the list together so
    * initBookingTreatmentData can later compare the venue.
    */
   public void setBookingTreatmentData(Context context, Integer venueId, List<TrackingTreatmentStaffData> in) {
      new AppPreferences(context).put(kBookingTreatmentData, gson.toJson(new BookingTreatmentData(venueId, in)));
   }

   /**
    * Stores the list with no venue id.
    */
   public void setBookingTreatmentData(Context context, List<TrackingTreatmentStaffData> in) {
      setBookingTreatmentData(context, null, in);
   }

   /**
    * The call resolves to the two-argument overload, so it writes a record with a null venue and a
    * null list rather than removing the key. getBookingTreatmentData then returns that record.
    */
   public void clearBookingTreatmentData(Context context) {
      setBookingTreatmentData(context, null);
   }

   /**
    * Rebuilds the treatment list only when the stored record is not for venueId; if it is, the
    * stored choices are left as they are. Each treatment id from the cached listing becomes an
    * entry with a null first field and a staff member taken from preFill.
    */
   public void initBookingTreatmentData(Context context, Integer venueId,boolean updateAppointmentMenu,List<TrackingTreatmentStaffData> preFill) {
      BookingTreatmentData data = getBookingTreatmentData(context);
      if (!data.isVenueId(venueId)) {
         ListingData listingData = DataCache.getInstance().getListingData();
         // When no listing is cached, the trailing else clears the stored record instead.
         if (listingData != null) {
            List<TrackingTreatmentStaffData> out = new ArrayList<>();
            // Example: listing ids [3, 5] and a preFill holding treatment 3 with staff 9 give the
            // entries (null, 3, 9) and (null, 5, null).
            for (Integer treatmentId : listingData.getTreatmentsId()) {
               // take the staff member chosen for this treatment in the pre-fill, if any
               Integer staffMemberId = null;
               // preFill may be null. The loop has no break, so when a treatment appears twice the
               // last entry's staff member wins.
               if(preFill !=null)
                    for(TrackingTreatmentStaffData tp : preFill){
                       if(tp.getTreatmentId().equals(treatmentId)){
                           staffMemberId = tp.getStaffMemberId();
                       }
                    }
               out.add(new TrackingTreatmentStaffData(null, treatmentId, staffMemberId));
            }
            // When there is a venue id and updateAppointmentMenu is set, the built list is
            // discarded and an empty one is stored for that venue. Without a venue id, the list is
            // stored with no venue.
            if (venueId != null) {
                if(updateAppointmentMenu)setBookingTreatmentData(context, venueId, new ArrayList<>());
                else setBookingTreatmentData(context, venueId, out);
            } else {
               setBookingTreatmentData(context, out);
            }
         } else clearBookingTreatmentData(context);
      }

   }

   public BookingResult getLastBookingResult(Context context) {
      String in = new AppPreferences(context).getString(kLastBookingResult, "");
      BookingResult out = null;

      try {
         out = gson.fromJson(in, BookingResult.class);
      } catch (Exception e) {
      }

      return out;
   }

   public void setLastBookingResult(Context context, BookingResult in) {
      AppPreferences appPreferences = new AppPreferences(context);
      if (in != null) {
         appPreferences.put(kLastBookingResult, gson.toJson(in));
      } else {
         appPreferences.remove(kLastBookingResult);
      }
   }

   /**
    * Each JSON getter builds a fresh object on every call, so changes to a returned object are not
    * saved until it is passed back to its setter.
    */
   public AppointmentsResult getLastAppointmentRecap(Context context) {
      String in = new AppPreferences(context).getString(kLastAppointmentRecap, "");
      AppointmentsResult out = null;

      try {
         out = gson.fromJson(in, AppointmentsResult.class);
      } catch (Exception e) {
      }

      return out;
   }

   public void setLastAppointmentRecap(Context context, AppointmentsResult in) {
      AppPreferences appPreferences = new AppPreferences(context);
      if (in != null) {
         appPreferences.put(kLastAppointmentRecap, gson.toJson(in));
      } else {
         appPreferences.remove(kLastAppointmentRecap);
      }
   }

   /**
    * The TypeToken keeps the List<Slot> element type, which erasure would otherwise lose, so Gson
    * builds Slot objects rather than generic maps.
    */
   public List<Slot> getLastSlots(Context context) {
      String in = new AppPreferences(context).getString(kLastSlots, "");
      Type listType = new TypeToken<List<Slot>>(){}.getType();
      List<Slot> out = null;

      try {
         out = gson.fromJson(in, listType);
      } catch (Exception e) {
      }

      return out;
   }

   public void setLastSlots(Context context, List<Slot> in) {
      AppPreferences appPreferences = new AppPreferences(context);
      if (in != null) {
         appPreferences.put(kLastSlots, gson.toJson(in));
      } else {
         appPreferences.remove(kLastSlots);
      }
   }

   /**
    * Uses its own key, apart from getLastBookingResult, so the booking result and the confirmation
    * result are stored side by side and neither overwrites the other.
    */
   public BookingResult getLastBookingConfirmResult(Context context) {
      String in = new AppPreferences(context).getString(kLastBookingConfirmResult, "");
      BookingResult out = null;

      try {
         out = gson.fromJson(in, BookingResult.class);
      } catch (Exception e) {
      }

      return out;
   }

   /**
    * Null clears only the confirmation result; the plain booking result under its own key is
    * unaffected.
    */
   public void setLastBookingConfirmResult(Context context, BookingResult in) {
      AppPreferences appPreferences = new AppPreferences(context);
      if (in != null) {
         appPreferences.put(kLastBookingConfirmResult, gson.toJson(in));
      } else {
         appPreferences.remove(kLastBookingConfirmResult);
      }
   }

   public PromotionUsabilitiesResult getLastPromotion(Context context) {
      String in = new AppPreferences(context).getString(kLastPromotion, "");
      PromotionUsabilitiesResult out = null;

      try {
         out = gson.fromJson(in, PromotionUsabilitiesResult.class);
      } catch (Exception e) {
      }

      return out;
   }

   public void setLastPromotion(Context context, PromotionUsabilitiesResult in) {
      AppPreferences appPreferences = new AppPreferences(context);
      if (in != null) {
         appPreferences.put(kLastPromotion, gson.toJson(in));
      } else {
         appPreferences.remove(kLastPromotion);
      }
   }

   public SingleVenueResult getLastSingleVenueResult(Context context) {
      String in = new AppPreferences(context).getString(kLastSingleVenueResult, "");
      SingleVenueResult out = null;

      try {
         out = gson.fromJson(in, SingleVenueResult.class);
      } catch (Exception e) {
      }

      return out;
   }

   public void setLastSingleVenueResult(Context context, SingleVenueResult in) {
      AppPreferences appPreferences = new AppPreferences(context);
      if (in != null) {
         appPreferences.put(kLastSingleVenueResult, gson.toJson(in));
      } else {
         appPreferences.remove(kLastSingleVenueResult);
      }
   }

   /**
    * Memory only; returns whatever was last set, or null.
    */
   public TwoValues<OnlineCheckoutsGetResult, String> getLastOnlineCheckoutsGetResultAndCheckoutIdPaytpv() {
      return lastOnlineCheckoutsGetResultAndCheckoutIdPaytpv;
   }

   public void setLastOnlineCheckoutsGetResultAndCheckoutIdPaytpv(TwoValues<OnlineCheckoutsGetResult, String> in) {
      this.lastOnlineCheckoutsGetResultAndCheckoutIdPaytpv = in;
   }

   /**
    * Returns 0 when nothing was stored, so 0 cannot be told apart from an unset code.
    */
   public int getLastBookingResultCode(Context context) {
      return new AppPreferences(context).getInt(kLastBookingResultCode, 0);
   }

   public void setLastBookingResultCode(Context context, int in) {
      AppPreferences appPreferences = new AppPreferences(context);
      appPreferences.put(kLastBookingResultCode, in);
   }

   public boolean isShouldShowContinueButtonInVenuePage() {
      return shouldShowContinueButtonInVenuePage;
   }

   public void setShouldShowContinueButtonInVenuePage(boolean shouldShowContinueButtonInVenuePage) {
      this.shouldShowContinueButtonInVenuePage = shouldShowContinueButtonInVenuePage;
   }

   public List<Integer> getListingTreatmentIdsTouched() {
      return listingTreatmentIdsTouched;
   }

   /**
    * Both values are replaced together; the one-argument overload below passes true for the flag.
    */
   public void setListingTreatmentIdsTouched(List<Integer> listingTreatmentIdsTouched, boolean shouldOpenTouchedBooking) {
      this.listingTreatmentIdsTouched = listingTreatmentIdsTouched;
      this.shouldOpenTouchedBooking = shouldOpenTouchedBooking;
   }
   public void setListingTreatmentIdsTouched(List<Integer> listingTreatmentIdsTouched) {
      setListingTreatmentIdsTouched(listingTreatmentIdsTouched,true);
   }
   public boolean isShouldOpenTouchedBooking() {
      return shouldOpenTouchedBooking;
   }

   /**
    * Only a thrown parse error yields an empty list; otherwise Gson's result is returned as it is.
    */
   public List<VenueTreatment> getLastVT(Context context) {
      String in = new AppPreferences(context).getString(kLastVT, "");
      Type listType = new TypeToken<List<VenueTreatment>>(){}.getType();
      List<VenueTreatment> out;

      try {
         out = gson.fromJson(in, listType);
      } catch (Exception e) {
         out = new ArrayList<>();
      }

      return out;
   }

   public void setLastVT(Context context, List<VenueTreatment> in) {
      AppPreferences appPreferences = new AppPreferences(context);
      if (in != null) {
         appPreferences.put(kLastVT, gson.toJson(in));
      } else {
         appPreferences.remove(kLastVT);
      }
   }

   /**
    * Read under its own key; a parse error returns null, as in the other JSON getters.
    */
   public BookingHandlerResultValue getLastBookingHandlerConfirmResult(Context context) {
      String in = new AppPreferences(context).getString(kLastBookingHandlerConfirmResult, "");
      BookingHandlerResultValue out = null;

      try {
         out = gson.fromJson(in, BookingHandlerResultValue.class);
      } catch (Exception e) {
      }

      return out;
   }

   public void setLastBookingHandlerConfirmResult(Context context, BookingHandlerResultValue in) {
      AppPreferences appPreferences = new AppPreferences(context);
      if (in != null) {
         appPreferences.put(kLastBookingHandlerConfirmResult, gson.toJson(in));
      } else {
         appPreferences.remove(kLastBookingHandlerConfirmResult);
      }
   }

   /**
    * Returns 0 rather than null after the key is removed, even though the setter accepts null, so
    * callers see 0 when there is no checkout.
    */
   public Integer getLastBookingCheckoutId(Context context) {
      return new AppPreferences(context).getInt(kLastBookingCheckoutId, 0);
   }

   /**
    * Stored as a plain int; null removes the key.
    */
   public void setLastBookingCheckoutId(Context context, Integer in) {
      AppPreferences appPreferences = new AppPreferences(context);
      if (in != null) {
         appPreferences.put(kLastBookingCheckoutId, in.intValue());
      } else {
         appPreferences.remove(kLastBookingCheckoutId);
      }
   }

  /**
   * Holds the appointment set being edited; the two helpers below derive their results from it on
   * each call.
   */
  public AppointmentsResult getCurrentEditingAppointment(Context context){
      String in = new AppPreferences(context).getString(kCurrentEditingAppointment, "");
      AppointmentsResult out = null;
      try {
         out = gson.fromJson(in, AppointmentsResult.class);
      } catch (Exception e) {
      }
      return out;
   }

  public void setCurrentEditingAppointment(Context context, AppointmentsResult in){
      AppPreferences appPreferences = new AppPreferences(context);
      if (in != null) {
         appPreferences.put(kCurrentEditingAppointment, gson.toJson(in));
      } else {
         appPreferences.remove(kCurrentEditingAppointment);
      }
   }

   /**
    * Returns null when no edit is stored, and an empty list when no appointment in it is in the
    * BOOKED state. Example: appointment 11 booked and appointment 12 in another state give [11].
    */
   public List<Integer> getCurrentEditingAppointmentsReplacingAppointmentsId(Context context ){
      AppointmentsResult result = Glue.getInstance().getCurrentEditingAppointment(context);
      if(result != null ){
         List<Integer> out = new ArrayList<>();
         for(Appointment appointment : result.getAppointments()){
            if(appointment.getStateAsInt() == Appointment.BOOKED)out.add(appointment.getId());
         }
         return out;
      }
      return null;
   }

   /**
    * Returns the promotion code of the first BOOKED appointment whose promotion chain is non-null
    * all the way to the code, and stops at that match. Returns null when no appointment qualifies
    * or no edit is stored.
    */
   public String getCurrentEditingAppointmentsPromotion(Context context){
      AppointmentsResult result = Glue.getInstance().getCurrentEditingAppointment(context);
      if(result != null ){
         for(Appointment appointment : result.getAppointments()){
            if(appointment.getStateAsInt() == Appointment.BOOKED && appointment.getCustomerPromotion()!=null && appointment.getCustomerPromotion().getPromotion()!=null && appointment.getCustomerPromotion().getPromotion().getCode()!=null)return appointment.getCustomerPromotion().getPromotion().getCode();
         }
      }
      return null;
   }

   /**
    * Follows the same pattern as the other JSON getters: a parse error yields null.
    */
   public Booking2020Args getBooking2020Args(Context context){
      String in = new AppPreferences(context).getString(kBooking2020Args, "");
      Booking2020Args out = null;
      try {
         out = gson.fromJson(in, Booking2020Args.class);
      } catch (Exception e) {
      }
      return out;
   }

   /**
    * Null removes the stored arguments, so the next read returns null.
    */
   public void setBooking2020Args(Context context, Booking2020Args in){
      AppPreferences appPreferences = new AppPreferences(context);
      if (in != null) {
         appPreferences.put(kBooking2020Args, gson.toJson(in));
      } else {
         appPreferences.remove(kBooking2020Args);
      }
   }

}
