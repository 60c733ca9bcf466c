/*
 * Builds one blocking PaymentGateway stub over the control room's channel at construction, and
 * returns that same instance on each getBlockingStub call.
 */
package com.ralnotec.sdk.grpc.commonservices.payment_gateway;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import app.torbetra.grpc.PaymentGatewayGrpc;

import io.grpc.ManagedChannel;

public class PaymentGatewayStubProvider implements IPaymentGatewayStubProvider
{
    private final ManagedChannel channel;
    private final PaymentGatewayGrpc.BlockingStub blockingStub;

    public PaymentGatewayStubProvider ( IGrpcControlRoom grpcControlRoom )
    {
        this.channel = grpcControlRoom.getChannel ();
        // This has to come after the channel assignment because createBlockingStub reads the
        // channel field.
        this.blockingStub = createBlockingStub ();
    }

    @Override
    public PaymentGatewayGrpc.BlockingStub getBlockingStub ()
    {
        return blockingStub;
    }

    private PaymentGatewayGrpc.BlockingStub createBlockingStub ()
    {

        return PaymentGatewayGrpc.newBlockingStub ( channel );
    }
}
