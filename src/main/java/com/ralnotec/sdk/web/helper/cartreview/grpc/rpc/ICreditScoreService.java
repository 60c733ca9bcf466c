/*
 * Contract for the credit-score cart operations, each returning an n_2 of the server's reply so
 * callers never handle the gRPC stub; CreditScoreService implements it over a blocking stub.
 */
package com.ralnotec.sdk.web.helper.cartreview.grpc.rpc;

import com.common.proto.messages.CartReviewRequest;
import com.common.proto.messages.CartReviewResponse;
import com.torverio.creditscore.v1.message.CreditScoreMessages$CreateAndPopulateCartRequest;
import com.torverio.creditscore.v1.message.CreditScoreMessages$PaymentRequest;
import com.torverio.creditscore.v1.message.CreditScoreMessages$PaymentResponse;

import j.d.n_2;

public interface ICreditScoreService {
    /**
     * Used to create and populate the cart
     */
    n_2<CartReviewResponse> createAndPopulateCart(CreditScoreMessages$CreateAndPopulateCartRequest request);

    /**
     * Used for payment
     */
    n_2<CreditScoreMessages$PaymentResponse> paymentRequest(CreditScoreMessages$PaymentRequest request);
    /**
     * Used to refresh the cart
     */
    n_2<CartReviewResponse> refreshCart(CartReviewRequest request);
}
