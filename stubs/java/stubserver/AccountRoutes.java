/*
 * Part of the stand-in for the app's backend server (see BackendServer): account lookup, login
 * (e-mail or Facebook key), registration, password reset, phone codes, profile and favourites.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static stubserver.BackendServer.a;
import static stubserver.BackendServer.auth;
import static stubserver.BackendServer.b;
import static stubserver.BackendServer.error;
import static stubserver.BackendServer.i;
import static stubserver.BackendServer.o;
import static stubserver.BackendServer.obj;
import static stubserver.BackendServer.s;

class AccountRoutes {

    private static final String[] FLAGS = {"should_receive_email_notifications", "should_receive_sms_notifications",
            "should_receive_push_notifications", "should_receive_marketing_email_notifications",
            "should_receive_marketing_sms_notifications", "should_receive_marketing_push_notifications"};
    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    private static final String PHONE = "^\\+[1-9][0-9]{6,14}$";

    private final BackendServer srv;

    AccountRoutes(final BackendServer srv) {
        this.srv = srv;
        srv.on("POST", "/api/v3/account_lookup.json", r -> {
            JsonObject u = srv.userByEmail(String.valueOf(s(r.body, "email")).trim());
            return obj("email", s(r.body, "email"), "mode", u == null ? "signup" : "login", "password_reset_required", u != null && b(u, "password_reset_required"));
        });
        srv.on("POST", "/api/v3/sessions.json", this::sessions);
        srv.on("POST", "/api/v3/registrations.json", this::registrations);
        srv.on("POST", "/api/v2/passwords.json", r -> {
            JsonObject u = srv.userByEmail(String.valueOf(s(o(r.body, "user"), "email")).trim());
            if (u != null) {
                u.addProperty("password_reset_token", BackendServer.token(8));
                srv.outbox.add(obj("to", s(u, "email"), "subject", "password reset", "token", s(u, "password_reset_token")));
                System.out.println("[stubserver] password reset token for " + s(u, "email") + ": " + s(u, "password_reset_token"));
            }
            return null;
        });
        srv.on("POST", "/api/v3/confirmation_requests.json", r -> {
            String phone = s(r.body, "phone");
            if (phone == null || !phone.matches(PHONE)) throw fieldError("phone", "is invalid");
            String code = String.valueOf(10000 + BackendServer.RANDOM.nextInt(90000));
            srv.phoneCodes.put(phone, obj("code", code, "expires_at", srv.now().plusMinutes(10).format(BackendServer.ISO)));
            System.out.println("[stubserver] SMS code for " + phone + ": " + code);
            return null;
        });
        srv.on("POST", "/api/v3/confirmations.json", r -> {
            JsonObject u = auth(r);
            JsonObject c = s(u, "phone") == null ? null : srv.phoneCodes.get(s(u, "phone"));
            if (c == null || b(c, "used") || !s(c, "code").equals(s(r.body, "sms_confirmation_token"))
                    || srv.now().isAfter(java.time.ZonedDateTime.parse(s(c, "expires_at"), BackendServer.ISO))) {
                throw error(422, "Codice non valido");
            }
            c.addProperty("used", true);
            u.addProperty("state", "confirmed");
            return session(u);
        });
        srv.on("GET", "/api/v3/account/profile.json", r -> profile(auth(r)));
        srv.on("PUT", "/api/v3/account/profile.json", this::updateProfile);
        srv.on("DELETE", "/api/v3/account/profile.json", r -> {
            JsonObject u = auth(r);
            u.addProperty("deleted", true);
            u.add("favorites", new JsonArray());
            srv.tokens.values().removeIf(id -> id == i(u, "id"));
            return null;
        });
        srv.on("GET", "/api/v3/account/favorite_venues.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : favorites(auth(r))) out.add(srv.catalogue.venueJson(srv.venue(id.getAsInt())));
            return out;
        });
        srv.on("POST", "/api/v3/account/favorite_venues.json", r -> {
            JsonArray fav = favorites(auth(r));
            JsonPrimitive id = new JsonPrimitive(srv.venue(i(r.body, "venue_id")).get("id").getAsInt());
            if (!fav.contains(id)) fav.add(id);
            return null;
        });
        srv.on("DELETE", "/api/v3/account/favorite_venues/{}.json", r -> {
            favorites(auth(r)).remove(new JsonPrimitive(r.pi(0)));
            return null;
        });
        srv.on("POST", "/api/v3/account/one_signal_players", r -> {
            JsonObject u = auth(r);
            if (!u.has("players")) u.add("players", new JsonArray());
            a(u, "players").add(o(r.body, "one_signal_player"));
            return null;
        });
    }

    private static JsonArray favorites(JsonObject user) {
        if (!user.has("favorites")) user.add("favorites", new JsonArray());
        return a(user, "favorites");
    }

    private JsonObject session(JsonObject u) {
        String token = BackendServer.token(16);
        srv.tokens.put(token, i(u, "id"));
        return obj("auth_token", token, "user", obj("id", i(u, "id"), "email", s(u, "email"), "first_name", s(u, "first_name"),
                "last_name", s(u, "last_name"), "phone", s(u, "phone"), "state", s(u, "state"), "provider", s(u, "provider"),
                "profilation_requested_at", s(u, "profilation_requested_at")));
    }

    private static String hash(String salt, String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean passwordMatches(JsonObject u, String password) {
        return password != null && s(u, "password_hash") != null && hash(s(u, "salt"), password).equals(s(u, "password_hash"));
    }

    private static void setPassword(JsonObject u, String password) {
        u.addProperty("salt", BackendServer.token(8));
        u.addProperty("password_hash", hash(s(u, "salt"), password));
        u.remove("password_reset_required");
    }

    private Object sessions(BackendServer.Req r) {
        JsonObject p = o(r.body, "user");
        if (s(p, "facebook_token") != null) {
            for (JsonObject u : srv.users.values()) {
                if (!b(u, "deleted") && s(p, "facebook_token").equals(s(u, "facebook_token"))) return session(u);
            }
            throw error(401, "Nessun account collegato a questo profilo Facebook");
        }
        JsonObject u = srv.userByEmail(String.valueOf(s(p, "email")).trim());
        if (u == null || !passwordMatches(u, s(p, "password"))) throw error(401, "Email o password non validi");
        return session(u);
    }

    static BackendServer.Fail fieldError(String field, Object message) {
        JsonObject errors = new JsonObject();
        addError(errors, field, message);
        return new BackendServer.Fail(422, obj("errors", errors));
    }

    private static void addError(JsonObject errors, String field, Object message) {
        if (!errors.has(field)) errors.add(field, new JsonArray());
        if (message instanceof JsonElement) a(errors, field).add((JsonElement) message);
        else a(errors, field).add(String.valueOf(message));
    }

    /** Checks e-mail and phone against format and other accounts; adds errors the app shows. */
    private void checkContacts(JsonObject errors, JsonObject self, String email, String phone) {
        if (email != null) {
            JsonObject other = srv.userByEmail(email.trim());
            if (email.trim().isEmpty()) addError(errors, "email", "can't be blank");
            else if (!email.trim().matches(EMAIL)) addError(errors, "email", "is invalid");
            else if (other != null && other != self) addError(errors, "email", "has already been taken");
        }
        if (phone != null && !phone.isEmpty()) {
            if (!phone.matches(PHONE)) addError(errors, "phone", "is invalid");
            for (JsonObject u : srv.users.values()) {
                if (u != self && !b(u, "deleted") && phone.equals(s(u, "phone"))) {
                    String mail = s(u, "email");
                    addError(errors, "phone", obj("facebook", "facebook".equals(s(u, "provider")),
                            "other_email", mail.charAt(0) + "***" + mail.substring(mail.indexOf('@'))));
                }
            }
        }
    }

    private Object registrations(BackendServer.Req r) {
        JsonObject p = o(r.body, "user");
        JsonObject errors = new JsonObject();
        String fb = s(p, "facebook_token");
        JsonObject u = obj("id", srv.newId(), "state", "unconfirmed", "locale", r.lang == null || r.lang.length() < 2 ? "it" : r.lang.substring(0, 2));
        if (fb != null) {
            for (JsonObject other : srv.users.values()) {
                if (!b(other, "deleted") && fb.equals(s(other, "facebook_token"))) addError(errors, "email", "has already been taken");
            }
            u.addProperty("facebook_token", fb);
            u.addProperty("provider", "facebook");
            u.addProperty("email", "fb" + i(u, "id") + "@facebook.com");
            u.addProperty("first_name", s(p, "first_name") == null ? "" : s(p, "first_name"));
            u.addProperty("last_name", s(p, "last_name") == null ? "" : s(p, "last_name"));
        } else {
            checkContacts(errors, null, s(p, "email") == null ? "" : s(p, "email"), s(p, "phone"));
            if (s(p, "first_name") == null || s(p, "first_name").trim().isEmpty()) addError(errors, "first_name", "can't be blank");
            if (s(p, "last_name") == null || s(p, "last_name").trim().isEmpty()) addError(errors, "last_name", "can't be blank");
            if (s(p, "password") == null || s(p, "password").length() < 6) addError(errors, "password", "is too short (minimum is 6 characters)");
            if (errors.size() == 0) {
                u.addProperty("email", s(p, "email").trim());
                u.addProperty("first_name", s(p, "first_name").trim());
                u.addProperty("last_name", s(p, "last_name").trim());
                if (s(p, "phone") != null && !s(p, "phone").isEmpty()) u.addProperty("phone", s(p, "phone"));
                setPassword(u, s(p, "password"));
            }
        }
        if (errors.size() > 0) return new BackendServer.Res(422, obj("errors", errors));
        for (String f : FLAGS) u.addProperty(f, b(p, f));
        if (b(p, "profilation_accepted")) u.addProperty("profilation_accepted_at", srv.now().format(BackendServer.ISO));
        // the consents sent are the consents asked
        if (p.has("profilation_accepted")) u.addProperty("profilation_requested_at", srv.now().format(BackendServer.ISO));
        marketingConsent(u);
        srv.users.put(i(u, "id"), u);
        return session(u);
    }

    private void marketingConsent(JsonObject u) {
        boolean any = b(u, FLAGS[3]) || b(u, FLAGS[4]) || b(u, FLAGS[5]);
        if (!any) u.remove("marketing_communications_accepted_at");
        else if (!u.has("marketing_communications_accepted_at")) u.addProperty("marketing_communications_accepted_at", srv.now().format(BackendServer.ISO));
    }

    private JsonObject profile(JsonObject u) {
        JsonObject out = obj("email", s(u, "email"), "first_name", s(u, "first_name"), "last_name", s(u, "last_name"),
                "phone", s(u, "phone"), "address", s(u, "address"), "birthday", s(u, "birthday"), "gender", s(u, "gender"),
                "locale", s(u, "locale"), "state", s(u, "state"), "profilation_accepted_at", s(u, "profilation_accepted_at"),
                "marketing_communications_accepted_at", s(u, "marketing_communications_accepted_at"));
        for (String f : FLAGS) out.addProperty(f, b(u, f));
        return out;
    }

    private Object updateProfile(BackendServer.Req r) {
        JsonObject u = auth(r);
        JsonObject p = r.body;
        JsonObject errors = new JsonObject();
        checkContacts(errors, u, s(p, "email"), s(p, "phone"));
        for (String f : new String[]{"first_name", "last_name"}) {
            if (s(p, f) != null && s(p, f).trim().isEmpty()) addError(errors, f, "can't be blank");
        }
        if (s(p, "password") != null) {
            if (s(u, "password_hash") != null && !passwordMatches(u, s(p, "current_password"))) addError(errors, "current_password", "is invalid");
            if (s(p, "password").length() < 6) addError(errors, "password", "is too short (minimum is 6 characters)");
            else if (!s(p, "password").equals(s(p, "password_confirmation"))) addError(errors, "password", "doesn't match confirmation");
        }
        if (errors.size() > 0) return new BackendServer.Res(422, obj("errors", errors));
        if (s(p, "phone") != null && !s(p, "phone").equals(s(u, "phone"))) u.addProperty("state", "unconfirmed");
        for (String f : new String[]{"email", "first_name", "last_name", "phone", "address", "birthday", "gender"}) {
            if (s(p, f) != null) u.addProperty(f, s(p, f).trim());
        }
        // the app sends the birthday as yyyy/MM/dd; the server keeps and answers yyyy-MM-dd
        if (s(p, "birthday") != null) u.addProperty("birthday", s(p, "birthday").trim().replace('/', '-'));
        for (String f : FLAGS) if (p.has(f)) u.addProperty(f, b(p, f));
        if (s(p, "password") != null) setPassword(u, s(p, "password"));
        if (p.has("profilation_accepted")) {
            if (b(p, "profilation_accepted")) u.addProperty("profilation_accepted_at", srv.now().format(BackendServer.ISO));
            else u.remove("profilation_accepted_at");
        }
        if (b(p, "profilation_requested") || p.has("profilation_accepted")) u.addProperty("profilation_requested_at", srv.now().format(BackendServer.ISO));
        marketingConsent(u);
        return profile(u);
    }
}
