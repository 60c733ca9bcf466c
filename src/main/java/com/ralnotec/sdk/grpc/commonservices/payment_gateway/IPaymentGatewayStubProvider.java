/*
 * Supplies the blocking PaymentGateway stub that PaymentGatewayRpcObservableImpl reads once, at
 * construction.
 */
package com.ralnotec.sdk.grpc.commonservices.payment_gateway;

import app.torbetra.grpc.PaymentGatewayGrpc;

public interface IPaymentGatewayStubProvider
{
    PaymentGatewayGrpc.BlockingStub getBlockingStub ();
}
