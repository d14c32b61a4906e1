/*
 * Robolectric tests of the account's appointments list, driven end to end through AppRobot against
 * the test server. Each test signs in, books through the server API with book or bookWithCoupon,
 * and can move the server clock with shift so that a booking reads as past, started or close. Only
 * then does openAppointments go Home and back to Profilo so that the tab loads the new state.
 * Results are checked twice: on screen through app.texts(), and on the server through bookings,
 * state and review. Every minute passed to shift is added up in shifted, and restoreClock takes it
 * back after each test.
 */
package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evvovel.auth.component.review.StarRatingReviewComponent;
import com.evvovel.auth.kb.UserSingleton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The signed-in user's appointments on the account's Prenotazioni tab. */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the list lays out every card
@Config(qualifiers = "it-rIT-w360dp-h3000dp-mdpi")
public class AppointmentJobsTest {

    /**
     * Total minutes this test has moved the server clock, positive or negative; JUnit makes a new
     * instance per test, so it starts at zero each time.
     */
    private long shifted;

    /**
     * Runs after every test, failed ones too, and moves the clock back by the sum of all shift()
     * calls so the next test starts on the unshifted clock.
     */
    @After
    public void restoreClock() {
        AppRobot.server().shiftClock(-shifted);
    }

    @Test
    public void listsUpcomingAndPastAppointments() throws Exception {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        // The past booking comes first: pastBooking moves the clock a day past it, and the booking
        // from seven days ahead is made after that, so it is listed as upcoming.
        pastBooking(auth(app));
        String start = book(auth(app), 2, 7, 202).format(DateTimeFormatter.ofPattern("HH:mm"));
        String screen = openAppointments(app, "Bellezza Monza");
        assertTrue(screen, screen.contains("Prossimi appuntamenti"));
        // its times read start, separator, end
        Matcher times = Pattern.compile(start + ", –, (\\d\\d:\\d\\d)").matcher(screen);
        // Zero-padded HH:mm strings compare like times, so "10:00" against "11:15" is negative and
        // the end must sort after the start.
        assertTrue(screen, times.find() && times.group(1).compareTo(start) > 0);
        // the upcoming one: treatments with staff, total, address, cancel and edit
        assertTrue(screen, screen.contains("Massaggio rilassante con Paolo Gallo"));
        assertTrue(screen, screen.contains("Corso Italia 5, 20900 Monza"));
        assertTrue(screen, screen.contains("Annulla"));
        assertTrue(screen, screen.contains("Modifica"));
        // the past one: venue, total, the rating prompt and rebook / recap
        assertTrue(screen, screen.contains("Bellezza Centro"));
        assertTrue(screen, screen.contains("55,00\u00a0€"));
        assertTrue(screen, screen.contains("Com'è andata?"));
        assertTrue(screen, screen.contains("Prenota di nuovo"));
        assertTrue(screen, screen.contains("Riepilogo"));
        // under "Prossimi appuntamenti" the upcoming one comes before the past one
        assertTrue(screen, screen.indexOf("Massaggio rilassante") < screen.indexOf("Com'è andata?"));
    }

    @Test
    public void cancelsAnUpcomingAppointment() throws Exception {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        book(auth(app), 1, 7, 103);
        openAppointments(app, "Taglio uomo con Marco");
        app.tap("Annulla");
        app.waitForText("Vuoi davvero cancellare l'appuntamento da Bellezza Centro");
        app.tap("Sì, cancella");
        app.settle();
        // The card must leave the list before the server state is read; waiting for that also
        // waits for the cancel request.
        app.waitUntil(() -> !app.texts().toString().contains("Taglio uomo"));
        // Index 0 is the only booking, and state reads its first appointment.
        assertEquals("canceled", state(auth(app), 0));
    }

    @Test
    public void appointmentInsideTheCancellationWindowCannotBeCancelledOrModified() throws Exception {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        OffsetDateTime start = book(auth(app), 1, 7, 103);
        // A shift of -120 puts the clock two hours before the start: still upcoming, but both
        // actions are gone while rebooking stays.
        shift(start, -120);
        String screen = openAppointments(app, "Taglio uomo con Marco");
        assertFalse(screen, screen.contains("Annulla"));
        assertFalse(screen, screen.contains("Modifica"));
        assertTrue(screen, screen.contains("Prenota di nuovo"));
    }

    @Test
    public void noRatingIsAskedBeforeTheAppointmentIsCheckedOut() throws Exception {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        // Ten minutes past the start, the appointment has begun but the server still holds it as
        // booked, and the prompt must not show.
        shift(book(auth(app), 1, 1, 103), 10);
        String screen = openAppointments(app, "Taglio uomo con Marco");
        assertFalse(screen, screen.contains("Com'è andata?"));
        assertEquals("booked", state(auth(app), 0));
    }

    @Test
    public void recapOfAPastAppointment() throws Exception {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        pastBooking(auth(app));
        openAppointments(app, "Com'è andata?");
        app.tap("Riepilogo");
        app.settle();
        app.waitForText("Bellezza Centro");
        // A second settle after the venue name appears lets the recap's rows finish binding before
        // the snapshot.
        app.settle();
        String screen = app.texts().toString();
        assertTrue(screen, screen.contains("Taglio donna con Giulia Rossi, 35,00\u00a0€"));
        assertTrue(screen, screen.contains("Piega con Giulia Rossi, 20,00\u00a0€"));
        assertTrue(screen, screen.contains("Totale pagato, 55,00\u00a0€"));
    }

    @Test
    public void callsTheVenueAndOpensItsMapFromACard() throws Exception {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        book(auth(app), 2, 7, 202);
        openAppointments(app, "Massaggio rilassante");
        app.tap("Chiama");
        // Each getNextStartedActivity call takes the oldest started intent off the queue, so the
        // dial intent must be read before the map button is clicked.
        Intent dial = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+390398765432", dial.getDataString());
        app.activity.findViewById(R.id.row_account_appointment_map_button).performClick();
        Intent map = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent is a URI whose destination query parameter carries the venue's latitude
        // and longitude.
        assertEquals("45.5838,9.2737", map.getData().getQueryParameter("destination"));
    }

    @Test
    public void ratesAndReviewsThePastTreatmentsThenChangesBoth() throws Exception {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        pastBooking(auth(app));
        openAppointments(app, "Taglio donna con Giulia");
        rateAndReview(app, 4, 5, "Ottimo taglio");
        // review() yields each appointment's rating and the body as JSON, so the text keeps its
        // quotes.
        app.waitUntil(() -> review(auth(app)).equals("4 5 \"Ottimo taglio\""));
        // a rating of 4 or more makes the venue a favourite
        app.waitUntil(() -> AppRobot.call("GET", "/api/v3/account/favorite_venues.json", auth(app), null).toString().contains("Bellezza Centro"));
        app.waitForText("La tua recensione");
        // Modifica on the review card reopens the rating card from the first treatment.
        app.tap("Modifica");
        app.waitForText("Taglio donna con Giulia");
        rateAndReview(app, 2, 3, "Piega troppo corta");
        app.waitUntil(() -> review(auth(app)).equals("2 3 \"Piega troppo corta\""));
    }

    @Test
    public void starsChangedWithinASecondRateNoOtherTreatment() throws Exception {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        pastBooking(auth(app));
        openAppointments(app, "Taglio donna con Giulia");
        StarRatingReviewComponent stars = find(app.activity.getWindow().getDecorView(), StarRatingReviewComponent.class);
        stars.findViewById(R.id.three).performClick();
        // The second tap comes 200 ms after the first, inside the first tap's second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        stars.findViewById(R.id.four).performClick();
        // the first tap's rating goes out and the card moves on to the second treatment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
        app.waitUntil(() -> ((TextView) app.activity.findViewById(R.id.component_review_rating_title)).getText().toString().startsWith("Piega"));
        // then the second tap's second ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        app.settle();
        // By now the clock is 200 + 850 + 400 = 1450 ms past the first tap and 1250 ms past the
        // second, yet the second treatment's rating (field 1) must still be null.
        assertEquals("null", review(auth(app)).split(" ")[1]);
    }

    @Test
    public void rebooksAPastAppointment() throws Exception {
        AppRobot app = AppRobot.start();
        SignIn.asNewUser(app);
        pastBooking(auth(app));
        openAppointments(app, "Prenota di nuovo");
        app.tap("Prenota di nuovo");
        // Rebooking leads to the same booking page that Modifica uses.
        app.waitUntil(() -> app.destination() == R.id.booking2020Fragment);
        app.settle();
        // both treatments of the old booking are chosen again: 1h15 in all
        String screen = app.texts().toString();
        assertTrue(screen, screen.contains("1h15"));
        assertTrue(screen, screen.contains("Trattamenti"));
    }

    @Test
    public void modifiesAnUpcomingAppointment() throws Exception {
        AppRobot app = AppRobot.start();
        // Uses a phone-confirmed account made by asConfirmedUser in place of SignIn.asNewUser.
        asConfirmedUser(app);
        book(auth(app), 1, 7, 103);
        toModifyingMarcosCut(app);
        String screen = app.texts().toString();
        assertTrue(screen, screen.contains("Stai modificando l'appuntamento del"));
        assertTrue(screen, screen.contains("30min"));
        String hour = toRecapAtFirstFreeHour(app);
        app.press(com.evvovel.booking.R.id.fragment_booking_recap_continue_container);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.checkoutSuccessFragment);
        assertTrue(app.texts().toString(), app.texts().toString().contains(hour));
        // the old appointment is replaced: cancelled, the new one booked at the new hour
        assertEquals("canceled", state(auth(app), 0));
        assertEquals("booked", state(auth(app), 1));
        // The hour picked on screen must equal the server's formatted start time of the new
        // appointment.
        assertEquals(hour, bookings(auth(app)).get(1).getAsJsonObject().getAsJsonArray("appointments").get(0).getAsJsonObject().get("formatted_start_time").getAsString());
    }

    @Test
    public void aLanguageChangedWhileModifyingStillReplacesTheOldAppointment() throws Exception {
        AppRobot app = AppRobot.start();
        asConfirmedUser(app);
        book(auth(app), 1, 7, 103);
        toModifyingMarcosCut(app);
        toRecapAtFirstFreeHour(app);
        // on the recap the device's language becomes English; back on the booking page it reloads in English
        RuntimeEnvironment.setQualifiers("+en");
        app.activity.onBackPressed();
        app.waitUntil(() -> app.destination() == R.id.booking2020Fragment);
        app.settle();
        // The hour is picked again after the reload, and only this second pick is booked and
        // checked.
        String hour = toRecapAtFirstFreeHour(app);
        app.press(com.evvovel.booking.R.id.fragment_booking_recap_continue_container);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.checkoutSuccessFragment);
        assertEquals("canceled", state(auth(app), 0));
        assertEquals(hour, bookings(auth(app)).get(1).getAsJsonObject().getAsJsonArray("appointments").get(0).getAsJsonObject().get("formatted_start_time").getAsString());
    }

    @Test
    public void modifyingCarriesTheOldAppointmentsCouponToTheNewHour() throws Exception {
        AppRobot app = AppRobot.start();
        asConfirmedUser(app);
        // Books with promotion id 502 at venue 1, treatment 103, from a day ahead.
        bookWithCoupon(auth(app), 502, 1, 7, 103);
        toModifyingMarcosCut(app);
        toRecapAtFirstFreeHour(app);
        // Taglio uomo €22 less the coupon's €5
        assertTrue(app.texts().toString(), app.texts().toString().contains("17,00\u00a0€"));
        app.press(com.evvovel.booking.R.id.fragment_booking_recap_continue_container);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.checkoutSuccessFragment);
        // Index 1 is the replacement, and its first appointment must carry the old booking's
        // promotion code.
        JsonObject replacement = bookings(auth(app)).get(1).getAsJsonObject().getAsJsonArray("appointments").get(0).getAsJsonObject();
        assertEquals("BENVENUTO5", replacement.getAsJsonObject("customer_promotion").get("code").getAsString());
        assertEquals("canceled", state(auth(app), 0));
    }

    // ---- helpers

    /** From the appointments to the booking page that modifies the booked Taglio uomo. */
    private static void toModifyingMarcosCut(AppRobot app) {
        openAppointments(app, "Taglio uomo con Marco");
        app.tap("Modifica");
        app.waitUntil(() -> app.destination() == R.id.booking2020Fragment);
        app.settle();
    }

    /** On the booking page: the first free hour, then on to the recap; returns that hour. */
    private static String toRecapAtFirstFreeHour(AppRobot app) {
        // Returns the hour as shown, for the later comparison with the server's
        // formatted_start_time.
        String hour = app.pickFirstFreeHour();
        app.press(com.evvovel.booking.R.id.fragment_booking_continue_container);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.bookingRecapFragment);
        return hour;
    }

    /** Registers a user whose phone the stand-in has confirmed by SMS code, then logs in on the app's login screen. */
    private static void asConfirmedUser(AppRobot app) throws Exception {
        // Builds the number from the first eight digits of System.nanoTime(), so runs get
        // differing numbers.
        String phone = "+3933" + String.valueOf(System.nanoTime()).substring(0, 8);
        String email = SignIn.registerOnServer("Anna", "Rossi", phone);
        // Asks the server to send a code to the phone; without this request lastPhoneCode has no
        // code to read.
        AppRobot.call("POST", "/api/v3/confirmation_requests.json", null, AppRobot.wrap("phone", new JsonPrimitive(phone)));
        // Confirms as the registered user with the last code the server recorded for that phone.
        AppRobot.call("POST", "/api/v3/confirmations.json", SignIn.authorization(email), AppRobot.wrap("sms_confirmation_token", new JsonPrimitive(AppRobot.server().lastPhoneCode(phone))));
        SignIn.openLogin(app);
        SignIn.logInHere(app, email, SignIn.PASSWORD);
        // The login ends on the account screen, where openAppointments expects to start.
        app.waitUntil(() -> app.destination() == R.id.appAccountFragment);
    }

    /** Books treatments 101 and 102 at venue 1 and moves the stand-in's clock a day past them. */
    private void pastBooking(String auth) throws Exception {
        // 24 * 60 = 1440 minutes added to the span up to the start puts the clock one day past the
        // booking.
        shift(book(auth, 1, 1, 101, 102), 24 * 60);
    }

    /** On the rating card: stars for the past booking's two treatments in turn, then the review's text sent. */
    private static void rateAndReview(AppRobot app, int first, int second, String text) {
        stars(app, first);
        // The card moves on to the second treatment only after the first rating; the second tap
        // must wait for it.
        app.waitForText("Piega con Giulia");
        stars(app, second);
        // The text field shows only after both treatments are rated.
        app.waitUntil(() -> app.activity.findViewById(R.id.component_review_text) != null);
        app.type(R.id.component_review_text, text);
        app.activity.findViewById(R.id.component_review_send).performClick();
    }

    /**
     * Taps one star on the first visible rating component, then lets 1100 ms pass on the main
     * looper, more than the one second the starsChanged test probes, so the rating goes out before
     * the next step.
     */
    private static void stars(AppRobot app, int value) {
        StarRatingReviewComponent stars = find(app.activity.getWindow().getDecorView(), StarRatingReviewComponent.class);
        assertNotNull(app.texts().toString(), stars);
        int[] ids = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five};
        // value maps 1 to 5 onto indices 0 to 4; for example 4 picks ids[3], R.id.four; anything
        // outside 1 to 5 throws.
        stars.findViewById(ids[value - 1]).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        app.settle();
    }

    /**
     * Depth-first search in child order that skips any view not VISIBLE together with its whole
     * subtree; returns the first match, or null when none is shown.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonArray bookings(String auth) throws Exception {
        // with_reviews=1 makes each booking carry its review, which review() reads.
        return AppRobot.call("GET", "/api/v3/account/appointments.json?with_reviews=1", auth, null).getAsJsonArray();
    }

    /** The two treatments' ratings and the review's text of the first booking, as the stand-in holds them. */
    private static String review(String auth) throws Exception {
        JsonObject booking = bookings(auth).get(0).getAsJsonObject();
        JsonArray appointments = booking.getAsJsonArray("appointments");
        return appointments.get(0).getAsJsonObject().get("rating") + " " + appointments.get(1).getAsJsonObject().get("rating")
                + " " + (booking.has("review") && booking.get("review").isJsonObject() ? booking.getAsJsonObject("review").get("body") : null);
    }

    /**
     * Only the booking's first appointment is read, which is enough for the one-treatment bookings
     * it is used on.
     */
    private static String state(String auth, int booking) throws Exception {
        return bookings(auth).get(booking).getAsJsonObject().getAsJsonArray("appointments").get(0).getAsJsonObject().get("state").getAsString();
    }

    /** From the account the sign-in lands on: home and back to the account tab, which loads the appointments again. */
    private static String openAppointments(AppRobot app, String wanted) {
        // Leaving for Home and coming back to Profilo makes the tab load again, so it shows
        // bookings made or changed since sign-in.
        app.click("Home");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        app.click("Profilo");
        // The wanted text marks that the list has loaded; the snapshot is taken after the
        // following settle.
        app.waitForText(wanted);
        app.settle();
        return app.texts().toString();
    }

    private static String auth(AppRobot app) {
        // Read afresh on each call, so it follows whoever is signed in at that moment.
        return UserSingleton.getInstance(app.activity).getAuthToken();
    }

    /** Moves the stand-in's clock on by the minutes from now to this time plus extra minutes. */
    private void shift(OffsetDateTime from, long extraMinutes) {
        // Measured from the device's now, and truncated to whole minutes; for example a start 3
        // days and 2 hours ahead with extraMinutes -120 gives 4440 - 120 = 4320.
        long minutes = Duration.between(OffsetDateTime.now(), from).toMinutes() + extraMinutes;
        AppRobot.server().shiftClock(minutes);
        // Recorded so that restoreClock can undo it.
        shifted += minutes;
    }

    /** Books the treatments at a venue through the stand-in's API on its first open day from daysAhead on; returns the start. */
    private static OffsetDateTime book(String auth, int venueId, int daysAhead, int... venueTreatmentIds) throws Exception {
        // A null promotion id means a booking without a coupon.
        return bookWithCoupon(auth, null, venueId, daysAhead, venueTreatmentIds);
    }

    /** As above, with this coupon's promotion id. */
    private static OffsetDateTime bookWithCoupon(String auth, Integer promotionId, int venueId, int daysAhead, int... venueTreatmentIds) throws Exception {
        JsonObject body = new JsonObject();
        // Gson stores a null Integer as JSON null, so the key is always sent.
        body.addProperty("promotion_id", promotionId);
        // The day comes from the device's LocalDate.now(), not from the shifted server clock.
        return AppRobot.book(auth, venueId, LocalDate.now().plusDays(daysAhead), null, body, venueTreatmentIds).toOffsetDateTime();
    }
}
