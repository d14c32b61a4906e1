/*
 * Drives the app's sign-in and sign-up screens through AppRobot and SignIn, then checks both what
 * the screen shows and what the server from AppRobot.server() holds. Each test builds its own app
 * with AppRobot.start(), mostly through openLogin, and makes fresh e-mails, Facebook tokens and
 * phone numbers from System.nanoTime(). The Facebook tests feed the app a built SDK result through
 * logInWithFacebook, then reuse signsInAgainWithoutTheTerms to check that the consents are asked
 * only once. The booking tests reach the login or the phone screen by way of the booking flow,
 * where a phone number is asked.
 */
package com.evvovel.barakasalon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.evvovel.auth.kb.UserSingleton;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;
import java.lang.reflect.Method;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Sign in and sign up, from the profilo tab while signed out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "it-rIT-w360dp-h640dp-xhdpi")
public class SignInJobsTest {

    /** Signed out, on the first login screen, from the app's start. */
    private static AppRobot openLogin() {
        AppRobot app = AppRobot.start();
        SignIn.openLogin(app);
        return app;
    }

    /**
     * Substring match over every text AppRobot reports, so "Anna Rossi" also matches a longer text
     * that contains it; with no texts it returns false.
     */
    private static boolean shows(AppRobot app, String text) {
        for (String t : app.texts()) if (t.contains(text)) return true;
        return false;
    }

    @Test
    public void signUpWithEmailCreatesTheAccountAndOpensIt() {
        AppRobot app = openLogin();
        // An address made from System.nanoTime(), unknown to the server, so entering it leads to
        // the sign-up form and not to the password step.
        String email = "s" + System.nanoTime() + "@example.com";
        SignIn.enterEmail(app, email);
        app.waitForText("Nome e cognome");
        SignIn.set(app, "Nome e cognome", "Anna Rossi");
        SignIn.set(app, "Scegli una password", SignIn.PASSWORD);
        SignIn.submit(app);
        // Sign-up completes asynchronously, so the test waits for the account destination instead
        // of checking right after submit.
        app.waitUntil(() -> app.destination() == R.id.appAccountFragment);
        assertTrue(app.texts().toString(), shows(app, "Anna Rossi"));
        // The single "Nome e cognome" field ends up split: the server's record for "Anna Rossi"
        // holds last_name "Rossi".
        assertEquals("Rossi", AppRobot.server().userByEmail(email).get("last_name").getAsString());
        assertTrue(UserSingleton.getInstance(app.activity).isLoggedIn());
    }

    @Test
    public void signUpShowsNamePasswordAndAlreadyUsedEmailErrors() {
        // An existing account whose address is typed at the last step to reach the duplicate
        // e-mail error.
        String used = SignIn.registerOnServer("Maria", "Bianchi", null);
        AppRobot app = openLogin();
        SignIn.enterEmail(app, "n" + System.nanoTime() + "@example.com");
        app.waitForText("Nome e cognome");
        SignIn.set(app, "Nome e cognome", "Anna");
        SignIn.set(app, "Scegli una password", SignIn.PASSWORD);
        SignIn.submit(app);
        // A one-word name is refused, and this is checked right after submit without waiting, so
        // the error is expected on screen at once.
        assertTrue(app.texts().toString(), shows(app, "Inserisci nome e cognome validi"));

        SignIn.set(app, "Nome e cognome", "Anna Rossi");
        SignIn.set(app, "Scegli una password", "abc");
        SignIn.submit(app);
        // Unlike the name error, the short-password message is waited for rather than asserted at
        // once.
        app.waitForText("is too short");

        SignIn.set(app, "Scegli una password", SignIn.PASSWORD);
        // Only the e-mail changes, to the registered one; name and password are valid now, so the
        // duplicate is the only error left.
        SignIn.set(app, "Inserisci la tua email", used);
        SignIn.submit(app);
        assertTrue(app.texts().toString(), shows(app, "Questa email è già usata da un altro account."));
        assertFalse(UserSingleton.getInstance(app.activity).isLoggedIn());
    }

    @Test
    public void logInWithEmailAndPassword() {
        String email = SignIn.registerOnServer("Maria", "Bianchi", null);
        AppRobot app = openLogin();
        SignIn.logInHere(app, email, SignIn.PASSWORD);
        app.waitUntil(() -> app.destination() == R.id.appAccountFragment);
        assertTrue(app.texts().toString(), shows(app, "Maria Bianchi"));
    }

    @Test
    public void logInRejectsInvalidEmailEmptyAndWrongPassword() {
        String email = SignIn.registerOnServer("Maria", "Bianchi", null);
        AppRobot app = openLogin();
        // With no "@" the address is refused before any password step opens.
        SignIn.enterEmail(app, "maria.example.com");
        assertTrue(app.texts().toString(), shows(app, "Per favore inserisci un indirizzo email valido"));

        SignIn.set(app, "Inserisci la tua email", email);
        SignIn.submit(app);
        // A known address leads to the password step, recognised by its forgotten-password link.
        app.waitForText("Password dimenticata?");
        // Submitted with the password still empty.
        SignIn.submit(app);
        assertTrue(app.texts().toString(), shows(app, "Password non valida"));

        // A wrong password for a real account gets a different message from the empty one.
        SignIn.set(app, "Password", "sbagliata");
        SignIn.submit(app);
        assertTrue(app.texts().toString(), shows(app, "Password non corretta"));
        assertFalse(UserSingleton.getInstance(app.activity).isLoggedIn());
    }

    @Test
    public void forgottenPasswordSendsTheResetEmail() {
        String email = SignIn.registerOnServer("Maria", "Bianchi", null);
        AppRobot app = openLogin();
        SignIn.enterEmail(app, email);
        app.click("Password dimenticata?");
        app.settle();
        // Submitting on the reset screen sends the request; the server then keeps a
        // password_reset_token on the user.
        SignIn.submit(app);
        app.waitForText("Ti abbiamo mandato");
        assertTrue(AppRobot.server().userByEmail(email).has("password_reset_token"));
    }

    /** Taps "Continua con Facebook" and hands the app what Facebook's SDK returns for this token. */
    private static void logInWithFacebook(AppRobot app, String token) throws Exception {
        app.click("Continua con Facebook");
        // Robolectric records the Facebook login activity instead of launching it; its intent
        // carries the SDK's login request.
        ShadowActivity.IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        // The SDK's request object, which createTokenResult needs so that the result matches the
        // pending login.
        Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // A token for the app's own Facebook application id, user "fb-user" and the two
        // permissions; the other constructor arguments are left null.
        AccessToken access = new AccessToken(token, FacebookSdk.getApplicationId(), "fb-user", Arrays.asList("public_profile", "email"), null, null, null, null, null, null);
        Class<?> result = Class.forName("com.facebook.login.LoginClient$Result");
        // The result factory is reached by reflection, with setAccessible so it can be called from
        // here.
        Method create = result.getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        create.setAccessible(true);
        // The result goes in under the extra key the SDK reads back.
        Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) create.invoke(null, request, access));
        // Delivers RESULT_OK for the recorded intent, as if the SDK's activity had finished;
        // settle then lets the app's reaction run.
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        app.settle();
    }

    @Test
    public void facebookWithoutAccountAcceptsConsentsAndRegistersWithTheToken() throws Exception {
        // A fresh token has no account on the server, so the app asks for the consents on
        // tosEasyFragment.
        String token = "fb" + System.nanoTime();
        AppRobot app = openLogin();
        logInWithFacebook(app, token);
        app.waitUntil(() -> app.destination() == R.id.tosEasyFragment);
        RecyclerView form = app.currentFragment().getView().findViewById(R.id.list);
        // The consent switches sit at the end of the list; scrolling there binds them so click can
        // find them.
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        app.settle();
        app.click("Voglio ricevere offerte e novità");
        app.click("Acconsento ai suggerimenti personalizzati");
        app.click("Continua");
        app.waitUntil(() -> app.destination() == R.id.appAccountFragment);
        assertTrue(UserSingleton.getInstance(app.activity).isLoggedIn());
        // The user is looked up by the e-mail in the app's stored login, since the test never
        // typed one.
        JsonObject user = AppRobot.server().userByEmail(UserSingleton.getInstance(app.activity).getLastLogin().getUser().getEmail());
        assertEquals(token, user.get("facebook_token").getAsString());
        assertTrue(user.get("should_receive_marketing_email_notifications").getAsBoolean());
        assertTrue(user.has("profilation_accepted_at"));

        // the consents were asked once: with a real e-mail given since, the next sign-in goes to the account
        giveARealEmail(UserSingleton.getInstance(app.activity).getAuthToken());
        signsInAgainWithoutTheTerms(token);
    }

    @Test
    public void facebookAccountNeverAskedTheConsentsIsAskedOnce() throws Exception {
        String token = "fb" + System.nanoTime();
        JsonObject fb = new JsonObject();
        fb.addProperty("facebook_token", token);
        // The account is made straight through the registrations API with only a Facebook token,
        // so it has never been through the consents; its auth_token is wrapped in the Token
        // token="…" form used as authorization.
        giveARealEmail("Token token=\"" + AppRobot.call("POST", "/api/v3/registrations.json", null, AppRobot.wrap("user", fb)).getAsJsonObject().get("auth_token").getAsString() + "\"");
        AppRobot app = openLogin();
        logInWithFacebook(app, token);
        app.waitUntil(() -> app.destination() == R.id.tosEasyFragment);
        // Continues without ticking either consent; the terms page is still passed and the account
        // opens.
        app.click("Continua");
        app.waitUntil(() -> app.destination() == R.id.appAccountFragment);
        signsInAgainWithoutTheTerms(token);
    }

    /** Replaces the stand-in's placeholder e-mail of a Facebook account, so that its sign-in doesn't ask one. */
    private static void giveARealEmail(String auth) throws Exception {
        JsonObject email = new JsonObject();
        email.addProperty("email", "f" + System.nanoTime() + "@example.com");
        AppRobot.call("PUT", "/api/v3/account/profile.json", auth, email);
    }

    /** From a new start, signs in with Facebook: the account opens, no terms page over it. */
    private static void signsInAgainWithoutTheTerms(String token) throws Exception {
        AppRobot again = openLogin();
        logInWithFacebook(again, token);
        again.waitUntil(() -> again.destination() == R.id.appAccountFragment);
        // pass() lets pending work run, so a terms page that opened late would change the
        // destination and fail the check.
        again.pass();
        assertEquals(R.id.appAccountFragment, again.destination());
    }

    @Test
    public void facebookAccountWithPlaceholderEmailGivesARealOne() throws Exception {
        String token = "fb" + System.nanoTime();
        JsonObject fb = new JsonObject();
        fb.addProperty("facebook_token", token);
        // Registered with only a token and no e-mail the app accepts, so sign-in opens
        // facebookEmailFragment.
        SignIn.register(fb);
        AppRobot app = openLogin();
        logInWithFacebook(app, token);
        app.waitUntil(() -> app.destination() == R.id.facebookEmailFragment);
        // An address on the facebook.com domain is refused as not valid, just like a malformed
        // one.
        SignIn.set(app, "Email", "anna@facebook.com");
        app.tap("Continua");
        app.settle();
        assertTrue(app.texts().toString(), shows(app, "Per favore inserisci un indirizzo email valido"));

        String email = "f" + System.nanoTime() + "@example.com";
        SignIn.set(app, "Email", email);
        app.tap("Continua");
        app.waitUntil(() -> app.destination() == R.id.appAccountFragment);
        // The server attaches the typed address to the Facebook account.
        assertEquals(token, AppRobot.server().userByEmail(email).get("facebook_token").getAsString());
        assertEquals(email, UserSingleton.getInstance(app.activity).getLastLogin().getUser().getEmail());
    }

    /** From the app's start, signed out: books Piega with Marco at the first free hour and continues to the login. */
    private static AppRobot openLoginFromBooking() {
        AppRobot app = AppRobot.start();
        // Logs out first, so the booking's continue leads to the login and not to the recap.
        UserSingleton.getInstance(app.activity).logout(app.activity);
        // Picks the venue on the first screen, which leads Home.
        app.click("Via Roma 10");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        app.click("Prenota");
        app.waitForText("Pacchetti");
        app.tapRow("Piega 30 min");
        app.tapRow("Marco");
        app.pickFirstFreeHour();
        // Continue is pressed on its container view, found by an id from the booking module's
        // resources.
        app.activity.findViewById(com.evvovel.booking.R.id.fragment_booking_continue_container).performClick();
        app.waitUntil(() -> app.destination() == R.id.loginSignupFragment);
        return app;
    }

    @Test
    public void signUpFromBookingRejectsAnInvalidOrUsedPhone() {
        // A ten-digit number: "33" and the first eight digits of System.nanoTime(), e.g.
        // 3312345678 from 12345678…; the server stores it with "+39".
        String used = "33" + String.valueOf(System.nanoTime()).substring(0, 8);
        SignIn.registerOnServer("Maria", "Bianchi", "+39" + used);
        AppRobot app = openLoginFromBooking();
        String email = "p" + System.nanoTime() + "@example.com";
        // "12" is refused as a phone number, so sign-up stops on the phone error.
        SignIn.signUpHere(app, email, "Anna Rossi", SignIn.PASSWORD, "12");
        assertTrue(app.texts().toString(), shows(app, "Inserisci un numero di telefono valido"));

        // Same form, now with the number already held by the account registered first.
        SignIn.setPhone(app, "39", used);
        SignIn.submit(app);
        assertTrue(app.texts().toString(), shows(app, "Numero già usato."));
        // Neither refusal created an account for the typed address.
        assertEquals(null, AppRobot.server().userByEmail(email));
    }

    @Test
    public void signUpFromBookingWithConsentsThenVerifiesThePhoneBySms() {
        AppRobot app = openLoginFromBooking();
        String phone = "34" + String.valueOf(System.nanoTime()).substring(0, 8);
        String email = "v" + System.nanoTime() + "@example.com";
        SignIn.enterEmail(app, email);
        app.waitForText("Nome e cognome");
        SignIn.set(app, "Nome e cognome", "Anna Rossi");
        SignIn.set(app, "Scegli una password", SignIn.PASSWORD);
        SignIn.setPhone(app, "39", phone);
        RecyclerView form = app.currentFragment().getView().findViewById(R.id.list);
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        app.settle();
        app.click("Voglio ricevere offerte e novità");
        app.click("Acconsento ai suggerimenti personalizzati");
        SignIn.submit(app);
        // Read right after submit: the consents were saved together with the sign-up, here as SMS
        // marketing.
        JsonObject user = AppRobot.server().userByEmail(email);
        assertTrue(user.get("should_receive_marketing_sms_notifications").getAsBoolean());
        assertTrue(user.has("profilation_accepted_at"));
        app.waitUntil(() -> app.destination() == R.id.phoneVerifyFragment);
        // With "1234" the tap leaves the phone screen in place; pass() lets anything pending run
        // before the destination is checked.
        app.pass();
        EditText code = AppRobot.firstEdit(app.currentFragment().getView());
        code.setText("1234");
        AppRobot.idle();
        app.tap("Conferma PIN");
        app.pass();
        assertEquals(R.id.phoneVerifyFragment, app.destination());

        // Five digits do reach the server and are refused, and the user stays unconfirmed.
        code.setText("00000");
        AppRobot.idle();
        app.tap("Conferma PIN");
        app.waitForText("Codice SMS non valido");
        assertEquals("unconfirmed", AppRobot.server().userByEmail(email).get("state").getAsString());

        // The code the server last issued for this number confirms the user, and the booking goes
        // on to its recap.
        code.setText(AppRobot.server().lastPhoneCode("+39" + phone));
        AppRobot.idle();
        app.tap("Conferma PIN");
        app.waitUntil(() -> app.destination() == com.evvovel.booking.R.id.bookingRecapFragment);
        assertEquals("confirmed", AppRobot.server().userByEmail(email).get("state").getAsString());
    }

    @Test
    public void bookingWithoutPhoneAsksOneAndRejectsAUsedNumber() {
        String used = "35" + String.valueOf(System.nanoTime()).substring(0, 8);
        SignIn.registerOnServer("Maria", "Bianchi", "+39" + used);
        AppRobot app = AppRobot.start();
        // Signed up with no phone, so the booking's continue asks for one.
        String email = SignIn.asNewUser(app);
        app.click("Home");
        app.waitUntil(() -> app.destination() == R.id.homeFragment);
        app.click("Prenota");
        app.waitForText("Pacchetti");
        app.tapRow("Piega 30 min");
        app.tapRow("Marco");
        app.pickFirstFreeHour();
        app.activity.findViewById(com.evvovel.booking.R.id.fragment_booking_continue_container).performClick();
        app.waitUntil(() -> app.destination() == R.id.phoneVerifyFragment);
        app.pass();
        SignIn.setPhone(app, "39", used);
        app.tap("Conferma telefono");
        app.pass();
        assertTrue(app.texts().toString(), shows(app, "Numero già usato."));

        String phone = "36" + String.valueOf(System.nanoTime()).substring(0, 8);
        SignIn.setPhone(app, "39", phone);
        app.tap("Conferma telefono");
        // Once the number is accepted the PIN step appears; by then the server has stored the
        // number and issued a code for it.
        app.waitForText("Conferma PIN");
        assertEquals("+39" + phone, AppRobot.server().userByEmail(email).get("phone").getAsString());
        assertTrue(AppRobot.server().lastPhoneCode("+39" + phone) != null);
    }

}
