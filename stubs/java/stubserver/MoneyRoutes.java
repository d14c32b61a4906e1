/*
 * Part of the stand-in for the app's backend server (see BackendServer): wallet, coupons, gift
 * cards, VIP cards and bundles, treatment presents, online checkouts (billing: they stay pending
 * until BackendServer.settleCheckout), shop carts, shipping options, orders and feedback.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.Map;

import static stubserver.BackendServer.a;
import static stubserver.BackendServer.auth;
import static stubserver.BackendServer.b;
import static stubserver.BackendServer.d;
import static stubserver.BackendServer.error;
import static stubserver.BackendServer.i;
import static stubserver.BackendServer.o;
import static stubserver.BackendServer.obj;
import static stubserver.BackendServer.round2;
import static stubserver.BackendServer.s;

class MoneyRoutes {

    private final BackendServer srv;

    MoneyRoutes(final BackendServer srv) {
        this.srv = srv;
        srv.on("GET", "/api/v3/wallets.json", this::wallet);
        srv.on("GET", "/api/v3/marketing_promotions/activations.json", r -> coupons(r, true));
        srv.on("GET", "/api/v3/marketing_promotions/sent.json", r -> coupons(r, false));
        srv.on("GET", "/api/v3/account/treatments_presents/activations.json", r -> presents(r, true));
        srv.on("GET", "/api/v3/account/treatments_presents/sent.json", r -> presents(r, false));
        srv.on("PUT", "/api/v3/account/treatments_presents/{}/convert_into_credit.json", this::convert);
        srv.on("POST", "/api/v3/marketing_promotions/redeem", this::redeem);
        srv.on("POST", "/api/v3/marketing_promotions", this::buyGiftCard);
        srv.on("POST", "/api/v3/venues/{}/marketing_promotions/{}/buy.json", this::buyOffer);
        srv.on("GET", "/api/v3/marketing_promotions/{}/gift_card_download", r -> {
            JsonObject gc = paidGiftCard(r);
            return obj("pdf_path", srv.getHost() + "/gift_cards/" + s(gc, "confirmation_token") + ".pdf");
        });
        srv.on("POST", "/api/v3/marketing_promotions/{}/gift_card_send_email", r -> {
            JsonObject gc = paidGiftCard(r);
            String email = s(r.body, "email");
            if (email == null || !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) throw error(422, "Email non valida");
            srv.outbox.add(obj("to", email, "subject", "gift card", "code", s(gc, "code")));
            System.out.println("[stubserver] gift card " + s(gc, "code") + " e-mailed to " + email);
            return null;
        });
        srv.on("GET", "/gift_cards/{}.pdf", this::giftCardPdf);
        srv.on("GET", "/api/v3/account/online_checkouts/payment_methods", this::paymentMethods);
        srv.on("POST", "/api/v3/account/online_checkouts.json", r -> checkoutJson(openCheckout(auth(r), r.body)));
        srv.on("GET", "/api/v3/account/online_checkouts/{}.json", r -> {
            JsonObject c = srv.checkouts.get(r.pi(0));
            if (c == null || i(c, "user_id") != i(auth(r), "id")) throw error(404, "checkout not found");
            return obj("state", s(c, "state"), "client_token", s(c, "client_token"));
        });
        srv.on("GET", "/api/v3/venues/{}/ecommerce/cart/{}", r -> cartJson(cart(r, r.p[1])));
        srv.on("DELETE", "/api/v3/venues/{}/ecommerce/cart/payment", r -> {
            JsonObject cart = cart(r, s(r.body, "confirmation_token"));
            JsonObject c = srv.checkouts.get(i(cart, "checkout_id"));
            if (c != null && "pending".equals(s(c, "state"))) c.addProperty("state", "failed");
            cart.remove("checkout_id");
            cart.addProperty("state", "open");
            return cartJson(cart);
        });
        srv.on("POST", "/api/v3/venues/{}/ecommerce/cart/confirm", this::confirmCart);
        srv.on("GET", "/api/v3/venues/{}/shipping_options", r -> a(srv.venue(r.pi(0)), "shipping_options"));
        srv.on("GET", "/api/v3/account/ecommerce/orders.json", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject order : srv.orders.values()) if (i(order, "user_id") == i(auth(r), "id")) out.add(orderJson(order, false));
            return out;
        });
        srv.on("GET", "/api/v3/account/ecommerce/orders/{}.json", r -> {
            JsonObject order = srv.orders.get(r.pi(0));
            if (order == null || i(order, "user_id") != i(auth(r), "id")) throw error(404, "order not found");
            return orderJson(order, true);
        });
        srv.on("POST", "/api/v3/feedbacks", r -> {
            srv.feedbacks.add(obj("user_id", i(auth(r), "id"), "feedback", o(r.body, "feedback"), "created_at", srv.now().format(BackendServer.ISO)));
            return null;
        });
    }

    // ---- wallet

    static int balanceCents(BackendServer srv, JsonObject user) {
        int sum = 0;
        for (JsonObject t : srv.walletTransactions) {
            if (i(t, "user_id") == i(user, "id")) sum += "recharge".equals(s(t, "kind")) ? i(t, "amount_cents") : -i(t, "amount_cents");
        }
        return sum;
    }

    static void walletEntry(BackendServer srv, JsonObject user, String kind, int cents, String description, JsonObject venue) {
        srv.walletTransactions.add(obj("user_id", i(user, "id"), "kind", kind, "amount_cents", cents, "description", description,
                "venue_id", venue == null ? null : i(venue, "id"), "created_at", srv.now().format(BackendServer.ISO)));
    }

    private Object wallet(BackendServer.Req r) {
        JsonObject user = auth(r);
        JsonArray payments = new JsonArray(), recharges = new JsonArray();
        for (JsonObject t : srv.walletTransactions) {
            if (i(t, "user_id") != i(user, "id")) continue;
            if ("recharge".equals(s(t, "kind"))) {
                recharges.add(obj("created_at", s(t, "created_at"), "amount_cents", i(t, "amount_cents"), "recharge", true, "description", s(t, "description")));
            } else {
                JsonObject v = srv.venue(i(t, "venue_id"));
                payments.add(obj("created_at", s(t, "created_at"), "amount_cents", i(t, "amount_cents"), "recharge", false,
                        "venue_name", s(v, "name"), "venue_image", srv.image(s(v, "cover_image"))));
            }
        }
        if (payments.size() + recharges.size() == 0) throw error(404, "Nessun portafoglio");
        return obj("residual_amount_cents", balanceCents(srv, user), "country_id", srv.seed.get("default_country_id").getAsInt(),
                "payments", payments, "recharges", recharges);
    }

    // ---- gift cards, VIP cards, bundles

    static void useInstance(JsonObject inst, int used) {
        if ("prepaid_credit".equals(s(inst, "marketing_promotion_type"))) inst.addProperty("credit_cents", i(inst, "credit_cents") - used);
        else inst.addProperty("redemptions_left", i(inst, "redemptions_left") - used);
    }

    private Object coupons(BackendServer.Req r, boolean activations) {
        JsonObject user = auth(r);
        JsonArray out = new JsonArray();
        for (JsonObject inst : srv.promotions.values()) {
            boolean mine = activations ? i(inst, "holder_id") == i(user, "id") && !"draft".equals(s(inst, "state"))
                    : i(inst, "buyer_id") == i(user, "id") && "gift_card".equals(s(inst, "marketing_promotion_type")) && !"draft".equals(s(inst, "state"));
            if (!mine) continue;
            out.add(obj("name", s(inst, "name"), "description", s(inst, "description"), "code", s(inst, "code"), "country_id", i(inst, "country_id"),
                    "calculated_valid_from", s(inst, "calculated_valid_from"), "calculated_valid_to", s(inst, "calculated_valid_to"),
                    "message", s(inst, "message"), "giftee_name", s(inst, "giftee_name"), "giftee_email", s(inst, "giftee_email"),
                    "gifter_name", s(inst, "gifter_name"), "redemption_amount_possible_cents",
                    "prepaid_credit".equals(s(inst, "marketing_promotion_type")) ? i(inst, "credit_cents") : i(inst, "redemption_amount_possible_cents")));
        }
        return out;
    }

    private JsonObject newInstance(JsonObject user, String type, String name, int sellingCents, int validMonths) {
        ZonedDateTime now = srv.now();
        JsonObject inst = obj("id", srv.newId(), "marketing_promotion_type", type, "name", name, "buyer_id", i(user, "id"),
                "state", "draft", "confirmation_token", BackendServer.token(8), "selling_price_cents", sellingCents,
                "country_id", srv.seed.get("default_country_id").getAsInt(), "calculated_valid_from", now.format(BackendServer.ISO),
                "calculated_valid_to", now.plusMonths(validMonths).format(BackendServer.ISO), "created_at", now.format(BackendServer.ISO));
        srv.promotions.put(i(inst, "id"), inst);
        return inst;
    }

    private static JsonObject purchaseJson(JsonObject inst) {
        return obj("id", i(inst, "id"), "country_id", i(inst, "country_id"), "calculated_valid_to", s(inst, "calculated_valid_to"),
                "confirmation_token", s(inst, "confirmation_token"), "redemption_amount_possible_cents", i(inst, "redemption_amount_possible_cents"),
                "giftee_name", s(inst, "giftee_name"), "giftee_email", s(inst, "giftee_email"), "selling_price_cents", i(inst, "selling_price_cents"));
    }

    private Object buyGiftCard(BackendServer.Req r) {
        JsonObject user = auth(r);
        JsonObject p = o(r.body, "marketing_promotion");
        if (i(p, "amount_cents") <= 0) throw error(422, "Importo non valido");
        JsonObject inst = newInstance(user, "gift_card", "Gift card", i(p, "amount_cents"), 12);
        inst.addProperty("redemption_amount_possible_cents", i(p, "amount_cents"));
        for (String k : new String[]{"giftee_name", "gifter_name", "message", "giftee_email"}) inst.addProperty(k, s(p, k));
        return purchaseJson(inst);
    }

    private Object buyOffer(BackendServer.Req r) {
        JsonObject user = auth(r);
        JsonObject venue = srv.venue(r.pi(0));
        JsonObject offer = BookingRoutes.offer(venue, r.pi(1));
        String type = offer == null ? null : s(offer, "marketing_promotion_type");
        if (!"prepaid_credit".equals(type) && !"subscription_bundle".equals(type)) throw error(404, "offer not found");
        JsonObject inst = newInstance(user, type, s(offer, "name"), i(offer, "selling_price_cents"), i(offer, "valid_for_months"));
        inst.addProperty("description", s(offer, "description"));
        inst.addProperty("venue_id", i(venue, "id"));
        inst.addProperty("holder_id", i(user, "id"));
        inst.addProperty("gifter_name", s(user, "first_name"));
        int credit = "prepaid_credit".equals(type) ? i(offer, "selling_price_cents") + i(offer, "bonus_amount_cents") : 0;
        inst.addProperty("redemption_amount_possible_cents", credit);
        inst.addProperty("credit_cents", credit);
        inst.add("venue_treatment_ids", CatalogueRoutes.offerTreatments(offer));
        int count = 0;
        StringBuilder names = new StringBuilder();
        for (JsonElement res : a(offer, "included_resources")) count += i(res.getAsJsonObject(), "redemptions_count_possible");
        for (JsonElement id : a(inst, "venue_treatment_ids")) names.append(names.length() > 0 ? ", " : "").append(s(srv.venueTreatments.get(id.getAsInt()), "name"));
        inst.addProperty("redemptions_possible", count);
        inst.addProperty("redemptions_left", count);
        inst.addProperty("treatment_names", names.toString());
        return purchaseJson(inst);
    }

    private JsonObject paidGiftCard(BackendServer.Req r) {
        JsonObject gc = srv.promotions.get(r.pi(0));
        if (gc == null || i(gc, "buyer_id") != i(auth(r), "id") || !"gift_card".equals(s(gc, "marketing_promotion_type"))) throw error(404, "gift card not found");
        if ("draft".equals(s(gc, "state"))) throw error(422, "Gift card non ancora pagata");
        return gc;
    }

    private Object redeem(BackendServer.Req r) {
        JsonObject user = auth(r);
        String code = s(r.body, "code") == null ? "" : s(r.body, "code").trim();
        for (JsonObject gc : srv.promotions.values()) {
            if (!code.equalsIgnoreCase(s(gc, "code")) || !"gift_card".equals(s(gc, "marketing_promotion_type"))) continue;
            if (!"paid".equals(s(gc, "state")) || srv.now().isAfter(ZonedDateTime.parse(s(gc, "calculated_valid_to"), BackendServer.ISO))) {
                throw error(422, "Codice già usato o scaduto");
            }
            gc.addProperty("state", "redeemed");
            gc.addProperty("holder_id", i(user, "id"));
            walletEntry(srv, user, "recharge", i(gc, "redemption_amount_possible_cents"), "Gift card " + s(gc, "code"), null);
            return obj("calculated_valid_to", s(gc, "calculated_valid_to"));
        }
        throw error(404, "Codice non valido");
    }

    private Object giftCardPdf(BackendServer.Req r) {
        for (JsonObject gc : srv.promotions.values()) {
            if (!r.p[0].equals(s(gc, "confirmation_token")) || "draft".equals(s(gc, "state"))) continue;
            String text = "Gift card " + s(gc, "code") + " - " + i(gc, "redemption_amount_possible_cents") / 100.0;
            String stream = "BT /F1 18 Tf 40 100 Td (" + text + ") Tj ET";
            String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                    "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
            for (int k = 0; k < objs.length; k++) {
                xref.append(String.format("%010d 00000 n \n", pdf.length()));
                pdf.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
            }
            int start = pdf.length();
            pdf.append(xref).append("trailer << /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
            return BackendServer.raw(pdf.toString().getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
        }
        throw error(404, "not found");
    }

    // ---- treatment presents

    static int addPresent(BackendServer srv, JsonObject giftee, JsonObject gifter, int venueTreatmentId) {
        JsonObject vt = srv.venueTreatments.get(venueTreatmentId);
        JsonObject p = obj("id", srv.newId(), "code", BackendServer.token(4).toUpperCase(), "holder_id", i(giftee, "id"),
                "gifter_id", gifter == null ? null : i(gifter, "id"), "gifter_name", gifter == null ? "" : s(gifter, "first_name"),
                "giftee_name", s(giftee, "first_name"), "giftee_email", s(giftee, "email"), "venue_id", i(vt, "venue_id"),
                "venue_treatment_id", venueTreatmentId, "amount_cents", (int) Math.round(d(vt, "price") * 100),
                "country_id", srv.seed.get("default_country_id").getAsInt(), "valid_to", srv.now().plusYears(1).format(BackendServer.ISO),
                "created_at", srv.now().format(BackendServer.ISO));
        srv.presents.put(i(p, "id"), p);
        return i(p, "id");
    }

    private Object presents(BackendServer.Req r, boolean activations) {
        JsonObject user = auth(r);
        JsonArray out = new JsonArray();
        for (JsonObject p : srv.presents.values()) {
            if (i(p, activations ? "holder_id" : "gifter_id") != i(user, "id")) continue;
            JsonObject v = srv.venue(i(p, "venue_id"));
            JsonObject item = p.deepCopy();
            item.addProperty("user_id", i(p, "holder_id"));
            item.addProperty("draft", false);
            item.add("venue", obj("name", s(v, "name"), "image", srv.image(s(v, "cover_image")), "slug", s(v, "slug")));
            item.add("venue_treatments", BackendServer.arr(obj("name", s(srv.venueTreatments.get(i(p, "venue_treatment_id")), "name"))));
            out.add(item);
        }
        return out;
    }

    private Object convert(BackendServer.Req r) {
        JsonObject user = auth(r);
        JsonObject p = srv.presents.get(r.pi(0));
        if (p == null || i(p, "holder_id") != i(user, "id")) throw error(404, "Regalo non trovato");
        if (s(p, "booked_at") != null || s(p, "converted_into_credit_at") != null
                || srv.now().isAfter(ZonedDateTime.parse(s(p, "valid_to"), BackendServer.ISO))) {
            throw error(422, "Questo regalo non può essere convertito");
        }
        p.addProperty("converted_into_credit_at", srv.now().format(BackendServer.ISO));
        walletEntry(srv, user, "recharge", i(p, "amount_cents"), "Regalo convertito in credito", null);
        return null;
    }

    // ---- online checkouts

    private Object paymentMethods(BackendServer.Req r) {
        JsonObject user = auth(r);
        Integer venueId = r.qi("venue_id");
        boolean online = "marketing_promotion".equals(r.q.get("resource_type")) || (venueId != null && b(srv.venue(venueId), "accepts_online_payments"));
        JsonArray methods = new JsonArray();
        if (online) {
            methods.add(obj("name", "stripe", "publishable_key", s(srv.seed, "stripe_publishable_key"),
                    "available_credit_cards", user.has("cards") ? a(user, "cards") : new JsonArray()));
        }
        return obj("available_online_payment_methods", methods);
    }

    /** Opens a pending checkout for what the confirmation token names: a booking, a bought promotion or a cart. */
    private JsonObject openCheckout(JsonObject user, JsonObject p) {
        String token = s(p, "confirmation_token");
        JsonObject c = obj("id", srv.newId(), "user_id", i(user, "id"), "token", token, "provider_name", s(p, "provider_name"),
                "state", "pending", "client_secret", "cs_" + BackendServer.token(12), "publishable_key", s(srv.seed, "stripe_publishable_key"),
                "client_token", BackendServer.token(12), "save_payment_method", b(p, "save_payment_method"));
        if ("paypal".equalsIgnoreCase(s(p, "provider_name"))) c.addProperty("paypal_order_id", BackendServer.token(8).toUpperCase());
        for (JsonObject bk : srv.bookings.values()) {
            if (token != null && token.equals(s(bk, "confirmation_token")) && i(bk, "user_id") == i(user, "id") && "awaiting_payment".equals(s(bk, "state"))) {
                c.addProperty("kind", "booking");
                c.addProperty("amount_cents", (int) Math.round(d(bk, "to_pay") * 100));
            }
        }
        for (JsonObject inst : srv.promotions.values()) {
            if (token != null && token.equals(s(inst, "confirmation_token")) && i(inst, "buyer_id") == i(user, "id") && "draft".equals(s(inst, "state"))) {
                c.addProperty("kind", "promotion");
                c.addProperty("amount_cents", i(inst, "selling_price_cents"));
            }
        }
        JsonObject cart = token == null ? null : srv.carts.get(token);
        if (cart != null && i(cart, "user_id") == i(user, "id") && !"paid".equals(s(cart, "state"))) {
            c.addProperty("kind", "cart");
            c.addProperty("amount_cents", (int) Math.round(finalPrice(cart) * 100));
        }
        if (!c.has("kind")) throw error(422, "Nulla da pagare per questo codice");
        srv.checkouts.put(i(c, "id"), c);
        return c;
    }

    private static JsonObject checkoutJson(JsonObject c) {
        return obj("checkout_id", i(c, "id"), "client_secret", s(c, "client_secret"), "publishable_key", s(c, "publishable_key"),
                "paypal_order_id", s(c, "paypal_order_id"));
    }

    static void settle(BackendServer srv, JsonObject c, boolean paid) {
        if (c == null || !"pending".equals(s(c, "state"))) throw new IllegalStateException("no pending checkout");
        c.addProperty("state", paid ? "succeeded" : "failed");
        JsonObject user = srv.users.get(i(c, "user_id"));
        String token = s(c, "token");
        if ("cart".equals(s(c, "kind")) && !paid) srv.carts.get(token).addProperty("state", "open");
        for (JsonObject bk : srv.bookings.values()) {
            if (paid || !"booking".equals(s(c, "kind")) || !token.equals(s(bk, "confirmation_token"))) continue;
            // the app books again for each payment attempt, so an unpaid booking frees its slots
            bk.addProperty("state", "canceled");
            for (JsonObject ap : BookingRoutes.appointmentsOf(bk)) if ("requested".equals(s(ap, "state"))) ap.addProperty("state", "discarded");
        }
        if (!paid) return;
        if (b(c, "save_payment_method")) {
            if (!user.has("cards")) user.add("cards", new JsonArray());
            a(user, "cards").add(obj("id", i(c, "id"), "card_brand", "visa", "card_number", "**** " + (1000 + i(c, "id") % 9000)));
        }
        for (JsonObject bk : srv.bookings.values()) {
            if (!"booking".equals(s(c, "kind")) || !token.equals(s(bk, "confirmation_token"))) continue;
            bk.addProperty("state", "confirmed");
            for (JsonObject ap : BookingRoutes.appointmentsOf(bk)) {
                if (!"requested".equals(s(ap, "state"))) continue;
                ap.addProperty("state", "booked");
                ap.addProperty("paid_online", true);
                ap.addProperty("paid", d(ap, "discounted_price"));
            }
        }
        for (JsonObject inst : srv.promotions.values()) {
            if (!"promotion".equals(s(c, "kind")) || !token.equals(s(inst, "confirmation_token"))) continue;
            inst.addProperty("state", "paid");
            inst.addProperty("code", BackendServer.token(5).toUpperCase());
        }
        if ("cart".equals(s(c, "kind"))) {
            JsonObject cart = srv.carts.get(token);
            cart.addProperty("state", "paid");
            JsonObject order = obj("id", srv.newId(), "user_id", i(user, "id"), "cart_token", token, "state", "pending",
                    "created_at", srv.now().format(BackendServer.ISO));
            order.addProperty("order_number", String.format("ORD-%06d", i(order, "id")));
            srv.orders.put(i(order, "id"), order);
        }
    }

    // ---- shop

    static String createCart(BackendServer srv, JsonObject user, int venueId, Map<Integer, Integer> items) {
        JsonObject venue = srv.venue(venueId);
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> e : items.entrySet()) {
            if (product(venue, e.getKey()) == null) throw new IllegalArgumentException("no product " + e.getKey());
            list.add(obj("product_id", e.getKey(), "quantity", e.getValue()));
        }
        JsonObject cart = obj("confirmation_token", BackendServer.token(8), "user_id", i(user, "id"), "venue_id", venueId, "state", "open", "items", list);
        srv.carts.put(s(cart, "confirmation_token"), cart);
        return s(cart, "confirmation_token");
    }

    private static JsonObject product(JsonObject venue, int id) {
        for (JsonElement e : a(venue, "products")) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject cart(BackendServer.Req r, String token) {
        JsonObject cart = token == null ? null : srv.carts.get(token);
        if (cart == null || i(cart, "user_id") != i(auth(r), "id") || i(cart, "venue_id") != r.pi(0)) throw error(404, "cart not found");
        return cart;
    }

    private double totalPrice(JsonObject cart) {
        double total = 0;
        for (JsonElement e : a(cart, "items")) {
            JsonObject p = product(srv.venue(i(cart, "venue_id")), i(e.getAsJsonObject(), "product_id"));
            total += (p.has("discounted_price") ? d(p, "discounted_price") : d(p, "price")) * i(e.getAsJsonObject(), "quantity");
        }
        return round2(total);
    }

    private JsonObject shippingOption(JsonObject cart) {
        for (JsonElement e : a(srv.venue(i(cart, "venue_id")), "shipping_options")) {
            if (i(e.getAsJsonObject(), "id") == i(cart, "shipping_option_id")) return e.getAsJsonObject();
        }
        return null;
    }

    private double finalPrice(JsonObject cart) {
        JsonObject so = shippingOption(cart);
        return round2(totalPrice(cart) + (so == null ? 0 : d(so, "price")));
    }

    private JsonArray itemsJson(JsonObject cart) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a(cart, "items")) {
            JsonObject p = product(srv.venue(i(cart, "venue_id")), i(e.getAsJsonObject(), "product_id"));
            out.add(obj("name", s(p, "name"), "main_image", srv.image(s(p, "image")), "price", d(p, "price"),
                    "discounted_price", p.get("discounted_price"), "quantity", i(e.getAsJsonObject(), "quantity")));
        }
        return out;
    }

    private JsonObject cartJson(JsonObject cart) {
        JsonObject c = srv.checkouts.get(i(cart, "checkout_id"));
        return obj("state", s(cart, "state"), "items", itemsJson(cart), "total_price", totalPrice(cart),
                "online_checkout_details", c == null ? null : checkoutJson(c));
    }

    private Object confirmCart(BackendServer.Req r) {
        JsonObject user = auth(r);
        JsonObject cart = cart(r, s(r.body, "confirmation_token"));
        if (!"open".equals(s(cart, "state"))) throw error(422, "Il carrello è già in pagamento");
        cart.addProperty("shipping_option_id", i(r.body, "shipping_option_id"));
        if (shippingOption(cart) == null) throw error(422, "Spedizione non valida");
        JsonObject addr = o(r.body, "shipping_address");
        if (s(addr, "full_name") == null || s(addr, "address") == null) throw error(422, "Indirizzo non valido");
        cart.add("shipping_address", addr);
        JsonObject payment = o(r.body, "payment").deepCopy();
        payment.addProperty("confirmation_token", s(cart, "confirmation_token"));
        cart.addProperty("checkout_id", i(openCheckout(user, payment), "id"));
        cart.addProperty("state", "paying");
        return cartJson(cart);
    }

    /** As the app reads an order: final_price is its items (the subtotal), total_price what was paid, shipping included. */
    private JsonObject orderJson(JsonObject order, boolean detail) {
        JsonObject cart = srv.carts.get(s(order, "cart_token"));
        JsonObject venue = srv.venue(i(cart, "venue_id"));
        JsonObject so = shippingOption(cart);
        JsonObject out = obj("id", i(order, "id"), "state", s(order, "state"), "order_number", s(order, "order_number"),
                "created_at", s(order, "created_at"), "shipped_at", s(order, "shipped_at"), "venue", obj("name", s(venue, "name")),
                "total_price", finalPrice(cart), "shipping_price", d(so, "price"), "final_price", totalPrice(cart),
                "shipping_option", obj("name", s(so, "name"), "price", obj("currency_iso", s(venue, "currency_iso_code")),
                        "price_cents", (int) Math.round(d(so, "price") * 100)),
                "address", o(cart, "shipping_address"), "shipper_name", s(o(so, "shipper"), "name"),
                "human_delivery_time", s(so, "human_delivery_time"), "tracking_number", s(order, "tracking_number"),
                "tracking_url", s(order, "tracking_url"));
        if (detail) out.add("cart", obj("items", itemsJson(cart)));
        return out;
    }
}
