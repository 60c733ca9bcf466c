package com.torverio.donation.server;

import com.google.protobuf.Empty;
import com.torverio.donation.v1.messages.CartCreationRequest;
import com.torverio.donation.v1.messages.CauseDetailsRequest;
import com.torverio.donation.v1.messages.CreateOrderRequest;
import com.torverio.donation.v1.messages.GlobalSearchRequest;
import com.torverio.donation.v1.messages.ProgramNgoDetailsRequest;
import com.torverio.server.ProtoServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the donation back end (gRPC service com.torverio.donation.v1.DonationService) on localhost: it holds
 * causes and the programmes of NGOs under them, and the carts and orders made here; it answers the landing screen
 * (causes, recommended programmes), a cause's programmes or a search over them, a programme's details with the
 * amounts offered, and turns a donation into a cart and the cart into an order.
 */
public final class DonationServer extends ProtoServer {

    public static final class Programme {
        final int id, causeId;
        final String name, ngo, location;
        final boolean recommended;

        public Programme(int id, int causeId, String name, String ngo, String location, boolean recommended) {
            this.id = id; this.causeId = causeId; this.name = name; this.ngo = ngo; this.location = location;
            this.recommended = recommended;
        }
    }

    private static final String SVC = "com.torverio.donation.v1.DonationService";
    /** Amounts offered on a programme's page, in rupees. */
    private static final long[] AMOUNTS = {500, 1000, 2500, 5000};

    private final Map<Integer, String> causes = new LinkedHashMap<>();
    private final Map<Integer, Programme> programmes = new LinkedHashMap<>();
    private final Map<String, double[]> carts = new LinkedHashMap<>();
    private final Map<String, String> orders = new LinkedHashMap<>();
    private final Map<String, String[]> addOns = new LinkedHashMap<>();

    public DonationServer() {
        unary(SVC, "GetLandingScreen", Empty.getDefaultInstance(), r -> landing());
        unary(SVC, "GetProgramNgoList", ProgramNgoDetailsRequest.getDefaultInstance(), this::programmeList);
        unary(SVC, "GetCauseDetails", CauseDetailsRequest.getDefaultInstance(), this::causeDetails);
        unary(SVC, "GlobalSearch", GlobalSearchRequest.getDefaultInstance(), this::search);
        unary(SVC, "GetUserForm", Empty.getDefaultInstance(), r -> userForm());
        unary(SVC, "CartCreation", CartCreationRequest.getDefaultInstance(), this::cart);
        unary(SVC, "GetCartReviewDetails", com.common.proto.messages.CartReviewRequest.getDefaultInstance(), this::cartReview);
        unary(SVC, "CreateOrder", CreateOrderRequest.getDefaultInstance(), this::order);
    }

    public DonationServer cause(int id, String name) {
        causes.put(id, name);
        return this;
    }

    public DonationServer programme(Programme p) {
        programmes.put(p.id, p);
        return this;
    }

    /** An add-on that every cart's review offers (its id, title, terms page and amount). */
    public DonationServer addOn(String id, String title, String termsUrl, double amount) {
        addOns.put(id, new String[] {title, termsUrl, String.format(Locale.US, "%.2f", amount)});
        return this;
    }

    private W programmeData(Programme p) {
        return new W().s(2, causes.getOrDefault(p.causeId, "")).f32(3, p.causeId).s(4, p.location)
                .s(5, p.name).s(6, p.ngo).f32(7, p.id)
                .m(10, new W().s(1, "About").s(2, p.name + " is run by " + p.ngo + " in " + p.location + "."))
                .m(10, new W().s(1, "NGO").s(2, p.ngo));
    }

    private W landing() {
        W out = new W().m(1, status(true, ""));
        for (Map.Entry<Integer, String> c : causes.entrySet()) out.m(2, new W().f32(1, c.getKey()).s(2, c.getValue()));
        for (Programme p : programmes.values()) if (p.recommended) out.m(4, programmeData(p));
        return out;
    }

    // A cause's programmes, or those whose programme, NGO or cause name holds the search key; offset and limit page them.
    private W programmeList(ProgramNgoDetailsRequest r) {
        String key = r.getSearchKey().toLowerCase(Locale.ROOT);
        List<Programme> found = new ArrayList<>();
        for (Programme p : programmes.values()) {
            boolean match = key.isEmpty()
                    ? p.causeId == r.getCauseId() || (r.getIsRecommended() && p.recommended)
                    : (p.name + " " + p.ngo + " " + causes.getOrDefault(p.causeId, "")).toLowerCase(Locale.ROOT).contains(key);
            if (match) found.add(p);
        }
        int from = Math.min(r.getOffset(), found.size());
        int to = r.getLimit() > 0 ? Math.min(found.size(), from + r.getLimit()) : found.size();
        W out = new W().m(1, status(true, ""));
        for (Programme p : found.subList(from, to)) out.m(2, programmeData(p));
        return out;
    }

    private W causeDetails(CauseDetailsRequest r) {
        Programme p = programmes.get(r.getProgramNgoId());
        if (p == null) return new W().m(1, status(false, "Programme not found"));
        W out = new W().m(1, status(true, "")).m(2, programmeData(p)).s(3, "\u20b9"); // the screen shows it before the amount
        for (long a : AMOUNTS) out.i(4, a);
        return out;
    }

    // The search bar: the programmes whose programme, NGO or cause name holds the query, under one heading.
    private W search(GlobalSearchRequest r) {
        String key = r.getSearchQuery().toLowerCase(Locale.ROOT);
        W found = new W().s(1, "Programmes").i(3, 2);
        boolean any = false;
        for (Programme p : programmes.values()) {
            if ((p.name + " " + p.ngo + " " + causes.getOrDefault(p.causeId, "")).toLowerCase(Locale.ROOT).contains(key)) {
                found.m(2, new W().s(1, String.valueOf(p.id)).s(2, p.name));
                any = true;
            }
        }
        W out = new W().m(1, status(true, ""));
        return any ? out.m(2, found) : out;
    }

    // The donor's form: name, e-mail and mobile number, each with the pattern it must match.
    private W userForm() {
        return new W().m(1, new W().s(1, "name").s(2, "Full name").s(5, "^[A-Za-z .]{3,}$").s(6, "Enter your full name"))
                .m(1, new W().s(1, "email").s(2, "E-mail").s(5, "^[^@ ]+@[^@ ]+$").s(6, "Enter a valid e-mail"))
                .m(1, new W().s(1, "mobile").s(2, "Mobile number").i(4, 1).s(5, "^[0-9]{10}$").s(6, "Enter 10 digits"));
    }

    // A donation of a positive amount to a programme held here becomes a cart.
    private W cart(CartCreationRequest r) {
        if (!programmes.containsKey(r.getProgramNgoId())) return new W().m(1, status(false, "Programme not found"));
        if (r.getAmount() <= 0) return new W().m(1, status(false, "Enter an amount above zero"));
        String cartId = "DC" + (carts.size() + 1);
        carts.put(cartId, new double[] {r.getProgramNgoId(), r.getAmount()});
        return new W().m(1, status(true, "")).s(2, cartId);
    }

    // A cart's review: the cart (its id, amount and currency) and, as the donation's rows, the programme, its NGO and
    // the amount.
    private W cartReview(com.common.proto.messages.CartReviewRequest r) {
        double[] cart = carts.get(r.getCartId());
        if (cart == null) return new W().i(1, 19).m(4, status(false, "Cart not found"));
        Programme p = programmes.get((int) cart[0]);
        String amount = String.format(Locale.US, "%.2f", cart[1]);
        W cartData = new W().m(1, status(true, "")).s(2, r.getCartId()).i(3, 19).s(6, "CREATED")
                .m(5, new W().d(1, cart[1]).s(4, "INR").s(5, "\u20b9")).d(9, cart[1]);
        W rows = new W().m(1, row("Programme", p.name)).m(1, row("NGO", p.ngo));
        W amounts = new W().m(1, row("Donation amount", "\u20b9" + amount));
        W category = new W().m(1, amounts).m(2, rows);
        // the add-ons held here, each with its terms (add_on_item_id 1, terms_and_condition 3, amount 4)
        W offered = new W();
        for (Map.Entry<String, String[]> a : addOns.entrySet()) {
            offered.m(1, new W().s(1, a.getKey()).m(3, new W().s(1, a.getValue()[0]).s(2, "Read the terms")
                    .s(3, a.getValue()[1])).s(4, a.getValue()[2]));
        }
        return new W().i(1, 19)
                .m(2, new W().s(1, "type.googleapis.com/com.common.proto.messages.GetCartResponse").m(2, cartData))
                .m(3, new W().s(1, "type.googleapis.com/torverio.billpayments.v1.CartReviewCategoryData").m(2, category))
                .m(4, status(true, ""))
                .m(5, new W().s(1, "type.googleapis.com/torverio.addon.v1.ListAllAddOnResponse").m(2, offered));
    }

    // A review row: its key and value texts (map entries key 1, value 2).
    private static W row(String key, String value) {
        return new W().m(1, new W().s(1, "text").s(2, key)).m(2, new W().s(1, "text").s(2, value));
    }

    // A cart becomes one order, paid with the payload's amount.
    private W order(CreateOrderRequest r) {
        double[] cart = carts.remove(r.getCartUid10());
        if (cart == null) return new W();
        String orderId = "DO" + (orders.size() + 1);
        orders.put(orderId, r.getCartUid10());
        return new W().s(1, orderId)
                .m(2, new W().s(1, "amount").s(2, String.format(Locale.US, "%.2f", cart[1])))
                .m(2, new W().s(1, "programNgoId").s(2, String.valueOf((int) cart[0])));
    }
}
