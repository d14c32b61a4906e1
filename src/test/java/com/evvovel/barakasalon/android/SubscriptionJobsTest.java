/*
 * Drives purchases of promotions from the booking page and checks the recap, the payment outcome
 * and what the server then lists as the customer's activations. Every test sets the shared app
 * field first, through openBookingPage or AppRobot.start, and all helpers work on it. A first buy
 * by a customer with no verified phone is sent to the phone screen, so the subscription and VIP
 * tests buy, verify the phone, then buy again to reach the recap. The sheet helpers walk the open
 * dialogs' views depth first, skipping hidden ones, to read and tap what a bottom sheet shows.
 */
package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evvovel.auth.kb.UserSingleton;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Buy a subscription, a VIP card or prepaid credit from the venue's booking page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT-w360dp-h2000dp-xhdpi")
public class SubscriptionJobsTest {

    /**
     * Set at the start of each test; every helper reads it, so none may run before that.
     */
    private AppRobot app;

    @Test
    public void buyingASubscriptionAsksForThePhoneThenIsRecappedPaidAndHeldByTheServer() throws Exception {
        buyFivePiegheAfterThePhoneCheck();
        String screen = app.texts().toString();
        // Amounts are matched with the no-break space the Italian locale puts before the euro
        // sign.
        assertTrue(screen, screen.contains("80,00\u00a0€") && screen.contains("Bellezza Centro"));

        // true makes the new-card payment succeed; the unpaid test passes false.
        app.payWithNewCard(true);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.giftCardSuccessFragment);
        screen = app.texts().toString();
        assertTrue(screen, screen.contains("5 pieghe") && screen.contains("5x") && screen.contains("Piega"));
        // Asked as the signed-in user: exactly one activation, the promotion just bought.
        JsonArray mine = call("GET", "/api/v3/marketing_promotions/activations.json", null).getAsJsonArray();
        assertEquals(1, mine.size());
        assertEquals("5 pieghe", mine.get(0).getAsJsonObject().get("name").getAsString());

        app.press("Chiudi");
        tab("Prenota");
        app.tapRow("Piega 30 min");
        app.tapRow("Marco");
        app.pickFirstFreeHour();
        app.press("Continua");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.bookingRecapFragment);
        // The recap offers the new promotion with none of its five uses spent.
        app.waitForText("(Piega 0/5)");
        // Applying it brings the price to 0,00, and the checkout still succeeds.
        app.click("5 pieghe");
        app.pass();
        assertTrue(app.texts().toString(), app.texts().contains("5 pieghe applicato") && app.texts().contains("0,00\u00a0€"));
        app.press("Continua");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.checkoutSuccessFragment);
    }

    @Test
    public void anUnpaidSubscriptionEndsOnTheFailurePageAndIsNotHeld() throws Exception {
        buyFivePiegheAfterThePhoneCheck();
        app.payWithNewCard(false);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.checkoutFailFragment);
        // An unpaid checkout leaves the customer with no activation.
        assertEquals(0, call("GET", "/api/v3/marketing_promotions/activations.json", null).getAsJsonArray().size());
    }

    @Test
    public void signedOutTheBuyButtonOpensTheLogin() {
        app = AppRobot.start();
        UserSingleton.getInstance(app.activity).logout(app.activity);
        // Only the pre-home screen needs the venue picked; on any other start screen the tab bar
        // is already there.
        if (app.destination() == R.id.preHomeFragment) {
            app.click("Via Roma 10");
            app.waitUntil(() -> app.destination() == R.id.homeFragment);
        }
        tab("Prenota");
        buy("5 pieghe");
        app.waitUntil(() -> app.destination() == R.id.loginSignupFragment);
    }

    @Test
    public void aVipCardIsPickedFromTheVenuesCardsRecappedWithItsCreditPaidAndHeld() throws Exception {
        openBookingPage();
        pickVipCard();
        app.waitUntil(() -> app.destination() == R.id.phoneVerifyFragment);
        verifyPhone();
        pickVipCard();
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.marketingPromotionRecapFragment);
        String screen = app.texts().toString();
        assertTrue(screen, screen.contains("250,00\u00a0€") && screen.contains("Con la VIP card ricevi un bonus sul credito che ricarichi."));

        app.payWithNewCard(true);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.giftCardSuccessFragment);
        assertTrue(app.texts().toString(), app.texts().toString().contains("VIP card, 250,00\u00a0€"));
        JsonArray mine = call("GET", "/api/v3/marketing_promotions/activations.json", null).getAsJsonArray();
        assertEquals(1, mine.size());
        assertEquals("VIP card 200", mine.get(0).getAsJsonObject().get("name").getAsString());
        // The sheet offered 200,00 € with a 50,00 € bonus; the activation's usable amount is 25000
        // cents, that is 200 + 50 = 250,00 €.
        assertEquals(25000, mine.get(0).getAsJsonObject().get("redemption_amount_possible_cents").getAsInt());
    }

    @Test
    public void aServerErrorOnTheProfileRefreshSignsOutAndOpensTheLogin() {
        openBookingPage();
        // The server fails only the next profile.json request; the VIP purchase is expected to hit
        // it, drop the session and open the login.
        AppRobot.server().failNext("/api/v3/account/profile.json");
        pickVipCard();
        app.waitUntil(() -> app.destination() == R.id.loginSignupFragment);
        assertEquals(false, UserSingleton.getInstance(app.activity).isLoggedIn());
    }

    /** Opens the "VIP card" row's sheet, which lists both cards and offers no buy until one is picked; picks the 200 one and buys. */
    private void pickVipCard() {
        app.click("VIP card");
        app.pass();
        // Scrolls every list in the sheet so that rows off screen are read too.
        String sheet = swipeSheet().toString();
        assertTrue(sheet, sheet.contains("100,00\u00a0€") && sheet.contains("Bonus 20,00\u00a0€") && sheet.contains("200,00\u00a0€") && sheet.contains("Bonus 50,00\u00a0€"));
        View[] add = new View[1];
        // The one-element array receives what AppRobot.find finds across all open dialogs.
        for (View root : app.dialogs()) AppRobot.find(root, com.evvovel.booking.R.id.add, add);
        assertEquals(null, add[0]);
        tapIn("200,00\u00a0€");
        app.press("Acquista");
    }

    // ---- helpers

    /** Starts the app, signs a new customer up (phone confirmed when asked) and opens the "Prenota" tab. */
    private void openBookingPage() {
        app = AppRobot.start();
        SignIn.asNewUser(app);
        tab("Prenota");
    }

    /** Taps the tab bar's item with this label and waits on the booking page it opens. */
    private void tab(String label) {
        // Exact match from the window's root; the label itself is usually not clickable, so the
        // loop climbs to the ancestor that is.
        View tab = exactly(app.activity.getWindow().getDecorView(), label);
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        // Every tab these tests use lands on booking2020Fragment, which this wait assumes.
        app.waitUntil(() -> app.destination() == R.id.booking2020Fragment);
        app.settle();
    }

    /** What the open sheet shows as a user swipes its card list to the end. */
    private Set<String> swipeSheet() {
        // LinkedHashSet keeps the order texts were first seen in and drops those repeated across
        // scroll positions.
        Set<String> seen = new LinkedHashSet<>();
        List<RecyclerView> lists = new ArrayList<>();
        for (View root : app.dialogs()) lists(root, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // One row at a time, idling after each scroll, so the list binds the row before
                // its texts are read.
                list.scrollToPosition(i);
                AppRobot.idle();
                seen.addAll(sheetTexts());
            }
        }
        return seen;
    }

    /**
     * Collects every RecyclerView under v, depth first; for a non-group the loop condition fails
     * before the child count is read.
     */
    private static void lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }

    /** The texts shown in the open sheets. */
    private List<String> sheetTexts() {
        List<String> out = new ArrayList<>();
        for (View root : app.dialogs()) collect(root, out);
        return out;
    }

    /**
     * Depth-first text collection; a hidden view hides its whole subtree and empty texts are
     * dropped.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the clickable view around the text in an open sheet. */
    private void tapIn(String text) {
        View v = null;
        // The first dialog holding an exact match wins; later dialogs are not searched.
        for (View root : app.dialogs()) if (v == null) v = exactly(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + sheetTexts());
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        app.pass();
    }

    /**
     * Depth-first search for a visible TextView whose whole text equals text; null when none, and
     * a hidden parent hides its children.
     */
    private static View exactly(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = exactly(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** From the start, a new customer buys "5 pieghe": the phone is asked and verified first, then the recap opens. */
    private void buyFivePiegheAfterThePhoneCheck() {
        openBookingPage();
        // five pieghe at 20.00 each for 80.00
        app.waitForText("Risparmi 20%");
        // The first buy is sent to the phone screen; only after verifying does the same buy reach
        // the recap.
        buy("5 pieghe");
        app.waitUntil(() -> app.destination() == R.id.phoneVerifyFragment);
        verifyPhone();
        buy("5 pieghe");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.marketingPromotionRecapFragment);
    }

    /** Taps the offer's box on the booking page and the sheet's buy button. */
    private void buy(String offer) {
        app.click(offer);
        app.pass();
        app.press("Acquista");
    }

    /** On the phone screen the buy gate opened: types a new number, then the SMS code the stand-in sent. */
    private void verifyPhone() {
        app.pass();
        // A ten-digit number, "33" and the first eight digits of System.nanoTime(); the server
        // stores it with "+39".
        String phone = "33" + String.valueOf(System.nanoTime()).substring(0, 8);
        SignIn.setPhone(app, "39", phone);
        // The same button first sends the number, later confirms the code.
        app.press(R.id.fragment_phone_verify_button);
        // Waits until the server has issued a code for this number before the code is read.
        app.waitUntil(() -> AppRobot.server().lastPhoneCode("+39" + phone) != null);
        app.pass();
        AppRobot.firstEdit(app.currentFragment().getView()).setText(AppRobot.server().lastPhoneCode("+39" + phone));
        AppRobot.idle();
        app.press(R.id.fragment_phone_verify_button);
        // A verified phone returns to the booking page, where the caller buys again.
        app.waitUntil(() -> app.destination() == R.id.booking2020Fragment);
        app.pass();
    }

    /** Calls the stand-in as the app's signed-in user. */
    private JsonElement call(String method, String path, JsonObject body) throws Exception {
        JsonElement answer = AppRobot.call(method, path, UserSingleton.getInstance(app.activity).getAuthToken(), body);
        // A null answer means the call was refused, and it fails the test here instead of reaching
        // the caller.
        if (answer == null) throw new AssertionError(method + " " + path + " refused");
        return answer;
    }
}
