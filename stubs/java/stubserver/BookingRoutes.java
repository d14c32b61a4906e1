/*
 * Part of the stand-in for the app's backend server (see BackendServer): daily openings, free
 * slots computed from time tables, staff and existing appointments, booking previews and
 * bookings, cancelling, the user's appointments, ratings, reviews and points.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.BackendServer.a;
import static stubserver.BackendServer.auth;
import static stubserver.BackendServer.b;
import static stubserver.BackendServer.d;
import static stubserver.BackendServer.error;
import static stubserver.BackendServer.i;
import static stubserver.BackendServer.in;
import static stubserver.BackendServer.o;
import static stubserver.BackendServer.obj;
import static stubserver.BackendServer.round2;
import static stubserver.BackendServer.s;

class BookingRoutes {

    static final List<String> ACTIVE = Arrays.asList("requested", "booked", "checked_in");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");

    private final BackendServer srv;

    BookingRoutes(final BackendServer srv) {
        this.srv = srv;
        srv.on("GET", "/api/v2/venues/{}/daily_openings/{}/{}.json", this::dailyOpenings);
        srv.on("POST", "/api/v2/venues/{}/availability_requests.json", this::availability);
        srv.on("POST", "/api/v3/super_bookings.json", this::superBookings);
        srv.on("DELETE", "/api/v3/bookings/{}.json", this::cancel);
        srv.on("POST", "/api/v3/venues/{}/promotion_usabilities.json", this::promotionUsability);
        srv.on("GET", "/api/v3/account/appointments.json", this::appointments);
        srv.on("POST", "/api/v2/account/appointment_ratings.json", r -> rate(r, i(o(r.body, "appointment_rating"), "appointment_id"), o(r.body, "appointment_rating")));
        srv.on("PUT", "/api/v2/account/appointment_ratings/{}.json", r -> rate(r, r.pi(0), r.body));
        srv.on("POST", "/api/v2/account/new_reviews.json", this::newReview);
        srv.on("PUT", "/api/v2/account/new_reviews/{}.json", r -> {
            JsonObject rev = srv.reviews.get(r.pi(0));
            if (rev == null || i(rev, "user_id") != i(auth(r), "id")) throw error(404, "review not found");
            rev.addProperty("body", s(r.body, "body"));
            return reviewJson(rev);
        });
        srv.on("GET", "/api/v3/account/points_transactions.json", this::points);
    }

    static List<JsonObject> appointmentsOf(JsonObject booking) {
        List<JsonObject> list = new ArrayList<>();
        if (booking != null) for (JsonElement e : a(booking, "appointments")) list.add(e.getAsJsonObject());
        return list;
    }

    static List<JsonObject> allAppointments(BackendServer srv) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject bk : srv.bookings.values()) list.addAll(appointmentsOf(bk));
        return list;
    }

    private ZonedDateTime start(JsonObject ap) {
        return ZonedDateTime.parse(s(ap, "start"), BackendServer.ISO);
    }

    private boolean openOn(JsonObject venue, LocalDate date) {
        return CatalogueRoutes.dayTable(venue, date.getDayOfWeek().getValue() % 7) != null
                && !a(venue, "closed_dates").contains(new JsonPrimitive(date.toString())) && !date.isBefore(srv.today());
    }

    private Object dailyOpenings(BackendServer.Req r) {
        JsonObject venue = srv.venue(r.pi(0));
        LocalDate day = LocalDate.of(r.pi(1), r.pi(2), 1);
        JsonArray out = new JsonArray();
        for (; day.getMonthValue() == r.pi(2); day = day.plusDays(1)) out.add(obj("date", day.toString(), "open", openOn(venue, day)));
        return out;
    }

    /** Whether [from, to) lies inside the opening hours of its day, outside the break. */
    private boolean inHours(JsonObject venue, ZonedDateTime from, ZonedDateTime to) {
        JsonObject t = CatalogueRoutes.dayTable(venue, from.getDayOfWeek().getValue() % 7);
        if (t == null || !openOn(venue, from.toLocalDate()) || !to.toLocalDate().equals(from.toLocalDate())) return false;
        LocalTime a = from.toLocalTime(), b = to.toLocalTime();
        if (a.isBefore(LocalTime.parse(s(t, "start_time"))) || b.isAfter(LocalTime.parse(s(t, "end_time")))) return false;
        return s(t, "start_break") == null || !a.isBefore(LocalTime.parse(s(t, "end_break"))) || !b.isAfter(LocalTime.parse(s(t, "start_break")));
    }

    private boolean staffFree(int staffId, ZonedDateTime from, ZonedDateTime to, Set<Integer> ignore, List<JsonObject> extra) {
        List<JsonObject> all = allAppointments(srv);
        all.addAll(extra);
        for (JsonObject ap : all) {
            if (i(ap, "staff_member_id") != staffId || !ACTIVE.contains(s(ap, "state")) || ignore.contains(i(ap, "id"))) continue;
            ZonedDateTime st = start(ap);
            if (from.isBefore(st.plusMinutes(i(ap, "duration"))) && st.isBefore(to)) return false;
        }
        return true;
    }

    /**
     * Places the requested treatments back to back from start, each with a free qualified staff
     * member (the requested one when given). Returns the slots, or null when they don't fit.
     */
    private JsonArray chain(JsonObject venue, ZonedDateTime start, JsonArray treatments, Set<Integer> ignore) {
        JsonArray slots = new JsonArray();
        List<JsonObject> taken = new ArrayList<>();
        ZonedDateTime cursor = start;
        for (JsonElement e : treatments) {
            JsonObject req = e.getAsJsonObject();
            JsonObject vt = srv.venueTreatments.get(i(req, "venue_treatment_id"));
            if (vt == null || i(vt, "venue_id") != i(venue, "id")) throw error(422, "treatment not found");
            ZonedDateTime end = cursor.plusMinutes(i(vt, "duration"));
            if (!inHours(venue, cursor, end)) return null;
            Integer wanted = in(req, "staff_member_id");
            Integer staff = null;
            for (JsonElement id : a(vt, "staff_ids")) {
                if ((wanted == null || wanted == id.getAsInt()) && staffFree(id.getAsInt(), cursor, end, ignore, taken)) {
                    staff = id.getAsInt();
                    break;
                }
            }
            if (staff == null) return null;
            JsonObject slot = obj("time", cursor.format(BackendServer.ISO), "time_no_tz", cursor.format(BackendServer.NO_TZ),
                    "venue_treatment_id", i(vt, "id"), "staff_member_id", staff, "duration", i(vt, "duration"),
                    "cherry_picked_staff_member", wanted != null, "workstation_id", null);
            slots.add(slot);
            taken.add(obj("id", -1, "staff_member_id", staff, "state", "booked", "start", s(slot, "time"), "duration", i(vt, "duration")));
            cursor = end;
        }
        return slots;
    }

    private static Set<Integer> ids(JsonArray list) {
        Set<Integer> set = new HashSet<>();
        for (JsonElement e : list) if (!e.isJsonNull() && !e.getAsString().isEmpty()) set.add(Integer.valueOf(e.getAsString()));
        return set;
    }

    private Object availability(BackendServer.Req r) {
        JsonObject venue = srv.venue(r.pi(0));
        LocalDate date = LocalDate.parse(s(r.body, "date"));
        JsonArray out = new JsonArray();
        JsonObject t = CatalogueRoutes.dayTable(venue, date.getDayOfWeek().getValue() % 7);
        if (t == null || a(r.body, "treatments").size() == 0) return out;
        ZonedDateTime after = s(r.body, "from_time") == null ? srv.now()
                : OffsetDateTime.parse(s(r.body, "from_time")).atZoneSameInstant(srv.zone);
        if (after.isBefore(srv.now())) after = srv.now();
        ZonedDateTime close = date.atTime(LocalTime.parse(s(t, "end_time"))).atZone(srv.zone);
        Set<Integer> ignore = ids(a(r.body, "replacing_appointments_ids"));
        for (ZonedDateTime st = date.atTime(LocalTime.parse(s(t, "start_time"))).atZone(srv.zone);
             st.isBefore(close) && out.size() < 30; st = st.plusMinutes(i(venue, "time_slot"))) {
            if (!st.isAfter(after)) continue;
            JsonArray slots = chain(venue, st, a(r.body, "treatments"), ignore);
            if (slots == null) continue;
            ZonedDateTime end = st;
            for (JsonElement sl : slots) end = end.plusMinutes(i(sl.getAsJsonObject(), "duration"));
            out.add(obj("start_time", st.format(BackendServer.ISO), "start_time_no_tz", st.format(BackendServer.NO_TZ),
                    "end_time", end.format(BackendServer.ISO), "end_time_no_tz", end.format(BackendServer.NO_TZ), "slots", slots));
        }
        return out;
    }

    /** A venue promotion usable for this venue treatment on this day, or null. */
    private static boolean promotionCovers(JsonObject promo, int venueTreatmentId, ZonedDateTime when) {
        String day = when.getDayOfWeek().name().toLowerCase();
        return b(promo, day) && a(promo, "venue_treatment_ids").contains(new JsonPrimitive(venueTreatmentId));
    }

    private static double discounted(JsonObject promo, double price) {
        double off = "percent".equals(s(promo, "discount_type")) ? price * d(promo, "discount_percent_amount") : d(promo, "discount_absolute_amount_cents") / 100;
        return round2(Math.max(0, price - off));
    }

    private Object superBookings(BackendServer.Req r) {
        // a price preview is asked for before sign-in too (the booking page's chosen hour)
        JsonObject user = r.user == null && b(r.body, "preview") ? new JsonObject() : auth(r);
        JsonArray slots = a(r.body, "appointments");
        if (slots.size() == 0) throw error(422, "Nessun trattamento selezionato");
        Set<Integer> replacing = ids(a(r.body, "replacing_appointments_ids"));
        JsonObject first = srv.venueTreatments.get(i(slots.get(0).getAsJsonObject(), "venue_treatment_id"));
        if (first == null) throw error(422, "treatment not found");
        JsonObject venue = srv.venue(i(first, "venue_id"));
        JsonObject mp = o(r.body, "marketing_promotions");
        Set<Integer> excluded = ids(a(mp, "excluded_ids"));
        JsonObject requested = o(mp, "requested_marketing_promotions");
        Integer promotionId = in(r.body, "promotion_id");
        Integer offerId = in(r.body, "marketing_promotion_id");
        List<JsonObject> made = new ArrayList<>();
        JsonArray apps = new JsonArray();
        JsonArray applied = new JsonArray(), appliable = new JsonArray();
        double total = 0, discountedTotal = 0;
        ZonedDateTime bookingStart = null, bookingEnd = null;
        for (int k = 0; k < slots.size(); k++) {
            JsonObject sl = slots.get(k).getAsJsonObject();
            JsonObject vt = srv.venueTreatments.get(i(sl, "venue_treatment_id"));
            if (vt == null || i(vt, "venue_id") != i(venue, "id")) throw error(422, "Tutti i trattamenti devono essere dello stesso centro");
            ZonedDateTime st = OffsetDateTime.parse(s(sl, "time")).atZoneSameInstant(srv.zone);
            ZonedDateTime end = st.plusMinutes(i(vt, "duration"));
            Integer staff = in(sl, "staff_member_id");
            if (!st.isAfter(srv.now()) || !inHours(venue, st, end) || staff == null || !a(vt, "staff_ids").contains(new JsonPrimitive(staff))
                    || !staffFree(staff, st, end, replacing, made)) {
                throw error(422, "L'orario scelto non è più disponibile");
            }
            double price = d(vt, "price"), disc = price;
            JsonObject usedPromo = null;
            for (JsonElement p : a(venue, "promotions")) {
                JsonObject promo = p.getAsJsonObject();
                boolean chosen = s(promo, "code") == null || (promotionId != null && promotionId == i(promo, "id"));
                if (chosen && promotionCovers(promo, i(vt, "id"), st) && discounted(promo, price) < disc) {
                    disc = discounted(promo, price);
                    usedPromo = promo;
                }
            }
            JsonObject offer = offerId == null ? null : offer(venue, offerId);
            if (offer != null && CatalogueRoutes.offerTreatments(offer).contains(vt.get("id"))) {
                disc = "subscription_bundle".equals(s(offer, "marketing_promotion_type")) ? 0
                        : round2(price * (1 - d(a(offer, "included_resources").get(0).getAsJsonObject(), "discount_percent_amount")));
            }
            JsonObject ap = obj("id", srv.newId(), "venue_treatment_id", i(vt, "id"), "staff_member_id", staff,
                    "cherry_picked_staff_member", b(sl, "cherry_picked_staff_member"), "start", st.format(BackendServer.ISO),
                    "duration", i(vt, "duration"), "state", "booked", "price", price, "promotion_code", usedPromo == null ? null : s(usedPromo, "code"));
            // the user's VIP cards and bundles: applied when requested for this slot, else offered
            JsonObject treatmentAmp = obj("id", k + 1, "venue_treatment_id", i(vt, "id"), "name", s(vt, "name"));
            for (JsonObject inst : srv.promotions.values()) {
                if (i(inst, "holder_id") != i(user, "id") || !"paid".equals(s(inst, "state")) || i(inst, "venue_id") != i(venue, "id")
                        || excluded.contains(i(inst, "id")) || ap.has("instance_id")) continue;
                boolean vip = "prepaid_credit".equals(s(inst, "marketing_promotion_type"));
                boolean usable = vip ? i(inst, "credit_cents") > 0 && b(mp, "vip_cards")
                        : b(mp, "subscription_bundles") && a(inst, "venue_treatment_ids").contains(vt.get("id")) && i(inst, "redemptions_left") > 0;
                if (!usable) continue;
                boolean apply = requested.has(String.valueOf(k + 1)) && requested.get(String.valueOf(k + 1)).getAsInt() == i(inst, "id");
                if (apply) {
                    int used = vip ? Math.min(i(inst, "credit_cents"), (int) Math.round(disc * 100)) : 1;
                    ap.addProperty("instance_id", i(inst, "id"));
                    ap.addProperty("instance_used", used);
                    disc = vip ? round2(disc - used / 100.0) : 0;
                }
                addAmp(apply ? applied : appliable, inst, vip, treatmentAmp);
            }
            ap.addProperty("discounted_price", disc);
            made.add(ap);
            total += price;
            discountedTotal += disc;
            if (bookingStart == null) bookingStart = st;
            bookingEnd = end;
            apps.add(obj("treatment", obj("id", i(vt, "treatment_id"), "name", s(vt, "name"), "price", price, "discounted_price", disc,
                    "staff_member", staffName(venue, staff)), "child", false));
        }
        double replacingPaid = 0;
        for (JsonObject old : allAppointments(srv)) {
            if (replacing.contains(i(old, "id")) && ACTIVE.contains(s(old, "state"))) replacingPaid += d(old, "paid");
        }
        double balance = MoneyRoutes.balanceCents(srv, user) / 100.0;
        double due = Math.max(0, round2(discountedTotal - replacingPaid));
        double wallet = b(r.body, "use_wallet") ? Math.min(balance, due) : 0;
        double toPay = round2(due - wallet);
        JsonObject result = obj("appointments", apps, "venue", obj("id", i(venue, "id"), "name", s(venue, "name")),
                "total_price", round2(total), "total_discounted_price", round2(discountedTotal), "wallet_total_amount", balance,
                "using_wallet_amount", wallet, "using_replacing_appointments_wallet_amount", round2(Math.min(replacingPaid, discountedTotal)),
                "total_paid_amount", toPay, "options", obj("online_checkout", b(venue, "accepts_online_payments"), "pay_at_venue", !b(venue, "online_payment_only")),
                "start_time", bookingStart.format(BackendServer.ISO), "end_time", bookingEnd.format(BackendServer.ISO),
                "formatted_date", bookingStart.format(DATE), "formatted_start_time", bookingStart.format(HOUR), "formatted_end_time", bookingEnd.format(HOUR),
                "total_duration", (int) java.time.Duration.between(bookingStart, bookingEnd).toMinutes(),
                "appliable_marketing_promotions", appliable, "applied_marketing_promotions", applied);
        if (!b(r.body, "preview")) {
            boolean awaiting = b(r.body, "pay_online") && toPay > 0;
            double paidRatio = discountedTotal == 0 ? 0 : (wallet + Math.min(replacingPaid, discountedTotal)) / discountedTotal;
            JsonArray stored = new JsonArray();
            for (JsonObject ap : made) {
                ap.addProperty("state", awaiting ? "requested" : "booked");
                ap.addProperty("paid", round2(d(ap, "discounted_price") * paidRatio));
                ap.addProperty("paid_online", false);
                JsonObject inst = srv.promotions.get(i(ap, "instance_id"));
                if (inst != null) MoneyRoutes.useInstance(inst, i(ap, "instance_used"));
                stored.add(ap);
            }
            for (JsonObject old : allAppointments(srv)) {
                if (replacing.contains(i(old, "id")) && ACTIVE.contains(s(old, "state"))) old.addProperty("state", "canceled");
            }
            String token = BackendServer.token(8);
            JsonObject booking = obj("booking_token", BackendServer.token(8), "confirmation_token", token, "user_id", i(user, "id"),
                    "venue_id", i(venue, "id"), "state", awaiting ? "awaiting_payment" : "confirmed", "to_pay", toPay,
                    "created_at", srv.now().format(BackendServer.ISO), "appointments", stored);
            srv.bookings.put(s(booking, "booking_token"), booking);
            if (wallet > 0) MoneyRoutes.walletEntry(srv, user, "payment", (int) Math.round(wallet * 100), null, venue);
            result.addProperty("confirmation_token", token);
        }
        // the preview carries it too: the app keeps the recap's preview for the success screen's calendar event
        String calendar = obj("venue_address", s(venue, "formatted_address"), "venue_name", s(venue, "name")).toString();
        result.addProperty("booking_calendar_data", Base64.getEncoder().encodeToString(calendar.getBytes(StandardCharsets.UTF_8)));
        return result;
    }

    private static void addAmp(JsonArray list, JsonObject inst, boolean vip, JsonObject treatment) {
        for (JsonElement e : list) {
            JsonObject m = e.getAsJsonObject();
            if (i(o(m, "marketing_promotion"), "id") == i(inst, "id")) {
                a(m, "treatments").add(treatment);
                return;
            }
        }
        JsonElement details = vip ? obj("selling_price_cents", i(inst, "selling_price_cents"), "redemption_amount_possible_cents", i(inst, "credit_cents"),
                "redemption_amount_used_cents", i(inst, "redemption_amount_possible_cents") - i(inst, "credit_cents"))
                : BackendServer.arr(obj("treatment", s(inst, "treatment_names"), "redemptions_count_possible", i(inst, "redemptions_possible"),
                "redemptions_count_used", i(inst, "redemptions_possible") - i(inst, "redemptions_left")));
        list.add(obj("marketing_promotion", obj("id", i(inst, "id"), "marketing_promotion_type", s(inst, "marketing_promotion_type"),
                "name", s(inst, "name"), "code", s(inst, "code"), "selling_price_cents", i(inst, "selling_price_cents"),
                "vip_card", vip, "subscription_bundle", !vip, "details", details), "treatments", BackendServer.arr(treatment)));
    }

    static JsonObject offer(JsonObject venue, int id) {
        for (JsonElement e : a(venue, "marketing_promotions")) {
            if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String staffName(JsonObject venue, int staff) {
        JsonObject m = CatalogueRoutes.staffMember(venue, staff);
        return s(m, "first_name") + " " + s(m, "last_name");
    }

    private boolean cancelable(JsonObject booking) {
        boolean any = false;
        ZonedDateTime limit = srv.now().plusHours(i(srv.venue(i(booking, "venue_id")), "cancellation_window_hours"));
        for (JsonObject ap : appointmentsOf(booking)) {
            if (!ACTIVE.contains(s(ap, "state"))) continue;
            if (!"checked_in".equals(s(ap, "state")) && start(ap).isAfter(limit)) any = true;
            else return false;
        }
        return any;
    }

    private Object cancel(BackendServer.Req r) {
        JsonObject user = auth(r);
        JsonObject booking = srv.bookings.get(r.p[0]);
        if (booking == null || i(booking, "user_id") != i(user, "id")) throw error(404, "booking not found");
        if (!cancelable(booking)) throw error(422, "La prenotazione non è più cancellabile");
        double refund = 0;
        for (JsonObject ap : appointmentsOf(booking)) {
            if (!ACTIVE.contains(s(ap, "state"))) continue;
            ap.addProperty("state", "canceled");
            refund += d(ap, "paid");
            JsonObject inst = srv.promotions.get(i(ap, "instance_id"));
            if (inst != null) MoneyRoutes.useInstance(inst, -i(ap, "instance_used"));
        }
        booking.addProperty("state", "canceled");
        if (refund > 0) {
            MoneyRoutes.walletEntry(srv, user, "recharge", (int) Math.round(refund * 100), "Rimborso prenotazione", srv.venue(i(booking, "venue_id")));
        }
        return null;
    }

    private Object promotionUsability(BackendServer.Req r) {
        JsonObject venue = srv.venue(r.pi(0));
        String code = s(r.body, "code") == null ? "" : s(r.body, "code").trim();
        for (JsonElement p : a(venue, "promotions")) {
            JsonObject promo = p.getAsJsonObject();
            if (!code.equalsIgnoreCase(s(promo, "code")) && !code.equals(String.valueOf(i(promo, "id")))) continue;
            for (JsonElement sl : a(r.body, "appointments")) {
                JsonObject slot = sl.getAsJsonObject();
                if (promotionCovers(promo, i(slot, "venue_treatment_id"), OffsetDateTime.parse(s(slot, "time")).atZoneSameInstant(srv.zone))) {
                    return obj("valid", true, "promotion", CatalogueRoutes.promotionJson(promo));
                }
            }
            return obj("valid", false, "message", "Il codice non è valido per i trattamenti o il giorno scelti");
        }
        return obj("valid", false, "message", "Codice non valido");
    }

    /** Moves appointments whose time has passed on: booked ones are done, unpaid requests lapse. */
    void refreshStates() {
        for (JsonObject ap : allAppointments(srv)) {
            if (!start(ap).plusMinutes(i(ap, "duration")).isBefore(srv.now())) continue;
            if ("booked".equals(s(ap, "state")) || "checked_in".equals(s(ap, "state"))) ap.addProperty("state", "checked_out");
            else if ("requested".equals(s(ap, "state"))) ap.addProperty("state", "discarded");
        }
    }

    private Object appointments(BackendServer.Req r) {
        JsonObject user = auth(r);
        refreshStates();
        Integer venueId = r.qi("venue_id");
        List<Integer> group = null;
        if (r.q.get("venue_group_id") != null) {
            group = new ArrayList<>();
            for (JsonElement g : srv.seed.getAsJsonArray("venue_groups")) {
                if (r.q.get("venue_group_id").equals(s(g.getAsJsonObject(), "id"))) {
                    for (JsonElement id : a(g.getAsJsonObject(), "venue_ids")) group.add(id.getAsInt());
                }
            }
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject bk : srv.bookings.values()) {
            if (i(bk, "user_id") != i(user, "id") || (venueId != null && venueId != i(bk, "venue_id"))
                    || (group != null && !group.contains(i(bk, "venue_id")))
                    || (r.q.get("booking_token") != null && !r.q.get("booking_token").equals(s(bk, "booking_token")))) continue;
            mine.add(bk);
        }
        // latest first, the order the app reads: its next booking is the last one not past
        mine.sort(Comparator.comparing((JsonObject bk) -> start(appointmentsOf(bk).get(0))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject bk : mine) out.add(bookingJson(r, bk));
        return out;
    }

    private JsonObject bookingJson(BackendServer.Req r, JsonObject bk) {
        JsonObject venue = srv.venue(i(bk, "venue_id"));
        JsonObject venueJson = srv.catalogue.venueJson(venue);
        JsonArray apps = new JsonArray();
        boolean missed = false;
        double total = 0;
        LocalDate date = null;
        for (JsonObject ap : appointmentsOf(bk)) {
            ZonedDateTime st = start(ap), end = st.plusMinutes(i(ap, "duration"));
            if (date == null) date = st.toLocalDate();
            JsonObject vt = srv.venueTreatments.get(i(ap, "venue_treatment_id"));
            JsonObject staff = CatalogueRoutes.staffMember(venue, i(ap, "staff_member_id"));
            missed |= "missed".equals(s(ap, "state"));
            total += d(ap, "price");
            String code = s(ap, "promotion_code");
            apps.add(obj("id", i(ap, "id"), "state", s(ap, "state"), "booking_token", s(bk, "booking_token"), "rating", ap.get("rating"),
                    "staff_member_id", i(ap, "staff_member_id"), "staff_member_treatment_id", i(vt, "id"),
                    "cherry_picked_staff_member", b(ap, "cherry_picked_staff_member"), "time", s(ap, "start"),
                    "time_no_tz", st.format(BackendServer.NO_TZ), "time_datepart", st.toLocalDate().toString(), "time_timepart", st.format(HOUR),
                    "timestamp", st.toEpochSecond(), "paid_online", b(ap, "paid_online"), "discounted_price", d(ap, "discounted_price"),
                    "duration", i(ap, "duration"), "total_duration", i(ap, "duration"),
                    "formatted_date", st.format(DATE), "formatted_start_time", st.format(HOUR), "formatted_end_time", end.format(HOUR),
                    "formatted_duration", i(ap, "duration") + " min", "child", false, "treatment_min_customers_count", 1,
                    "customer_promotion", code == null ? null : obj("code", code, "promotion", obj("code", code)),
                    "venue", obj("name", s(venue, "name"), "phone", s(venue, "phone"), "book_by_phone", b(venue, "book_by_phone"),
                            "currency_iso_code", s(venue, "currency_iso_code"), "formatted_address", s(venue, "formatted_address"),
                            "latitude", d(venue, "latitude"), "longitude", d(venue, "longitude")),
                    "data", obj("venue_id", i(venue, "id"), "treatment_id", i(vt, "treatment_id"),
                            "staff_member", obj("first_name", s(staff, "first_name"), "last_name", s(staff, "last_name")),
                            "staff_member_treatment", obj("name", s(vt, "name"), "duration", i(vt, "duration"), "price", d(ap, "price"),
                                    "venue_treatment_id", i(vt, "id")))));
        }
        JsonObject review = null;
        for (JsonObject rev : srv.reviews.values()) if (s(rev, "booking_token").equals(s(bk, "booking_token"))) review = reviewJson(rev);
        LocalDate today = srv.today();
        return obj("date", date.toString(), "venue_id", i(venue, "id"), "booking_token", s(bk, "booking_token"), "total_price", round2(total),
                "venue", obj("currency_iso_code", s(venue, "currency_iso_code"), "average_rating", venueJson.get("average_rating"),
                        "reviews_count", venueJson.get("reviews_count"), "latitude", d(venue, "latitude"), "longitude", d(venue, "longitude"),
                        "listing_image_url", venueJson.get("listing_image_url")),
                "appointments", apps, "review", "1".equals(r.q.get("with_reviews")) ? review : null,
                "time", date.isBefore(today) ? "past" : date.isEqual(today) ? "today" : "future", "missed", missed, "cancelable", cancelable(bk));
    }

    private JsonObject ownAppointment(JsonObject user, int id) {
        for (JsonObject bk : srv.bookings.values()) {
            for (JsonObject ap : appointmentsOf(bk)) {
                if (i(ap, "id") == id && i(bk, "user_id") == i(user, "id")) return ap;
            }
        }
        throw error(404, "appointment not found");
    }

    private Object rate(BackendServer.Req r, int appointmentId, JsonObject body) {
        JsonObject user = auth(r);
        refreshStates();
        JsonObject ap = ownAppointment(user, appointmentId);
        int rating = i(body, "rating");
        if (!"checked_out".equals(s(ap, "state"))) throw error(422, "L'appuntamento non è ancora concluso");
        if (rating < 1 || rating > 5) throw error(422, "Voto non valido");
        ap.addProperty("rating", rating);
        for (JsonObject bk : srv.bookings.values()) {
            if (!appointmentsOf(bk).contains(ap)) continue;
            for (JsonObject rev : srv.reviews.values()) {
                if (s(rev, "booking_token").equals(s(bk, "booking_token"))) rev.addProperty("rating", meanRating(bk));
            }
        }
        return obj("id", appointmentId, "rating", rating);
    }

    private static int meanRating(JsonObject booking) {
        int sum = 0, n = 0;
        for (JsonObject ap : appointmentsOf(booking)) {
            if (ap.get("rating") != null && !ap.get("rating").isJsonNull()) {
                sum += i(ap, "rating");
                n++;
            }
        }
        return n == 0 ? 0 : Math.round((float) sum / n);
    }

    private Object newReview(BackendServer.Req r) {
        JsonObject user = auth(r);
        refreshStates();
        JsonObject body = o(r.body, "review");
        JsonObject bk = srv.bookings.get(s(body, "booking_token"));
        if (bk == null || i(bk, "user_id") != i(user, "id")) throw error(404, "booking not found");
        for (JsonObject rev : srv.reviews.values()) {
            if (s(rev, "booking_token").equals(s(bk, "booking_token"))) throw error(422, "Hai già recensito questa prenotazione");
        }
        if (meanRating(bk) == 0) throw error(422, "Valuta prima i trattamenti");
        JsonObject rev = obj("id", srv.newId(), "booking_token", s(bk, "booking_token"), "user_id", i(user, "id"),
                "venue_id", i(bk, "venue_id"), "body", s(body, "body"), "rating", meanRating(bk), "created_at", srv.now().format(BackendServer.ISO));
        srv.reviews.put(i(rev, "id"), rev);
        return reviewJson(rev);
    }

    private static JsonObject reviewJson(JsonObject rev) {
        return obj("id", i(rev, "id"), "rating", i(rev, "rating"), "body", s(rev, "body"));
    }

    private Object points(BackendServer.Req r) {
        JsonObject user = auth(r);
        refreshStates();
        JsonArray list = new JsonArray();
        int points = 0, confirmed = 0;
        for (JsonObject bk : srv.bookings.values()) {
            if (i(bk, "user_id") != i(user, "id")) continue;
            int done = 0, pending = 0;
            for (JsonObject ap : appointmentsOf(bk)) {
                if ("checked_out".equals(s(ap, "state"))) done += (int) d(ap, "discounted_price");
                else if ("booked".equals(s(ap, "state")) || "checked_in".equals(s(ap, "state"))) pending += (int) d(ap, "discounted_price");
            }
            if (done + pending == 0) continue;
            JsonObject venue = srv.venue(i(bk, "venue_id"));
            String date = s(appointmentsOf(bk).get(0), "start");
            list.add(obj("user_id", i(user, "id"), "recharge", true, "description", s(venue, "name"), "points", done + pending,
                    "booking_token", s(bk, "booking_token"), "created_at", s(bk, "created_at"), "state", done > 0 ? "confirmed" : "pending",
                    "venue_name", s(venue, "name"), "points_transaction_date", date, "booking_date", date));
            points += done + pending;
            confirmed += done;
        }
        int prize = srv.seed.get("points_for_prize").getAsInt();
        return obj("points_for_prize", prize, "points", points, "confirmed_points", confirmed, "points_to_prize", Math.max(0, prize - points),
                "points_to_prize_confirmed", Math.max(0, prize - confirmed), "points_transactions", list);
    }
}
