/*
 * Declares the two payment gateway calls, Payment and Payload. Each takes its own request message
 * and returns an n_2 of the matching response.
 */
package com.ralnotec.sdk.grpc.commonservices.payment_gateway;

import com.torbetra.proto.messages.TorbetraPaymentGatewayMessages;

import j.d.n_2;

public interface IPaymentGatewayService
{
    n_2<TorbetraPaymentGatewayMessages.PaymentResponse> Payment(TorbetraPaymentGatewayMessages.PaymentRequest request);
    n_2<TorbetraPaymentGatewayMessages.PayloadResponse> Payload(TorbetraPaymentGatewayMessages.PayloadRequest request);
}
