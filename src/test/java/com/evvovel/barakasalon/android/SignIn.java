/*
 * Drives the app's sign-up and login screens by visible texts and view ids, and also calls the
 * backend directly for registrations and sessions. The screen path runs openLogin, then enterEmail
 * (which taps through to the second login page and submits the e-mail), then signUpHere or
 * logInHere, each ending in submit; asNewUser chains these and waits for the account page. A field
 * is found by its row title: field locates the visible title text, then walks up its ancestors
 * until one contains a visible EditText. All users made here share PASSWORD, so authorization can
 * log any of them in.
 */
package com.evvovel.barakasalon.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.evvovel.auth.kb.UserSingleton;
import com.google.gson.JsonObject;

/** Signs a user in through the app's own sign-up and login screens (for the jobs' tests). */
public class SignIn {

    /**
     * Shared by every user created here, so authorization and logInHere need only the e-mail to
     * log a user in.
     */
    public static final String PASSWORD = "segreta1";

    /**
     * From the venue list, home or any screen with the tab bar: opens "Profilo", signs a new user
     * up with a unique e-mail, "Anna Rossi" and PASSWORD, and waits on the account the app then
     * shows. Returns the e-mail.
     */
    public static String asNewUser(AppRobot app) {
        openLogin(app);
        // nanoTime makes each address unique per call, so the e-mail step leads to the sign-up
        // form that signUpHere waits for.
        String email = "u" + System.nanoTime() + "@example.com";
        signUpHere(app, email, "Anna Rossi", PASSWORD, null);
        app.waitUntil(() -> app.destination() == R.id.appAccountFragment);
        return email;
    }

    /** From the venue list, home or any screen with the tab bar, signed out: "Profilo" opens the login page. */
    public static void openLogin(AppRobot app) {
        // Signs out first, so "Profilo" leads to the login page and not to the account.
        if (UserSingleton.getInstance(app.activity).isLoggedIn()) UserSingleton.getInstance(app.activity).logout(app.activity);
        // The venue list has no tab bar yet, so a venue is picked first to reach home.
        if (app.destination() == R.id.preHomeFragment) {
            app.click("Via Roma 10");
            app.waitUntil(() -> app.destination() == R.id.homeFragment);
        }
        app.click("Profilo");
        app.waitUntil(() -> app.destination() == R.id.loginSignupFragment);
    }

    /** Registers a user on the backend stand-in directly (its registration endpoint), with this phone unless null; returns the e-mail. */
    public static String registerOnServer(String firstName, String lastName, String phone) {
        String email = "r" + System.nanoTime() + "@example.com";
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        user.addProperty("password", PASSWORD);
        if (phone != null) user.addProperty("phone", phone);
        register(user);
        return email;
    }

    /** Posts these user fields to the stand-in's registration endpoint. */
    public static void register(JsonObject user) {
        try {
            // A null reply counts as refused. AssertionError is an Error, so the catch below does
            // not wrap it; only exceptions from the call become IllegalStateException.
            if (AppRobot.call("POST", "/api/v3/registrations.json", null, AppRobot.wrap("user", user)) == null) {
                throw new AssertionError("registration refused: " + user);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The authorization header of this user (PASSWORD) after a login on the stand-in's session endpoint. */
    public static String authorization(String email) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", PASSWORD);
        // Puts the returned auth_token into the Token token="…" header form; a reply without
        // auth_token ends in an exception here.
        return "Token token=\"" + AppRobot.call("POST", "/api/v3/sessions.json", null, AppRobot.wrap("user", user)).getAsJsonObject().get("auth_token").getAsString() + "\"";
    }

    /** On the first login screen: types the e-mail and continues to the login or sign-up form. */
    public static void enterEmail(AppRobot app, String email) {
        // The first login screen takes the tap on the interceptor view, which opens the second
        // page where the e-mail field is.
        app.activity.findViewById(R.id.interceptor).performClick();
        app.waitUntil(() -> app.destination() == R.id.loginSignup2Fragment);
        app.settle();
        set(app, app.activity.getString(R.string.inserisci_la_tua_email), email);
        submit(app);
    }

    /** On the first login screen: signs up (phone "+39 …" only where the form shows it). */
    public static void signUpHere(AppRobot app, String email, String name, String password, String phone) {
        enterEmail(app, email);
        // Waits for the sign-up title, so the form has replaced the e-mail step before any field
        // is filled.
        app.waitForText(app.activity.getString(R.string.signup_namesurname));
        set(app, app.activity.getString(R.string.signup_namesurname), name);
        set(app, app.activity.getString(R.string.scegli_una_password), password);
        // The prefix is passed as "39", without a plus.
        if (phone != null) setPhone(app, "39", phone);
        submit(app);
    }

    /** On the first login screen: logs in with e-mail and password. */
    public static void logInHere(AppRobot app, String email, String password) {
        enterEmail(app, email);
        // The forgot-password text marks that the login form, not sign-up, is showing.
        app.waitForText("Password dimenticata?");
        set(app, "Password", password);
        submit(app);
    }

    /** Fills the phone row: its prefix and its number field. */
    public static void setPhone(AppRobot app, String prefix, String number) {
        app.type(R.id.row_phone_edit_editable_prefix, prefix);
        app.type(R.id.row_phone_edit_editable, number);
    }

    /** Presses the login form's action button and lets the answers arrive. */
    public static void submit(AppRobot app) {
        app.activity.findViewById(R.id.fragment_login_signup_2_button).performClick();
        // Lets the server's answers arrive before the caller checks the next destination.
        app.settle();
    }

    /** Types into the text field of the row whose title is this text. */
    public static void set(AppRobot app, String title, String text) {
        field(app, title).setText(text);
        // Runs work posted by the field's listeners before the next input.
        AppRobot.idle();
    }

    public static EditText field(AppRobot app, String title) {
        View t = find(app.activity.getWindow().getDecorView(), title);
        // Starts at the title and climbs, so the closest ancestor holding a visible EditText wins;
        // a missing title or field throws with the screen's texts.
        for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            EditText e = editIn(v);
            if (e != null) return e;
        }
        throw new AssertionError("no field " + title + " in " + app.texts());
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped, so a hidden row with the same title is never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Needs an exact match and skips EditText, so a field whose typed text equals the title is
        // not taken for the title.
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static EditText editIn(View v) {
        // Only visible fields count, matching the visibility rule used for titles.
        if (v instanceof EditText && v.getVisibility() == View.VISIBLE) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editIn(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
