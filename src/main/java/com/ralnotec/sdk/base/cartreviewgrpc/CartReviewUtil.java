/*
 * Static helpers that turn payment and cart data into the SDK's payment objects.
 * getAccountSelectionData copies fields from a PaymentOrderResponse and lets entries in its
 * payLoad map override them. getPaymentInitData parses JSON strings stored under map keys into a
 * NucleiPaymentInitData, then guarantees a category payload and a payment object carrying the
 * given category id. The two shouldContinueToPaymentFlow overloads read the same delegate flag
 * from either a raw map or an already built init data. updateCartData builds a new
 * CartReviewResponse from the old one's category id and cart data taken from a GetCartResponse.
 */
package com.ralnotec.sdk.base.cartreviewgrpc;

import android.text.TextUtils;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.sdk.model.PaymentOrderResponse;
import com.ralnotec.sdk.payments.data.NucleiAccountSelectionData;
import com.ralnotec.sdk.payments.data.NucleiPayment;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;
import com.ralnotec.sdk.utilities.Logger;

import java.util.HashMap;
import java.util.Map;

public class CartReviewUtil {
    public static final String TAG = "CartReviewUtil";
    public static final String DELIGATE_PAYMENT_TO_AGGREGATOR_KEY = "DELEGATE_REQUEST_TO_PAYMENT_AGGREGATOR";

    public static NucleiAccountSelectionData getAccountSelectionData(PaymentOrderResponse response, final int categoryId) {

        NucleiAccountSelectionData data = new NucleiAccountSelectionData();

        data.orderId = response.orderUid;
        data.amount = response.amount;
        data.currencyCode = response.currencyCode;

        data.categoryPayload = new NucleiPaymentInitData.CategoryPayload();
        data.categoryPayload.categoryId = categoryId;

        Map<String, String> payLoad = response.payLoad;

        // When category_payload is present its JSON replaces the whole CategoryPayload built
        // above, including the categoryId set from the argument.
        if (payLoad.get("category_payload") != null) {
            String categoryPayloadString = payLoad.get("category_payload");
            data.categoryPayload = new com.google.gson.Gson().fromJson(categoryPayloadString, NucleiPaymentInitData.CategoryPayload.class);
        }

        // Values in payLoad take precedence over the response fields; amount is taken as the raw
        // map string.
        if (payLoad.get("order_uid") != null) {
            data.orderId = payLoad.get("order_uid");
        }
        if (payLoad.get("amount") != null) {
            data.amount = payLoad.get("amount");
        }

        return data;
    }

    private static NucleiPaymentInitData getPaymentInitData(Map<String, String> map) {
        NucleiPaymentInitData data = new NucleiPaymentInitData();
        Gson gson = new Gson();

        data.provider = map.get("provider");
        // The delegate flag is kept as the raw string; the init-data overload of
        // shouldContinueToPaymentFlow interprets it later.
        data.shouldContinueToPaymentFlow = map.get(DELIGATE_PAYMENT_TO_AGGREGATOR_KEY);

        if (map.get("payload") != null) {
            // Wrapping the stored string in a JSON tree and reading it back yields the same
            // string, which is then parsed as a NucleiPayment.
            String jsonString = gson.toJsonTree(map.get("payload"), String.class).getAsString();
            data.nucleiPayment = gson.fromJson(jsonString, NucleiPayment.class);
            if (data.nucleiPayment != null) {
                // The unparsed JSON is kept alongside so fields not mapped on NucleiPayment remain
                // available.
                data.nucleiPayment.extraPayload = jsonString;
            }
        }

        if (map.get("order_payload") != null) {
            String jsonString = gson.toJsonTree(map.get("order_payload"), String.class).getAsString();
            data.orderPayload = gson.fromJson(jsonString, NucleiPaymentInitData.OrderPayload.class);
        }

        if (map.get("category_payload") != null) {
            String jsonString = gson.toJsonTree(map.get("category_payload"), String.class).getAsString();
            data.categoryPayload = gson.fromJson(jsonString, NucleiPaymentInitData.CategoryPayload.class);
            // Partner metadata is read only when a category payload exists, since it is stored on
            // that payload.
            if (map.get("category_partner_metadata") != null) {
                JsonElement element = gson.toJsonTree(map.get("category_partner_metadata"), String.class);
                data.categoryPayload.categoryDetails = gson.fromJson(element.getAsString(), HashMap.class);
            }
        }
        return data;
    }

    public static boolean shouldContinueToPaymentFlow(Map<String, String> map) {
        String canDelegate = map.get(DELIGATE_PAYMENT_TO_AGGREGATOR_KEY);
        // A missing or empty flag counts as true; otherwise Boolean.valueOf is true only for
        // "true" in any letter case, so "yes" or "1" give false.
        return TextUtils.isEmpty(canDelegate) || Boolean.valueOf(canDelegate);
    }

    public static boolean shouldContinueToPaymentFlow(NucleiPaymentInitData paymentInitData) {
        String canDelegate = paymentInitData.shouldContinueToPaymentFlow;
        // Only null counts as true here; an empty string gives Boolean.valueOf(""), which is
        // false, unlike the map overload.
        return canDelegate == null || Boolean.valueOf(canDelegate);
    }

    public static NucleiPaymentInitData getPaymentInitData(Map<String, String> map, int categoryId, String orderUid) {
        NucleiPaymentInitData data = getPaymentInitData(map);
        // After these checks neither categoryPayload nor nucleiPayment is null, so callers can set
        // fields on both.
        if (data.categoryPayload == null) {
            data.categoryPayload = new NucleiPaymentInitData.CategoryPayload();
        }
        if(data.nucleiPayment == null){
            data.nucleiPayment = new NucleiPayment();
            // orderUid is used only when no payload JSON supplied a payment object; a parsed
            // payment keeps its own order id.
            data.nucleiPayment.orderId = orderUid;
        }
        // categoryId always overwrites whatever the parsed JSON carried, on both objects.
        data.categoryPayload.categoryId = categoryId;
        data.nucleiPayment.categoryId = categoryId;
        return data;
    }

    public static CartReviewResponse updateCartData(CartReviewResponse carReviewResponse, GetCartResponse getCartResponse) {
        try {
            CartReviewResponse.Builder builder = CartReviewResponse.newBuilder();
            builder.setCategoryId(carReviewResponse.getCategoryId());
            builder.setCartData(carReviewResponse.getCartData());
            // The cart data set last is what the built response carries: the GetCartResponse bytes
            // parsed as an Any message.
            builder.setCartData(Any.parseFrom(getCartResponse.toByteArray()));
            return builder.build();
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(e);
        }
        return null;
    }
}
