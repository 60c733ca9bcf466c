/*
 * Adapts the blocking PaymentGateway stub to IPaymentGatewayService. The constructor copies the
 * stub out of the provider once. Payment and Payload each wrap their own private invoke method in
 * a lambda for RpcCallUtil.getObservableIOToMain, so no RPC happens until that utility runs the
 * lambda.
 */
package com.ralnotec.sdk.grpc.commonservices.payment_gateway;

import com.torbetra.proto.messages.TorbetraPaymentGatewayMessages;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import app.torbetra.grpc.PaymentGatewayGrpc;

import j.d.n_2;

public class PaymentGatewayRpcObservableImpl implements IPaymentGatewayService
{
    private final PaymentGatewayGrpc.BlockingStub blockingStub;
    /**
     * This initializer runs before the constructor body, so the NucleiApplication component must
     * already be available whenever this class is constructed.
     */
    private final RxSchedulersAbstractBase rxSchedulers = NucleiApplication.getInstance ().getComponent ().getRxSchedular ();

    public PaymentGatewayRpcObservableImpl(IPaymentGatewayStubProvider paymentStubProvider )
    {
        blockingStub = paymentStubProvider.getBlockingStub ();
    }

    @Override
    public n_2<TorbetraPaymentGatewayMessages.PayloadResponse> Payload ( TorbetraPaymentGatewayMessages.PayloadRequest request )
    {
        return RpcCallUtil.getObservableIOToMain ( () -> invokePayload ( request ) );
    }

    @Override
    public n_2<TorbetraPaymentGatewayMessages.PaymentResponse> Payment ( TorbetraPaymentGatewayMessages.PaymentRequest request )
    {
        return RpcCallUtil.getObservableIOToMain ( () -> invokePayment ( request ) );
    }

    /**
     * Declares Throwable so that any failure raised by the stub passes unchanged through the
     * lambda and on to RpcCallUtil.
     */
    private TorbetraPaymentGatewayMessages.PaymentResponse invokePayment ( TorbetraPaymentGatewayMessages.PaymentRequest request ) throws Throwable
    {
        return blockingStub.getPayment ( request );
    }


    private TorbetraPaymentGatewayMessages.PayloadResponse invokePayload ( TorbetraPaymentGatewayMessages.PayloadRequest request ) throws Throwable
    {
        return blockingStub.getPayload ( request );
    }
}
