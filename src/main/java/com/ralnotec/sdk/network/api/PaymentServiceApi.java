/*
 * Declares two Retrofit POST calls on paths relative to the base URL. One sends a
 * PaymentPayloadObject as the request body; the other substitutes cartId into the path and sends
 * the token as the Authorization header.
 */
package com.ralnotec.sdk.network.api;

import com.ralnotec.sdk.model.PaymentOrderResponse;
import com.ralnotec.sdk.model.PaymentPayloadObject;

import j.d.n_2;

import n.f0;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PaymentServiceApi {

    @POST("payment-gateway/v1/mock/gateway/mobile/payload")
    n_2<f0> sendPaymentPayloadToGateway(@Body PaymentPayloadObject paymentPayloadObject);

    @POST("recharge-service/v1/recharge/create-order/{cartId}")
    n_2<PaymentOrderResponse> getOrderTransactionDetails(@Path("cartId") String cartId, @Header("Authorization") String token);
}
