package com.torverio.creditscore.server;

import com.common.proto.messages.CartReviewRequest;
import com.torverio.creditscore.v1.message.CreditScoreMessages$CreateAndPopulateCartRequest;
import com.torverio.creditscore.v1.message.CreditScoreMessages$Field;
import com.torverio.creditscore.v1.message.CreditScoreMessages$PaymentRequest;
import com.torverio.creditscore.v1.message.FieldType;
import com.torverio.server.ProtoServer;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the credit score back end (gRPC com.torverio.creditscore.v1.CreditScoreService) on localhost: it turns
 * the report the user asks for (the vendor, its price and the user's inputs) into a cart, reviews a cart it holds
 * (the cart and, as the category's rows, the user's mobile number and the vendor), and makes an order of a cart.
 */
public final class CreditScoreServer extends ProtoServer {
    private static final String SVC = "com.torverio.creditscore.v1.CreditScoreService";
    private static final int CATEGORY = 23;

    /** Cart id to {mobile, vendor, amount}. */
    private final Map<String, String[]> carts = new LinkedHashMap<>();
    private int orders;

    public CreditScoreServer() {
        unary(SVC, "CreateAndPopulateCart", CreditScoreMessages$CreateAndPopulateCartRequest.getDefaultInstance(), this::create);
        unary(SVC, "RefreshCart", CartReviewRequest.getDefaultInstance(), r -> review(r.getCartId()));
        unary(SVC, "PaymentRequest", CreditScoreMessages$PaymentRequest.getDefaultInstance(), this::pay);
    }

    // A cart for the vendor's report at its price, for the mobile number among the user's inputs.
    private W create(CreditScoreMessages$CreateAndPopulateCartRequest r) {
        String mobile = "";
        for (CreditScoreMessages$Field f : r.getUserInput().getInputFieldsList()) {
            if (f.getId() == FieldType.MOBILE) mobile = f.getInputValue();
        }
        if (mobile.isEmpty() || r.getUserInput().getAmount() <= 0) {
            return new W().i(1, CATEGORY).m(4, status(false, "Mobile number and amount are required"));
        }
        String cartId = "CS" + (carts.size() + 1);
        carts.put(cartId, new String[] {mobile, r.getUserInput().getName(), String.valueOf(r.getUserInput().getAmount())});
        return review(cartId);
    }

    // CartReviewResponse: category 1, cart (GetCartResponse) 2, category data (CartReviewCategoryData) 3, status 4.
    private W review(String cartId) {
        String[] cart = carts.get(cartId);
        if (cart == null) return new W().i(1, CATEGORY).m(4, status(false, "Cart not found"));
        double amount = Double.parseDouble(cart[2]);
        W cartData = new W().m(1, status(true, "")).s(2, cartId).i(3, CATEGORY).s(6, "CREATED")
                .m(5, new W().d(1, amount).s(4, "INR").s(5, "\u20b9")).d(9, amount);
        return new W().i(1, CATEGORY)
                .m(2, new W().s(1, "type.googleapis.com/com.common.proto.messages.GetCartResponse").m(2, cartData))
                .m(3, new W().s(1, "type.googleapis.com/torverio.creditscore.v1.CartReviewCategoryData")
                        .m(2, new W().s(1, cart[0]).s(2, cart[1])))
                .m(4, status(true, ""));
    }

    // PaymentResponse: the order (1) of a cart held here, with its amount in the payment payload (2); none for others.
    private W pay(CreditScoreMessages$PaymentRequest r) {
        String[] cart = carts.remove(r.getCartUid());
        if (cart == null) return new W();
        return new W().s(1, "CSO" + (++orders))
                .m(2, new W().s(1, "amount").s(2, String.format(Locale.US, "%.2f", Double.parseDouble(cart[2]))));
    }
}
