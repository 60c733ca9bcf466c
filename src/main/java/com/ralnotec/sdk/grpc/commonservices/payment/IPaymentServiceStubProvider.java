/*
 * Supplies the blocking CommonService stub that PaymentServiceRpcObservableImpl reads once, at
 * construction.
 */
package com.ralnotec.sdk.grpc.commonservices.payment;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

public interface IPaymentServiceStubProvider
{
    CommonServiceGrpc.CommonServiceBlockingStub getBlockingStub();
}
