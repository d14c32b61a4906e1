/*
 * Builds customer data through the server's API and AppRobot.server()'s helpers, then opens the
 * account pages and checks what they show. signIn sets the shared app, email and token fields
 * first; call sends token as the authorization, and buyGiftCard replaces it with the buyer's, so a
 * test acting for two customers restores it afterwards. Time-dependent cases move the server's
 * clock with shiftClock, in minutes, and move it back in finally so later steps see the real time.
 * Screens are checked as AppRobot's joined text list, so which texts sit next to each other, and
 * in what order, matters.
 */
package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evvovel.auth.kb.UserSingleton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Points, wallet, coupons and gift cards, presents into credit, shop orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT-w360dp-h2000dp-xhdpi")
public class WalletJobsTest {

    private AppRobot app;
    private String email;
    /**
     * Authorization for call; buyGiftCard overwrites it with the buyer's.
     */
    private String token;

    @Test
    public void pointsOfPastVisitsShowOnTheRowAndInTheYellowPassHistory() throws Exception {
        signIn();
        // Two bookings tomorrow; each call returns that visit's end.
        ZonedDateTime first = book(101, 11, false), second = book(102, 12, false);
        // Minutes from now to the later end, e.g. 1800 if it ends 30 hours ahead; moving the
        // server forward by that much puts both visits in the past.
        long minutes = Duration.between(ZonedDateTime.now(), second.isAfter(first) ? second : first).toMinutes();
        AppRobot.server().shiftClock(minutes);
        try {
            // The account loads while the clock is moved; finally moves it back even if opening
            // fails.
            openAccount();
        } finally {
            AppRobot.server().shiftClock(-minutes);
        }
        String screen = app.texts().toString();
        // 55 of 100 points, that is the +35 and +20 of the two visits.
        assertTrue(screen, screen.contains("55, /, 100, Storico punti"));

        app.tap("Storico punti");
        app.settle();
        List<String> sheet = sheet("YellowPassFragment_sheet");
        assertTrue(sheet.toString(), sheet.contains("+35") && sheet.contains("+20"));
        assertTrue(sheet.toString(), sheet.toString().contains("Raccogli 100 punti per ricevere un premio"));
    }

    @Test
    public void walletShowsItsBalanceAndItsMovementsNewestFirst() throws Exception {
        signIn();
        // A present of treatment 105 for this customer, turned into credit before the booking.
        int present = AppRobot.server().addTreatmentsPresent(email, null, 105);
        call("PUT", "/api/v3/account/treatments_presents/" + present + "/convert_into_credit.json", null);
        // Booking with use_wallet spends from that credit.
        book(102, 11, true);
        openAccount();
        app.tap("Wallet");
        app.waitForText("Utilizzi e rimborsi");
        String screen = app.texts().toString();
        // 50,00 in from the present and 20,00 out for the booking leave 30,00.
        assertTrue(screen, screen.contains("Credito disponibile, 30,00\u00a0€, Utilizzi e rimborsi"));

        app.tap("Utilizzi e rimborsi");
        app.settle();
        List<String> sheet = sheet("WalletDetailFragment_sheet");
        assertTrue(sheet.toString(), sheet.contains("30,00\u00a0€"));
        // Newest first: the booking's charge is listed above the earlier conversion.
        assertTrue(sheet.toString(), sheet.indexOf("- 20,00\u00a0€") < sheet.indexOf("+ 50,00\u00a0€"));
        assertTrue(sheet.toString(), sheet.contains("Bellezza Centro") && sheet.contains("Regalo convertito in credito"));
    }

    @Test
    public void aWalletTheServerDoesNotFindShowsAsEmpty() throws Exception {
        signIn();
        openAccount();
        app.tap("Wallet");
        app.waitForText("Credito disponibile");
        String screen = app.texts().toString();
        assertTrue(screen, screen.contains("Profilo, Credito disponibile, 0,00\u00a0€"));
        // With nothing on the wallet there is no movements row.
        assertFalse(screen, screen.contains("Utilizzi e rimborsi"));
    }

    @Test
    public void receivedAndSentPresentsAndGiftCardsAreListed() throws Exception {
        signIn();
        // Kept because buyGiftCard switches token to the buyer.
        String me = email, myToken = token;
        String[] friend = register();
        // The friend buys a 40,00 € card and this customer redeems its code, so it counts as
        // received.
        String friendCard = buyGiftCard(friend[1], 4000);
        token = myToken;
        call("POST", "/api/v3/marketing_promotions/redeem", obj("code", friendCard));
        // A 60,00 € card bought by this customer counts as sent.
        buyGiftCard(myToken, 6000);
        // addTreatmentsPresent takes the recipient first and the giver second: one present from
        // the friend, one to them.
        AppRobot.server().addTreatmentsPresent(me, friend[0], 101);
        AppRobot.server().addTreatmentsPresent(friend[0], me, 104);
        openAccount();
        app.tap("Buoni");
        app.waitForText("Buoni inviati");
        app.settle();
        String screen = app.texts().toString();
        // Received items come before the "Buoni inviati" heading and sent ones after it, so
        // positions in the joined text tell them apart.
        int sent = screen.indexOf("Buoni inviati");
        assertTrue(screen, screen.indexOf("Taglio donna") < sent && screen.indexOf("40,00\u00a0€") < sent);
        assertTrue(screen, screen.indexOf("Manicure") > sent && screen.indexOf("60,00\u00a0€") > sent);
        assertTrue(screen, screen.contains("Bellezza Centro") && screen.contains("Gift card"));
    }

    @Test
    public void aReceivedPresentTurnsIntoWalletCredit() throws Exception {
        signIn();
        AppRobot.server().addTreatmentsPresent(email, null, 101);
        openAccount();
        app.tap("Buoni");
        // Two taps: the conversion button, then its confirmation.
        app.tap("Converti in credito");
        app.tap("Conferma la conversione in credito");
        app.waitForText("Convertito, scade il");
        assertFalse(app.texts().toString().contains("Converti in credito"));

        app.click("Home");
        openAccount();
        app.tap("Wallet");
        app.waitForText("Utilizzi e rimborsi");
        // The converted present of treatment 101 shows as 35,00 € of credit.
        assertTrue(app.texts().toString(), app.texts().toString().contains("35,00\u00a0€, Utilizzi e rimborsi"));
    }

    @Test
    public void anExpiredPresentOffersNoConversion() throws Exception {
        signIn();
        // 367 days in minutes, 367 × 24 × 60 = 528480, so the present is dated more than a year
        // back.
        long year = 367 * 24 * 60;
        AppRobot.server().shiftClock(-year);
        try {
            AppRobot.server().addTreatmentsPresent(email, null, 101);
        } finally {
            AppRobot.server().shiftClock(year);
        }
        openAccount();
        app.tap("Buoni");
        app.waitForText("Taglio donna");
        assertTrue(app.texts().toString(), app.texts().toString().contains("Scaduto il"));
        assertFalse(app.texts().toString(), app.texts().toString().contains("Converti in credito"));
    }

    @Test
    public void aPresentTheServerRefusesShowsItsMessageAndStays() throws Exception {
        signIn();
        AppRobot.server().addTreatmentsPresent(email, null, 101);
        openAccount();
        app.tap("Buoni");
        app.tap("Converti in credito");
        // 366 days, 527040 minutes, applied only around the confirmation, so that the server
        // refuses the conversion.
        long year = 366 * 24 * 60;
        AppRobot.server().shiftClock(year);
        try {
            app.tap("Conferma la conversione in credito");
            app.waitForText("Questo regalo non può essere convertito");
            // The conversion button comes back, so the present is still offered.
            app.waitForText("Converti in credito");
        } finally {
            AppRobot.server().shiftClock(-year);
        }
        // With the clock back, the wallet call is still refused: the failed conversion left no
        // wallet.
        assertNull(call("GET", "/api/v3/wallets.json", null));
    }

    @Test
    public void ordersAreListedAndOneOpensWithItsItemsShippingAndTotal() throws Exception {
        signIn();
        // Product 701 twice and 702 once, each order with its own shipping option.
        order(701, 2, 801);
        order(702, 1, 802);
        openAccount();
        app.tap("Ordini");
        app.waitForText("Bellezza Centro");
        String screen = app.texts().toString();
        // each order with its items' price: 2 x 14.50, then 18.00
        assertTrue(screen, screen.contains("29,00\u00a0€") && screen.contains("18,00\u00a0€"));

        // Tapping the second order's amount opens its detail.
        app.tap("18,00\u00a0€");
        app.waitUntil(() -> app.destination() == R.id.orderDetailFragment);
        app.settle();
        screen = app.texts().toString();
        assertTrue(screen, screen.contains("Ordine ORD-") && screen.contains("Maschera ristrutturante") && screen.contains("Express"));
        assertTrue(screen, screen.contains("Via Dante 3, Milano"));
        // the two amounts at the foot carry their labels: the subtotal (items), then the total paid with the 9.90 shipping
        assertTrue(screen, screen.contains("Subtotale, 18,00\u00a0€, Totale, 27,90\u00a0€"));
    }

    // ---- helpers

    /** Starts the app, signs a new customer up through the app's own screens and goes back Home. */
    private void signIn() {
        app = AppRobot.start();
        email = SignIn.asNewUser(app);
        // The new account's auth token, used from here on as the authorization for call.
        token = UserSingleton.getInstance(app.activity).getAuthToken();
        app.click("Home");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
    }

    /** Another customer, made through the stand-in's API: e-mail and authorization header. */
    private String[] register() throws Exception {
        String mail = SignIn.registerOnServer("Luca", "Neri", null);
        return new String[]{mail, SignIn.authorization(mail)};
    }

    /** From Home, the tab bar's Profilo opens the signed-in account page. */
    private void openAccount() {
        app.click("Profilo");
        app.waitForText("Buoni");
        app.settle();
    }

    /** Books one treatment at Bellezza Centro in the first free slot from tomorrow on; returns its end. */
    private ZonedDateTime book(int venueTreatmentId, int staff, boolean useWallet) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("use_wallet", useWallet);
        // Venue 1, tomorrow in the Europe/Rome zone, the given staff member; 60 minutes are added
        // to what AppRobot.book returns.
        return AppRobot.book(token, 1, LocalDate.now(ZoneId.of("Europe/Rome")).plusDays(1), staff, body, venueTreatmentId).plusMinutes(60);
    }

    /** Buys a gift card of this amount (paid), as the given customer; returns its code. */
    private String buyGiftCard(String buyer, int cents) throws Exception {
        // Switches the shared token, so the following calls run as the buyer until it is changed
        // back.
        token = buyer;
        JsonObject p = obj("amount_cents", cents);
        p.addProperty("giftee_name", "Luca");
        JsonObject body = new JsonObject();
        body.add("marketing_promotion", p);
        // Creating the promotion returns the confirmation token that the payment needs.
        String confirmation = call("POST", "/api/v3/marketing_promotions", body).getAsJsonObject().get("confirmation_token").getAsString();
        pay(confirmation);
        JsonArray sent = call("GET", "/api/v3/marketing_promotions/sent.json", null).getAsJsonArray();
        // The last entry of the sent list is taken as the card just bought.
        return sent.get(sent.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    /** Checks out a shop cart of Bellezza Centro and pays it: the stand-in then holds an order. */
    private void order(int productId, int quantity, int shippingOption) throws Exception {
        // A cart on venue 1; the value it returns goes in as the confirmation token.
        String cart = AppRobot.server().createCart(email, 1, Collections.singletonMap(productId, quantity));
        JsonObject body = obj("confirmation_token", cart);
        body.addProperty("shipping_option_id", shippingOption);
        JsonObject address = obj("full_name", "Anna Rossi");
        address.addProperty("address", "Via Dante 3, Milano");
        body.add("shipping_address", address);
        body.add("payment", obj("provider_name", "stripe"));
        call("POST", "/api/v3/venues/1/ecommerce/cart/confirm", body);
        // true settles the latest checkout as paid.
        AppRobot.server().settleCheckout(AppRobot.server().lastCheckoutId(), true);
    }

    private void pay(String confirmation) throws Exception {
        JsonObject body = obj("confirmation_token", confirmation);
        body.addProperty("provider_name", "stripe");
        call("POST", "/api/v3/account/online_checkouts.json", body);
        // Same settling as for orders: the latest checkout is marked paid.
        AppRobot.server().settleCheckout(AppRobot.server().lastCheckoutId(), true);
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        // Gson's toJsonTree turns an int into a JSON number and a String into a JSON string, so
        // one helper builds either.
        o.add(key, new Gson().toJsonTree(value));
        return o;
    }

    /** Calls the stand-in as the current customer; the JSON answer, or null when it refuses (4xx). */
    private JsonElement call(String method, String path, JsonObject body) throws Exception {
        return AppRobot.call(method, path, token, body);
    }

    /** The visible texts of a bottom sheet shown with this tag. */
    private List<String> sheet(String tag) {
        // An empty list if no fragment has this tag or it has no view yet.
        Fragment f = app.activity.getSupportFragmentManager().findFragmentByTag(tag);
        List<String> out = new ArrayList<>();
        if (f != null && f.getView() != null) collect(f.getView(), out);
        return out;
    }

    /**
     * Depth first; hidden views and their subtrees are skipped, and empty texts are dropped.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
