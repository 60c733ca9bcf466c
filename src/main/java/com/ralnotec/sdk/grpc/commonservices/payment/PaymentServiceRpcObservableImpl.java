/*
 * Adapts the blocking CommonService stub to IPaymentService, so callers get an n_2 instead of a
 * direct response. The stub is taken from the provider once, in the constructor, and reused for
 * every call.
 */
package com.ralnotec.sdk.grpc.commonservices.payment;

import com.common.payment.proto.messages.ChangePaymentModeRequest;
import com.common.payment.proto.messages.ChangePaymentModeResponse;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

import j.d.n_2;

public class PaymentServiceRpcObservableImpl implements IPaymentService
{

    private final CommonServiceGrpc.CommonServiceBlockingStub blockingStub;

    public PaymentServiceRpcObservableImpl ( IPaymentServiceStubProvider paymentStubProvider )
    {
        blockingStub = paymentStubProvider.getBlockingStub ();
    }

    @Override
    public n_2<ChangePaymentModeResponse> GetPaymentPayloadOnPaymentModeChange ( ChangePaymentModeRequest payloadRequest )
    {
        // Only a lambda is built here. The blocking RPC runs when and where
        // RpcCallUtil.getObservableIOToMain runs that lambda.
        return RpcCallUtil.getObservableIOToMain ( () -> invokePaymentModeChange ( payloadRequest ) );
    }

    private ChangePaymentModeResponse invokePaymentModeChange ( ChangePaymentModeRequest payloadRequest ) throws Throwable
    {
        return blockingStub.getPaymentPayloadOnPaymentModeChange ( payloadRequest );
    }
}
