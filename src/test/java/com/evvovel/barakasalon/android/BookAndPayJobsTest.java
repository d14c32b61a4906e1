package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.evvovel.auth.kb.UserSingleton;
import com.evvovel.booking.androidx.fragment.BookingPaymentSelectionFragment;
import com.evvovel.booking.androidx.fragment.CouponEditTextFragment;
import com.evvovel.booking.androidx.fragment.booking.BookingBundleFragment;
import com.evvovel.booking.androidx.fragment.booking.BookingMPSelectionFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Book treatments or a bundle, sign in on the way, coupon, wallet credit or VIP card, payment, outcome. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT-w360dp-h640dp-xhdpi")
public class BookAndPayJobsTest {

    /** Starts the app, picks Bellezza Centro and opens its booking page with the tab "Prenota". */
    private static AppRobot openBooking() {
        AppRobot app = AppRobot.start();
        // Signs out any user left signed in, so Continua always leads through sign-up and the
        // phone check.
        if (UserSingleton.getInstance(app.activity).isLoggedIn()) UserSingleton.getInstance(app.activity).logout(app.activity);
        // The venue row is found by its address text; the home destination is awaited before the
        // tab is pressed.
        app.click("Via Roma 10");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        app.click("Prenota");
        app.waitForText("Pacchetti");
        return app;
    }

    /**
     * Builds a failure message: the resource entry name of the current destination followed by all
     * texts on screen.
     */
    private static String screen(AppRobot app) {
        return app.activity.getResources().getResourceEntryName(app.destination()) + " " + app.texts();
    }

    /** E-mail of the user the last sign-up made. */
    private static String email;

    /** On the booking page with an hour chosen: continues, signs a new user up and confirms the phone. */
    private static void signUpAndVerify(AppRobot app) {
        signUpAndVerify(app, false);
    }

    /**
     * With wrongCodeFirst set, a wrong code is submitted first and the page must stay on phone
     * verification before the real code is sent.
     */
    private static void signUpAndVerify(AppRobot app, boolean wrongCodeFirst) {
        app.press("Continua");
        app.waitUntil(() -> app.destination() == R.id.loginSignupFragment);
        // "33" plus the first 8 digits of nanoTime gives a 10-digit number, so every run signs up
        // an unused phone. The server is later asked for the code sent to the same number with
        // "+39" in front.
        String phone = "33" + String.valueOf(System.nanoTime()).substring(0, 8);
        // Kept in the static field so a later test step can address this user on the server, as
        // the wallet test does.
        email = "b" + System.nanoTime() + "@example.com";
        SignIn.signUpHere(app, email, "Anna Rossi", SignIn.PASSWORD, phone);
        app.waitUntil(() -> app.destination() == R.id.phoneVerifyFragment);
        app.pass();
        if (wrongCodeFirst) {
            AppRobot.firstEdit(app.currentFragment().getView()).setText("00000");
            AppRobot.idle();
            app.press(R.id.fragment_phone_verify_button);
            assertEquals(R.id.phoneVerifyFragment, app.destination());
        }
        // Reads the code the server sent to this phone and types it in; after verification the
        // booking resumes at the recap.
        AppRobot.firstEdit(app.currentFragment().getView()).setText(AppRobot.server().lastPhoneCode("+39" + phone));
        AppRobot.idle();
        app.press(R.id.fragment_phone_verify_button);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.bookingRecapFragment);
    }

    /** Books Piega with Marco and Taglio uomo at the first free hour and reaches the recap. */
    private static String toRecap(AppRobot app) {
        return toRecap(app, "");
    }

    /** As toRecap, at the first free hour starting with the given text. */
    private static String toRecap(AppRobot app, String hourStartsWith) {
        // The staff row is tapped after Piega, and the recap later shows both treatments with that
        // person.
        app.tapRow("Piega 30 min");
        app.tapRow("Marco");
        app.tapRow("Taglio uomo 30 min");
        // Returns the hour as shown so tests can look for it on later screens; an empty prefix
        // takes the first free hour.
        String hour = app.pickFreeHour(hourStartsWith);
        signUpAndVerify(app);
        return hour;
    }

    /**
     * Looks up the shown bottom sheet of this class and fails with the class's simple name if none
     * is showing.
     */
    private static <T extends Fragment> T sheet(AppRobot app, Class<T> c) {
        T f = AppRobot.sheet(app.activity.getSupportFragmentManager(), c);
        assertNotNull(c.getSimpleName() + " not shown", f);
        return f;
    }

    /**
     * Walks the view tree depth first and collects non-empty texts of shown views only; a hidden
     * view is skipped with all its children.
     */
    private static List<String> textsOf(View v, List<String> out) {
        if (!v.isShown()) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textsOf(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** In the payment sheet's card form: fills the four fields, returns whether "save" shows. */
    private static boolean card(AppRobot app, BookingPaymentSelectionFragment pay, String number, String cvv, String expiry, String holder) {
        // Every call overwrites all four fields, so each check in a test stands on its own and
        // does not carry over values from the last one.
        View v = pay.getView();
        ((EditText) v.findViewById(com.evvovel.booking.R.id.card_number_text)).setText(number);
        // Lets the form react to the number before the other fields are filled.
        app.pass();
        ((EditText) v.findViewById(com.evvovel.booking.R.id.cvv_text)).setText(cvv);
        ((EditText) v.findViewById(com.evvovel.booking.R.id.expire_text)).setText(expiry);
        ((EditText) v.findViewById(com.evvovel.booking.R.id.card_holder_text)).setText(holder);
        app.pass();
        View save = v.findViewById(com.evvovel.booking.R.id.button);
        // The save button counts only while shown, so a false result means the form rejected at
        // least one field.
        return save != null && save.isShown();
    }

    /** From the recap: opens the payment sheet and its new-card form. */
    private static BookingPaymentSelectionFragment newCardForm(AppRobot app) {
        // "Cambia" on the recap opens the payment selection sheet.
        app.click("Cambia");
        app.pass();
        BookingPaymentSelectionFragment pay = sheet(app, BookingPaymentSelectionFragment.class);
        app.press("Aggiungi carta di credito");
        return pay;
    }

    @Test
    public void addACardChecksNumberCvvExpiryAndHolderThenOnlineUnpaidFails() {
        AppRobot app = openBooking();
        toRecap(app);
        // Before any card is added the recap warns that credit works only with online payment.
        assertTrue(app.texts().contains("Il credito si usa solo pagando online"));
        BookingPaymentSelectionFragment pay = newCardForm(app);
        // The same valid data fails when the last digit of the number changes, the month is 13,
        // the CVV has two digits or the holder is empty; only the fully valid set shows "Salva".
        assertFalse(card(app, pay, "4242424242424241", "123", "12/30", "Anna Rossi"));
        assertFalse(card(app, pay, "4242424242424242", "123", "13/30", "Anna Rossi"));
        assertFalse(card(app, pay, "4242424242424242", "12", "12/30", "Anna Rossi"));
        assertFalse(card(app, pay, "4242424242424242", "123", "12/30", ""));
        assertTrue(card(app, pay, "4242424242424242", "123", "12/30", "Anna Rossi"));
        app.press("Salva");
        assertTrue(screen(app), app.texts().contains("Visa 4242 4242 4242 4242"));
        assertTrue(screen(app), app.texts().contains("Non hai credito nel wallet"));
        // The checkout is never settled as paid here, so continuing ends on the failure screen,
        // and "Torna indietro" returns to the recap.
        app.press("Continua");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.checkoutFailFragment);
        app.waitForText("Il pagamento non è andato a buon fine.");
        app.click("Torna indietro");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.bookingRecapFragment);
    }

    @Test
    public void payOnlineIsSuccessfulOnlyWhenTheTestSettlesTheCheckoutAsPaid() {
        AppRobot app = openBooking();
        toRecap(app);
        BookingPaymentSelectionFragment pay = newCardForm(app);
        assertTrue(card(app, pay, "4242424242424242", "123", "12/30", "Anna Rossi"));
        app.press("Salva");
        // Settles the online checkout as paid; only then does the flow reach the success screen.
        app.confirmOnline(true);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.checkoutSuccessFragment);
    }

    @Test
    public void aCouponCodeThatIsNotValidIsMarkedAndAValidOneLowersThePrice() {
        AppRobot app = openBooking();
        toRecap(app);
        app.click("Aggiungi un codice promo");
        app.pass();
        CouponEditTextFragment coupon = sheet(app, CouponEditTextFragment.class);
        View v = coupon.getView();
        ((EditText) v.findViewById(com.evvovel.booking.R.id.row_booking_recap_promo_code_text)).setText("NONVALE");
        app.press("Applica");
        // The wrong-code marker must become visible and its text must be among the sheet's shown
        // texts.
        assertEquals(View.VISIBLE, v.findViewById(com.evvovel.booking.R.id.row_booking_recap_promo_code_wrong).getVisibility());
        assertTrue(textsOf(v, new ArrayList<>()).toString(), textsOf(v, new ArrayList<>()).contains("Questo codice promo non è valido"));
        ((EditText) v.findViewById(com.evvovel.booking.R.id.row_booking_recap_promo_code_text)).setText("BENVENUTO5");
        app.press("Applica");
        String s = app.texts().toString();
        // The base price 42,00 € less the 5,00 € from the valid code gives 37,00 €, with the
        // coupon listed as a line of its own.
        assertTrue(s, s.contains("Totale, 37,00\u00a0€"));
        assertTrue(s, s.contains("BENVENUTO5, -5,00\u00a0€"));
    }

    /** Clicks the clickable parent of the n-th (from 0) shown text view under root that shows this text. */
    private static void clickIn(View root, String text, int n) {
        // found.get(n) throws if fewer than n + 1 shown views match, which fails the test at this
        // point.
        List<View> found = new ArrayList<>();
        collectText(root, text, found);
        View v = found.get(n);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static void collectText(View v, String text, List<View> out) {
        if (!v.isShown()) return;
        // Matches the whole text exactly, not a part of it.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectText(((ViewGroup) v).getChildAt(i), text, out);
    }

    @Test
    public void bookABundleWithAStaffMemberChosenForOneOfItsTreatments() {
        AppRobot app = openBooking();
        app.tapRow("Taglio e piega 1 h 15 min");
        BookingBundleFragment bundle = sheet(app, BookingBundleFragment.class);
        assertTrue(textsOf(bundle.getView(), new ArrayList<>()).containsAll(Arrays.asList("Taglio donna", "Piega")));
        // Index 1 picks the second treatment row still offering anyone; the recap later shows
        // Piega with the chosen person.
        clickIn(bundle.getView(), "con Chiunque", 1);
        app.pass();
        AlertDialog staff = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = staff.getListView();
        int marcoRow = -1;
        // Builds each adapter row, clicks the one containing "Marco" and records its position; if
        // several rows match, the last one wins.
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            ArrayList<View> marco = new ArrayList<>();
            View item = choices.getAdapter().getView(i, null, choices);
            item.findViewsWithText(marco, "Marco", View.FIND_VIEWS_WITH_TEXT);
            if (!marco.isEmpty()) {
                choices.performItemClick(item, i, i);
                marcoRow = i;
            }
        }
        AppRobot.idle();
        // The choice takes effect only after the positive button is pressed.
        staff.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.pass();
        // opened again, the list marks the person chosen
        clickIn(bundle.getView(), "con Marco", 0);
        app.pass();
        staff = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reopening the dialog from the row now reading "con Marco" must show the same row
        // checked.
        assertEquals(marcoRow, staff.getListView().getCheckedItemPosition());
        staff.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.pass();
        // Adds the bundle to the booking before an hour is chosen.
        app.press("Aggiungi");
        String hour = app.pickFirstFreeHour();
        signUpAndVerify(app);
        String s = app.texts().toString();
        assertTrue(s, s.contains(hour));
        assertTrue(s, s.contains("Piega con Marco Bianchi"));
        // The total is the server's bundle price, not a sum of the treatments.
        assertTrue(s, s.contains("Totale, 46,75\u00a0€"));
    }

    @Test
    public void anHourTakenMeanwhileEndsOnTheFailureScreen() {
        AppRobot app = openBooking();
        toRecap(app);
        // Moves the server clock forward by 8*24*60 so the held hour no longer works at checkout.
        // The finally block moves it back so later tests see the original clock even when this one
        // fails.
        AppRobot.server().shiftClock(8 * 24 * 60);
        try {
            app.press("Continua");
            app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.checkoutFailFragment);
        } finally {
            AppRobot.server().shiftClock(-8 * 24 * 60);
        }
    }

    @Test
    public void bookTreatmentsWithStaffDayAndHourShowsTheServersPrice() {
        AppRobot app = openBooking();
        app.tapRow("Piega 30 min");
        app.tapRow("Marco");
        app.tapRow("Taglio uomo 30 min");
        app.pickFirstFreeHour();
        String s = app.texts().toString();
        // More than ten hours must be offered for the chosen day.
        assertTrue(app.hours().getAdapter().getItemCount() > 10);
        // Two treatments of 30 minutes each give the summary "1h", with the price the server sent.
        assertTrue(s, s.contains("2, Trattamenti, 1h, da 42,00\u00a0€"));
        app.press("Continua");
        // Signed out, Continua goes straight to sign-up; no wait is needed before the check.
        assertEquals(R.id.loginSignupFragment, app.destination());
    }

    @Test
    public void signUpAndVerifyThePhoneDuringABookingThenTheRecapResumesIt() {
        AppRobot app = openBooking();
        app.tapRow("Piega 30 min");
        app.tapRow("Marco");
        app.tapRow("Taglio uomo 30 min");
        String hour = app.pickFirstFreeHour();
        // Runs the phone check with a wrong code first, so the test also proves the booking
        // survives a failed verification.
        signUpAndVerify(app, true);
        String s = app.texts().toString();
        assertTrue(s, s.contains(hour));
        assertTrue(s, s.contains("Piega con Marco Bianchi"));
        assertTrue(s, s.contains("Taglio uomo con Marco Bianchi"));
        // The recap total for the two treatments matches the price shown on the booking page.
        assertTrue(s, s.contains("42,00\u00a0€"));
    }

    @Test
    public void payAtTheVenueMakesTheAppointmentAndLeadsToCalendarFeedbackAndAppointments() {
        AppRobot app = openBooking();
        // An hour starting with "12:" is picked so the calendar check below covers that hour.
        String hour = toRecap(app, "12:");
        // With no card chosen, Continua books for payment at the venue and lands directly on
        // success.
        app.press("Continua");
        assertEquals(com.evvovel.booking.R.id.checkoutSuccessFragment, app.destination());
        assertTrue(screen(app), app.texts().toString().contains(hour));

        app.click("Aggiungi al calendario");
        Intent calendar = shadowOf(app.activity.getApplication()).getNextStartedActivity();
        assertNotNull(calendar);
        // The calendar intent must be an edit action carrying the venue's name and full address.
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals("Bellezza Centro", calendar.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Via Roma 10, 20121 Milano", calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // the event starts at the hour booked, also from 12:00 to 12:59
        assertEquals(hour, DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochMilli(calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)).atZone(ZoneId.of("Europe/Rome"))));

        // Answers the two feedback questions; after them the fifth feedback element must be
        // visible.
        app.press("Sì");
        app.press("No");
        assertEquals(View.VISIBLE, app.activity.findViewById(com.evvovel.booking.R.id.fragment_checkout_success_feedback_5).getVisibility());

        // The appointments screen loads asynchronously, so the treatment text is awaited before
        // the hour is checked.
        app.click("Vai ai miei appuntamenti");
        app.waitUntil(() -> app.destination() == R.id.appAccountFragment);
        app.waitForText("Piega con Marco Bianchi");
        assertTrue(screen(app), app.texts().contains(hour));
    }

    @Test
    public void walletCreditSmallerThanThePriceLowersItAndTheCardPaysTheRest() throws Exception {
        AppRobot app = openBooking();
        toRecap(app);
        String token = UserSingleton.getInstance(app.activity).getAuthToken();
        // The user already exists after toRecap, so the present is added for the stored email and
        // then turned into wallet credit through the API.
        int present = AppRobot.server().addTreatmentsPresent(email, null, 102);
        AppRobot.call("PUT", "/api/v3/account/treatments_presents/" + present + "/convert_into_credit.json", token, null);
        BookingPaymentSelectionFragment pay = newCardForm(app);
        assertTrue(card(app, pay, "4242424242424242", "123", "12/30", "Anna Rossi"));
        app.press("Salva");
        String s = app.texts().toString();
        // Once a card is saved, the credit is applied by default: 42,00 € less 20,00 € gives a
        // total of 22,00 €.
        assertTrue(s, s.contains("Totale, 22,00\u00a0€") && s.contains("-20,00\u00a0€, Usa il credito del wallet"));
        // The row toggles the credit; turned off the total goes back to 42,00 € and the row shows
        // the credit still available, and a second click applies it again.
        app.click("Usa il credito del wallet");
        app.pass();
        s = app.texts().toString();
        assertTrue(s, s.contains("Totale, 42,00\u00a0€") && s.contains("Usa il credito del wallet (20,00\u00a0€)"));
        app.click("Usa il credito del wallet");
        app.pass();
        assertTrue(app.texts().toString(), app.texts().toString().contains("Totale, 22,00\u00a0€"));

        app.confirmOnline(true);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.checkoutSuccessFragment);
        JsonObject wallet = AppRobot.call("GET", "/api/v3/wallets.json", token, null).getAsJsonObject();
        // After the paid checkout the wallet is empty and its first payment is 2000 cents, the
        // 20,00 € used.
        assertEquals(0, wallet.get("residual_amount_cents").getAsInt());
        assertEquals(2000, wallet.getAsJsonArray("payments").get(0).getAsJsonObject().get("amount_cents").getAsInt());
        // Reads the first appointment of the first group and checks it is booked and marked as
        // paid online.
        JsonObject ap = AppRobot.call("GET", "/api/v3/account/appointments.json", token, null).getAsJsonArray()
                .get(0).getAsJsonObject().getAsJsonArray("appointments").get(0).getAsJsonObject();
        assertEquals("booked", ap.get("state").getAsString());
        assertTrue(ap.get("paid_online").getAsBoolean());
    }

    /** Buys this VIP card of Bellezza Centro for the signed-in user through the stand-in's API, paid. */
    private static void holdVipCard(String token, int offer) throws Exception {
        // Buys the promotion, then opens an online checkout with the returned confirmation token
        // and settles it as paid, so the card is active before the recap reloads.
        String confirm = AppRobot.call("POST", "/api/v3/venues/1/marketing_promotions/" + offer + "/buy.json", token, new JsonObject())
                .getAsJsonObject().get("confirmation_token").getAsString();
        JsonObject checkout = new JsonObject();
        checkout.addProperty("confirmation_token", confirm);
        checkout.addProperty("provider_name", "stripe");
        AppRobot.server().settleCheckout(AppRobot.call("POST", "/api/v3/account/online_checkouts.json", token, checkout)
                .getAsJsonObject().get("checkout_id").getAsInt(), true);
    }

    /** The recap shows the cards the booking page's preview offered: goes back, picks the hour again and continues. */
    private static void backToRecap(AppRobot app) {
        // The user is already signed in, so after picking the hour again Continua goes straight to
        // the recap, this time with the cards just bought.
        app.activity.onBackPressed();
        app.pass();
        app.pickFirstFreeHour();
        app.press("Continua");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.bookingRecapFragment);
    }

    @Test
    public void aVipCardChosenAmongTheUsersCardsPaysTheWholeBookingFromItsCredit() throws Exception {
        AppRobot app = openBooking();
        toRecap(app);
        String token = UserSingleton.getInstance(app.activity).getAuthToken();
        holdVipCard(token, 601);
        holdVipCard(token, 604);
        backToRecap(app);
        // With two cards held, the recap offers a choice that opens a selection sheet listing each
        // card's credit and value.
        app.click("Usa una VIP card (2 disponibili)");
        app.pass();
        BookingMPSelectionFragment choose = sheet(app, BookingMPSelectionFragment.class);
        List<String> cards = textsOf(choose.getView(), new ArrayList<>());
        assertTrue(cards.toString(), cards.contains("Credito disponibile 250,00\u00a0€ (Valore 200,00\u00a0€)"));
        // Picks the card with 120,00 € of credit; it covers the whole 42,00 €, so the total drops
        // to 0,00 €.
        clickIn(choose.getView(), "Credito disponibile 120,00\u00a0€ (Valore 100,00\u00a0€)", 0);
        app.pass();
        String s = app.texts().toString();
        assertTrue(s, s.contains("VIP card 100 applicato a uno o più trattamenti, Totale, 0,00\u00a0€") && s.contains("(120,00\u00a0€ disponibili)"));
        app.press("Continua");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.checkoutSuccessFragment);
        JsonArray mine = AppRobot.call("GET", "/api/v3/marketing_promotions/activations.json", token, null).getAsJsonArray();
        List<Integer> credit = new ArrayList<>();
        for (JsonElement e : mine) credit.add(e.getAsJsonObject().get("redemption_amount_possible_cents").getAsInt());
        // After booking, the chosen card keeps 12000 - 4200 = 7800 cents and the other card keeps
        // its full 25000 cents.
        assertTrue(credit.toString(), credit.containsAll(Arrays.asList(7800, 25000)));
    }

    @Test
    public void aSingleVipCardSwitchedOnAndOffAgainLeavesItsCreditWhole() throws Exception {
        AppRobot app = openBooking();
        toRecap(app);
        String token = UserSingleton.getInstance(app.activity).getAuthToken();
        holdVipCard(token, 601);
        backToRecap(app);
        // With a single card held, the recap shows a direct switch naming its credit instead of a
        // selection sheet.
        app.click("Usa il credito della VIP card (120,00\u00a0€)");
        app.pass();
        assertTrue(app.texts().toString(), app.texts().toString().contains("trattamenti, Totale, 0,00\u00a0€"));
        // Pressing the check container turns the card off again; the total returns to 42,00 € and
        // payment falls back to paying at the venue.
        app.press(com.evvovel.booking.R.id.check_container);
        String s = app.texts().toString();
        assertTrue(s, s.contains("Totale, 42,00\u00a0€") && s.contains("Paga in salone"));
        app.press("Continua");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.checkoutSuccessFragment);
        JsonArray mine = AppRobot.call("GET", "/api/v3/marketing_promotions/activations.json", token, null).getAsJsonArray();
        // Since the card was off at checkout, its credit stays at the full 12000 cents.
        assertEquals(12000, mine.get(0).getAsJsonObject().get("redemption_amount_possible_cents").getAsInt());
    }
}
