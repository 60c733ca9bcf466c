package com.ralnotec.sdk.grpc.commonservices.payment_gateway;

import generated.grpc.core.stubs.PaymentGatewayGrpc;

/**
 * Supplies the gateway stub; read once at construction by PaymentGatewayRpcObservableImpl.
 */
public interface IPaymentGatewayStubProvider
{
    PaymentGatewayGrpc.BlockingStub getBlockingStub ();
}
