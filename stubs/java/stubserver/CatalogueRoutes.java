/*
 * Part of the stand-in for the app's backend server (see BackendServer): reference data, venue
 * groups, venue pages, treatments, staff, reviews, marketing offers, the Graph API news posts and
 * the generated images.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubserver.BackendServer.a;
import static stubserver.BackendServer.b;
import static stubserver.BackendServer.d;
import static stubserver.BackendServer.error;
import static stubserver.BackendServer.i;
import static stubserver.BackendServer.obj;
import static stubserver.BackendServer.s;

class CatalogueRoutes {

    // venue fields kept for the server itself, never sent as they are
    private static final String[] INTERNAL = {"treatments", "staff", "promotions", "marketing_promotions", "products",
            "shipping_options", "news", "closed_dates", "images", "cover_image", "cancellation_window_hours"};

    private final BackendServer srv;

    CatalogueRoutes(final BackendServer srv) {
        this.srv = srv;
        srv.on("GET", "/api/v3/available_areas.json", r -> srv.seed.get("available_areas"));
        srv.on("GET", "/api/v3/domain_data.json", r -> obj("countries", srv.seed.get("countries"),
                "default_country", srv.country(srv.seed.get("default_country_id").getAsInt())));
        srv.on("GET", "/api/v3/venue_groups/{}", r -> {
            for (JsonElement e : srv.seed.getAsJsonArray("venue_groups")) {
                JsonObject g = e.getAsJsonObject();
                if (!s(g, "id").equals(r.p[0])) continue;
                JsonArray list = new JsonArray();
                for (JsonElement id : a(g, "venue_ids")) list.add(venueJson(srv.venue(id.getAsInt())));
                return obj("id", s(g, "id"), "name", s(g, "name"), "venues", list);
            }
            throw error(404, "venue group not found");
        });
        srv.on("GET", "/api/v3/venues/{}", r -> venueJson(srv.venue(r.pi(0))));
        srv.on("GET", "/api/v3/venues/{}/venue_treatments/", r -> treatments(srv.venue(r.pi(0))));
        srv.on("GET", "/api/v3/venues/{}/staff_members", r -> staff(srv.venue(r.pi(0))));
        srv.on("GET", "/api/v2/venues/{}/new_reviews.json", this::reviews);
        srv.on("GET", "/api/v3/venues/{}/marketing_promotions", r -> offers(srv.venue(r.pi(0))));
        srv.on("GET", "/graph/v5.0/{}/posts", this::posts);
        srv.on("GET", "/images/{}.png", r -> BackendServer.png(r.p[0]));
    }

    /** A venue as both VenuesCallVenue (venue groups, favourites) and SingleVenueResult read it. */
    JsonObject venueJson(JsonObject v) {
        JsonObject out = v.deepCopy();
        for (String k : INTERNAL) out.remove(k);
        JsonArray images = new JsonArray();
        for (JsonElement e : a(v, "images")) {
            String url = srv.image(e.getAsString());
            images.add(obj("original", url, "medium", url, "thumb", url));
        }
        out.add("images", images);
        // every weekday, Sunday first, closed days without hours: the app's timetables expect all seven
        JsonArray week = new JsonArray();
        for (int d = 0; d < 7; d++) week.add(dayTable(v, d) == null ? obj("day", d) : dayTable(v, d));
        out.add("time_table", week);
        out.addProperty("cover_image_url", srv.image(s(v, "cover_image")));
        out.addProperty("listing_image_url", srv.image(s(v, "cover_image")));
        out.addProperty("url", srv.getHost() + "/" + s(v, "slug"));
        out.addProperty("open_now", openNow(v));
        int[] counts = new int[6];
        int total = 0;
        for (JsonObject rev : srv.reviews.values()) {
            if (i(rev, "venue_id") != i(v, "id")) continue;
            counts[i(rev, "rating")]++;
            total += i(rev, "rating");
        }
        int n = counts[1] + counts[2] + counts[3] + counts[4] + counts[5];
        Double avg = n == 0 ? null : BackendServer.round2((double) total / n);
        out.addProperty("average_rating", avg);
        out.addProperty("rating_value", avg);
        out.addProperty("reviews_count", n);
        out.add("review_rating_counts", obj("1", counts[1], "2", counts[2], "3", counts[3], "4", counts[4], "5", counts[5]));
        return out;
    }

    /** The time-table entry of a weekday (0 = Sunday), or null when closed that day. */
    static JsonObject dayTable(JsonObject venue, int day) {
        for (JsonElement e : a(venue, "time_table")) {
            if (i(e.getAsJsonObject(), "day") == day) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean openNow(JsonObject v) {
        ZonedDateTime now = srv.now();
        JsonObject t = dayTable(v, now.getDayOfWeek().getValue() % 7);
        if (t == null || a(v, "closed_dates").contains(new JsonPrimitive(now.toLocalDate().toString()))) return false;
        LocalTime time = now.toLocalTime();
        boolean open = !time.isBefore(LocalTime.parse(s(t, "start_time"))) && time.isBefore(LocalTime.parse(s(t, "end_time")));
        boolean inBreak = s(t, "start_break") != null && !time.isBefore(LocalTime.parse(s(t, "start_break")))
                && time.isBefore(LocalTime.parse(s(t, "end_break")));
        return open && !inBreak;
    }

    static JsonObject staffMember(JsonObject venue, int id) {
        for (JsonElement e : a(venue, "staff")) {
            if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray treatments(JsonObject v) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a(v, "treatments")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject vt = obj("id", i(t, "id"), "treatment_id", i(t, "treatment_id"), "name", s(t, "name"),
                    "description", s(t, "description"), "duration", i(t, "duration"), "price", d(t, "price"),
                    "favorite", b(t, "favorite"), "min_customers_count", 1, "required_staff_members_count", 1,
                    "required_venue_treatment_id", t.get("required_venue_treatment_id"),
                    "treatment_typology", t.get("treatment_typology"));
            JsonArray staff = new JsonArray();
            for (JsonElement id : a(t, "staff_ids")) {
                JsonObject m = staffMember(v, id.getAsInt());
                staff.add(obj("id", i(m, "id"), "first_name", s(m, "first_name"), "last_name", s(m, "last_name")));
            }
            vt.add("staff_members", staff);
            JsonArray promos = new JsonArray();
            for (JsonElement p : a(v, "promotions")) {
                JsonObject promo = p.getAsJsonObject();
                if (s(promo, "code") == null && a(promo, "venue_treatment_ids").contains(t.get("id"))) promos.add(promotionJson(promo));
            }
            for (JsonElement m : a(v, "marketing_promotions")) {
                JsonObject offer = m.getAsJsonObject();
                if ("bundle_discount".equals(s(offer, "marketing_promotion_type")) && offerTreatments(offer).contains(t.get("id"))) {
                    JsonObject bundle = obj("id", i(offer, "id"), "description", s(offer, "description"), "marketing_promotion_type", "bundle_discount",
                            "discount_type", "percent", "discount_percent_amount", d(a(offer, "included_resources").get(0).getAsJsonObject(), "discount_percent_amount"));
                    for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) bundle.addProperty(day, true);
                    promos.add(bundle);
                }
            }
            vt.add("promotions", promos);
            out.add(vt);
        }
        return out;
    }

    static JsonObject promotionJson(JsonObject promo) {
        JsonObject out = promo.deepCopy();
        out.remove("venue_treatment_ids");
        return out;
    }

    static JsonArray offerTreatments(JsonObject offer) {
        JsonArray ids = new JsonArray();
        for (JsonElement res : a(offer, "included_resources")) ids.addAll(a(res.getAsJsonObject(), "venue_treatment_ids"));
        return ids;
    }

    private JsonArray staff(JsonObject v) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a(v, "staff")) {
            JsonObject m = e.getAsJsonObject();
            int sum = 0, n = 0;
            JsonArray top = new JsonArray();
            List<double[]> perTreatment = new ArrayList<>();
            for (JsonElement te : a(v, "treatments")) {
                int tSum = 0, tN = 0;
                for (JsonObject ap : BookingRoutes.allAppointments(srv)) {
                    if (i(ap, "staff_member_id") == i(m, "id") && i(ap, "venue_treatment_id") == i(te.getAsJsonObject(), "id") && ap.get("rating") != null) {
                        tSum += i(ap, "rating");
                        tN++;
                    }
                }
                sum += tSum;
                n += tN;
                if (tN > 0) perTreatment.add(new double[]{(double) tSum / tN, tN, i(te.getAsJsonObject(), "id")});
            }
            perTreatment.sort((x, y) -> Double.compare(y[0], x[0]));
            for (double[] t : perTreatment.subList(0, Math.min(5, perTreatment.size()))) {
                top.add(obj("venue_treatment_name", s(srv.venueTreatments.get((int) t[2]), "name"),
                        "avg_rating", BackendServer.round2(t[0]), "reviews_count", (int) t[1]));
            }
            out.add(obj("id", i(m, "id"), "first_name", s(m, "first_name"), "last_name", s(m, "last_name"),
                    "full_name", s(m, "first_name") + " " + s(m, "last_name"), "job_title_name", s(m, "job_title_name"),
                    "avg_rating", n == 0 ? null : BackendServer.round2((double) sum / n), "reviews_count", n, "top_treatments", top));
        }
        return out;
    }

    private Object reviews(BackendServer.Req r) {
        srv.venue(r.pi(0));
        Integer byRating = r.qi("by_rating");
        int page = r.qi("page") == null ? 1 : r.qi("page");
        int perPage = r.qi("per_page") == null ? 30 : r.qi("per_page");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rev : srv.reviews.values()) {
            if (i(rev, "venue_id") == r.pi(0) && (byRating == null || i(rev, "rating") == byRating)) list.add(0, rev);
        }
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * perPage; k < Math.min(list.size(), page * perPage); k++) {
            JsonObject rev = list.get(k);
            JsonObject user = srv.users.get(i(rev, "user_id"));
            JsonArray names = new JsonArray();
            for (JsonObject ap : BookingRoutes.appointmentsOf(srv.bookings.get(s(rev, "booking_token")))) {
                names.add(s(srv.venueTreatments.get(i(ap, "venue_treatment_id")), "name"));
            }
            String last = s(user, "last_name");
            out.add(obj("id", i(rev, "id"), "rating", i(rev, "rating"), "body", s(rev, "body"), "treatments", names,
                    "user_truncated_name", s(user, "first_name") + (last == null || last.isEmpty() ? "" : " " + last.charAt(0) + "."),
                    "created_at", s(rev, "created_at"), "formatted_created_at",
                    ZonedDateTime.parse(s(rev, "created_at"), BackendServer.ISO).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        }
        BackendServer.Res res = new BackendServer.Res(200, out);
        res.headers.put("X-Total", String.valueOf(list.size()));
        res.headers.put("X-Per-Page", String.valueOf(perPage));
        return res;
    }

    /** The venue's offers as GetMarketingPromotionsResult; prices are computed from its treatments. */
    private JsonArray offers(JsonObject v) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a(v, "marketing_promotions")) out.add(offerJson(srv, v, e.getAsJsonObject()));
        return out;
    }

    static JsonObject offerJson(BackendServer srv, JsonObject v, JsonObject offer) {
        JsonArray included = new JsonArray(), formatted = new JsonArray();
        for (JsonElement re : a(offer, "included_resources")) {
            JsonObject res = re.getAsJsonObject();
            JsonArray vts = new JsonArray(), names = new JsonArray();
            double original = 0;
            for (JsonElement id : a(res, "venue_treatment_ids")) {
                JsonObject t = srv.venueTreatments.get(id.getAsInt());
                original += d(t, "price");
                names.add(s(t, "name"));
                vts.add(obj("id", i(t, "id"), "treatment_id", i(t, "treatment_id"), "name", s(t, "name"),
                        "duration", i(t, "duration"), "price", d(t, "price")));
            }
            // an included resource's original price counts every use it includes
            int uses = res.has("redemptions_count_possible") ? i(res, "redemptions_count_possible") : 1;
            int originalCents = (int) Math.round(original * uses * 100);
            int discountedCents = (int) Math.round(originalCents * (1 - d(res, "discount_percent_amount")));
            included.add(obj("id", i(res, "id"), "discount_type", "percent", "discount_percent_amount", d(res, "discount_percent_amount"),
                    "original_price_cents", originalCents, "discounted_price_cents", discountedCents, "venue_treatments", vts));
            formatted.add(obj("ids", res.get("venue_treatment_ids"), "names", names, "original_price_cents", originalCents,
                    "discounted_price_cents", discountedCents, "discount_percent_amount", d(res, "discount_percent_amount"),
                    "redemptions_count_possible", res.get("redemptions_count_possible")));
        }
        JsonArray valid = new JsonArray();
        for (JsonElement t : a(v, "time_table")) {
            JsonObject day = t.getAsJsonObject();
            valid.add(obj("day", i(day, "day"), "ranges", BackendServer.arr(obj("start_time", s(day, "start_time"), "end_time", s(day, "end_time")))));
        }
        String type = s(offer, "marketing_promotion_type");
        int selling = i(offer, "selling_price_cents");
        ZonedDateTime now = srv.now();
        return obj("id", i(offer, "id"), "marketing_promotion_type", type, "name", s(offer, "name"),
                "description", s(offer, "description"), "country_id", i(v, "country_id"), "venue_id", i(v, "id"),
                "enabled", true, "automatic", "bundle_discount".equals(type), "valid_for", i(offer, "valid_for_months"),
                "valid_for_unit", "months", "calculated_valid_from", now.format(BackendServer.ISO),
                "calculated_valid_to", now.plusMonths(i(offer, "valid_for_months")).format(BackendServer.ISO),
                "selling_price_cents", selling, "bonus_amount_cents", i(offer, "bonus_amount_cents"),
                "redemption_amount_possible_cents", "prepaid_credit".equals(type) ? selling + i(offer, "bonus_amount_cents") : null,
                "included_resources", included, "formatted_included_resources", formatted, "valid_in_time_table", valid);
    }

    private Object posts(BackendServer.Req r) {
        // Any non-empty access_token is accepted here, whatever its value, while the Graph API
        // checks that the token is valid and may read the page, and rejects it otherwise.
        if (r.q.get("access_token") == null || r.q.get("access_token").isEmpty()) throw error(400, "access token required");
        for (JsonObject v : srv.venues.values()) {
            if (!r.p[0].equals(s(v, "facebook_account_uid"))) continue;
            JsonArray data = new JsonArray();
            for (JsonElement e : a(v, "news")) {
                JsonObject n = e.getAsJsonObject();
                // Each post always has full_picture, message and created_time, and never an id,
                // whatever the request's fields parameter asks for; the Graph API returns each
                // post's id and, by default, no full_picture unless fields requests it.
                data.add(obj("full_picture", srv.image(s(n, "image")), "message", s(n, "message"), "created_time", s(n, "created_time")));
            }
            // Every news item of the page comes back in one response with an empty paging object,
            // and limit is ignored; the Graph API splits posts into pages and, when more remain,
            // puts cursors and a next link in paging.
            return obj("data", data, "paging", new JsonObject());
        }
        throw error(404, "page not found");
    }
}
