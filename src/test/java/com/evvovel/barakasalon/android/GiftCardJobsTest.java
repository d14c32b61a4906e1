/*
 * Exercises the gift card flows under Robolectric: a code becoming wallet credit, buying a card
 * for someone through the recap and checkout screens, and opening or e-mailing the paid card. Each
 * test signs a new customer up through signInAndOpen, which also sets the app field that call and
 * edit rely on. It must therefore run before any call with a null token and before any field
 * lookup. Codes the user is to activate are bought beforehand by a separate customer over the
 * server API, and results are checked on screen as well as in the server's JSON, sent e-mails and
 * PDF.
 */
package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.evvovel.auth.kb.UserSingleton;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Activate a gift card code, buy a gift card for someone, download or e-mail it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT-w360dp-h2000dp-xhdpi")
public class GiftCardJobsTest {

    /**
     * JUnit makes a new instance per test, so this is null until signInAndOpen sets it; call uses
     * that null to tell whether anyone is signed in.
     */
    private AppRobot app;

    @Test
    public void aCodeFromAFriendsGiftCardBecomesWalletCredit() throws Exception {
        // 4000 cents is what the wallet later shows as 40,00 €.
        String code = friendsGiftCard(4000);
        signInAndOpen("Attiva una gift card");
        edit("Inserisci il codice qui").setText(code);
        app.tap("Attiva la gift card");
        app.waitUntil(() -> app.destination() == R.id.giftCardActivatedFragment);
        // The greeting's name and message share one TextView, split by a newline.
        assertTrue(app.texts().toString(), app.texts().toString().contains("Anna\nhai ricevuto un credito"));

        app.tap("Vai al wallet");
        app.waitForText("Utilizzi e rimborsi");
        assertTrue(app.texts().toString(), app.texts().toString().contains("40,00\u00a0€, Utilizzi e rimborsi"));
    }

    @Test
    public void aWrongOrUsedCodeShowsTheCheckRowUntilTypingAndABlankOneIsIgnored() throws Exception {
        String code = friendsGiftCard(2500);
        signInAndOpen("Attiva una gift card");
        // With the code field still blank the tap is ignored, so the check row must not appear.
        app.tap("Attiva la gift card");
        app.settle();
        assertFalse(app.texts().toString().contains("Controlla il codice e riprova."));

        edit("Inserisci il codice qui").setText("NOPE1234");
        app.tap("Attiva la gift card");
        app.waitForText("Controlla il codice e riprova.");
        // Typing again hides the check row even before the next attempt.
        edit("Inserisci il codice qui").setText(code);
        app.settle();
        assertFalse(app.texts().toString().contains("Controlla il codice e riprova."));

        // With a null token this redeems the code as the signed-in user over the API, so the app's
        // own attempt below meets a used code.
        call(null, "POST", "/api/v3/marketing_promotions/redeem", obj("code", code));
        app.tap("Attiva la gift card");
        app.waitForText("Controlla il codice e riprova.");
        // A failed activation keeps the user on the activation screen.
        assertEquals(R.id.activateGiftCardFragment, app.destination());
    }

    @Test
    public void aGiftCardForAFriendIsRecappedPaidAndHeldByTheServer() throws Exception {
        signInAndOpen("Regala una gift card");
        // An amount of 60 becomes 6000 cents on the server, checked below.
        fillGiftCard("60", "amica@example.com");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.giftCardRecapFragment);
        String screen = app.texts().toString();
        assertTrue(screen, screen.contains("60,00\u00a0€") && screen.contains("Riceverai la gift card via email dopo il pagamento."));

        // true completes the payment; the test below passes false to leave it unpaid.
        app.payWithNewCard(true);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.giftCardSuccessFragment);
        assertTrue(app.texts().toString(), app.texts().toString().contains("60,00\u00a0€"));
        // lastSent reads the signed-in buyer's sent cards, taking the last as the newest.
        JsonObject card = lastSent();
        assertEquals(6000, card.get("redemption_amount_possible_cents").getAsInt());
        assertEquals("amica@example.com", card.get("giftee_email").getAsString());
        assertEquals("Giulia", card.get("giftee_name").getAsString());
        assertEquals("Tanti auguri", card.get("message").getAsString());
    }

    @Test
    public void anUnpaidCheckoutEndsOnTheFailurePageAndSendsNoCard() throws Exception {
        signInAndOpen("Regala una gift card");
        // A blank amount keeps the preset, which the recap shows as 30,00 €.
        fillGiftCard("", "");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.giftCardRecapFragment);
        assertTrue(app.texts().toString(), app.texts().toString().contains("30,00\u00a0€"));
        app.payWithNewCard(false);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.checkoutFailFragment);
        app.waitForText("Pagamento non riuscito");
        // An unpaid checkout leaves the buyer's sent list empty.
        assertEquals(0, call(null, "GET", "/api/v3/marketing_promotions/sent.json", null).getAsJsonArray().size());
    }

    @Test
    public void anInvalidGifteeEmailBlocksAndAnAmountOutOfRangeIsMarked() throws Exception {
        signInAndOpen("Regala una gift card");
        // 250 is out of range and gets marked; 20 is in range and clears the mark.
        edit("Importo gift card").setText("250");
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains("Importo non valido"));
        edit("Importo gift card").setText("20");
        app.settle();
        assertFalse(app.texts().toString(), app.texts().contains("Importo non valido"));

        // "amica@" has no domain, so the giftee e-mail is invalid.
        edit("Email del destinatario").setText("amica@");
        app.settle();
        assertTrue(app.texts().toString(), app.texts().contains("Inserisci un'email valida per il destinatario"));
        app.click("Acquista gift card");
        app.settle();
        // The invalid e-mail blocks the purchase, leaving the buy form on screen.
        assertEquals(R.id.buyGiftCardFragment, app.destination());
    }

    @Test
    public void thePaidCardOpensAsItsPdfAndIsEMailedToTheGiftee() throws Exception {
        signInAndOpen("Regala una gift card");
        fillGiftCard("80", "giulia@example.com");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.giftCardRecapFragment);
        app.payWithNewCard(true);
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.giftCardSuccessFragment);
        String code = lastSent().get("code").getAsString();

        app.press("PDF");
        Intent view = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The PDF is downloaded from the URL the view intent opens.
        String pdf = fetch(view.getData().toString());
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Gift card " + code + " - 80.0"));

        // Counting first means the new mail is at index sent in the list read afterwards.
        int sent = AppRobot.server().sentEmails().size();
        app.press("Email");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.giftCardEmailSuccessFragment);
        List<JsonObject> mails = AppRobot.server().sentEmails();
        assertEquals(sent + 1, mails.size());
        assertEquals("giulia@example.com", mails.get(sent).get("to").getAsString());
        assertEquals(code, mails.get(sent).get("code").getAsString());
        app.waitForText("Abbiamo inviato la gift card a giulia@example.com.");
        app.click("Chiudi");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.giftCardSuccessFragment);
    }

    // ---- helpers

    /** On the buy form: amount (blank keeps the first preset), names, giftee e-mail, message; then "Acquista gift card". */
    private void fillGiftCard(String amount, String gifteeEmail) {
        // A blank amount leaves the field untouched, keeping its preset.
        if (!amount.isEmpty()) edit("Importo gift card").setText(amount);
        edit("Da").setText("Anna");
        edit("A").setText("Giulia");
        edit("Email del destinatario").setText(gifteeEmail);
        // The field hinted "Destinatario" takes the message; the server's message field is checked
        // against this text.
        edit("Destinatario").setText("Tanti auguri");
        app.settle();
        app.click("Acquista gift card");
        app.settle();
    }

    private static String fetch(String url) throws Exception {
        // The \A delimiter makes the whole stream one token, and ISO-8859-1 maps each byte to one
        // char, so a binary PDF reads without decoding errors and keeps its "%PDF" start. An empty
        // stream makes next throw.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "ISO-8859-1").useDelimiter("\\A")) {
            return s.next();
        }
    }

    private JsonObject lastSent() throws Exception {
        JsonArray sent = call(null, "GET", "/api/v3/marketing_promotions/sent.json", null).getAsJsonArray();
        // Expects at least one sent card; an empty array makes get throw.
        return sent.get(sent.size() - 1).getAsJsonObject();
    }

    /** Starts the app, signs a new customer up, opens the account's Buoni tab and taps this entry. */
    private void signInAndOpen(String entry) {
        app = AppRobot.start();
        SignIn.asNewUser(app);
        app.tap("Buoni");
        app.click(entry);
        app.settle();
    }

    /** Another customer buys and pays a gift card through the stand-in's API; returns its code. */
    private String friendsGiftCard(int cents) throws Exception {
        JsonObject user = obj("email", "friend" + System.nanoTime() + "@example.com");
        user.addProperty("first_name", "Luca");
        user.addProperty("last_name", "Neri");
        user.addProperty("password", SignIn.PASSWORD);
        JsonObject reg = new JsonObject();
        reg.add("user", user);
        // The registration body nests the user under "user", and the returned auth_token is
        // wrapped in the Token header form.
        String token = "Token token=\"" + call(null, "POST", "/api/v3/registrations.json", reg).getAsJsonObject().get("auth_token").getAsString() + "\"";
        JsonObject card = obj("amount_cents", cents);
        JsonObject buy = new JsonObject();
        buy.add("marketing_promotion", card);
        // Creating the card returns a confirmation_token, which starts the checkout below.
        String confirmation = call(token, "POST", "/api/v3/marketing_promotions", buy).getAsJsonObject().get("confirmation_token").getAsString();
        JsonObject pay = obj("confirmation_token", confirmation);
        pay.addProperty("provider_name", "stripe");
        // The checkout only starts the payment; the next line settles the server's last checkout
        // as paid, after which the card is listed among the buyer's sent cards.
        call(token, "POST", "/api/v3/account/online_checkouts.json", pay);
        AppRobot.server().settleCheckout(AppRobot.server().lastCheckoutId(), true);
        JsonArray sent = call(token, "GET", "/api/v3/marketing_promotions/sent.json", null).getAsJsonArray();
        // The newest sent card is last, and its code is what the user activates.
        return sent.get(sent.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        // Numbers stay JSON numbers and anything else is stringified, so obj("amount_cents", 4000)
        // gives {"amount_cents":4000} and a null value becomes "null".
        if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    /** Calls the stand-in (as the app's signed-in user when token is null and one is signed in). */
    private JsonElement call(String token, String method, String path, JsonObject body) throws Exception {
        // An explicit token wins; a null token with no app yet means an unauthenticated call.
        if (token == null && app != null) token = UserSingleton.getInstance(app.activity).getAuthToken();
        return AppRobot.call(method, path, token, body);
    }

    /** The visible text field whose hint is this text. */
    private EditText edit(String hint) {
        EditText e = find(app.activity.getWindow().getDecorView(), hint);
        // The failure lists the screen's texts, to show which hints were there.
        if (e == null) throw new AssertionError("no field " + hint + " in " + app.texts());
        return e;
    }

    private static EditText find(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // String.valueOf turns a null hint into "null" instead of throwing. Hidden subtrees are
        // skipped, and the first depth-first match wins.
        if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = find(((ViewGroup) v).getChildAt(i), hint);
                if (e != null) return e;
            }
        }
        return null;
    }
}
