/*
 * Builds one blocking CommonService stub over the channel taken from the control room, and hands
 * that same instance to every caller.
 */
package com.ralnotec.sdk.grpc.commonservices.payment;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

import io.grpc.ManagedChannel;

public class PaymentServiceStubProvider implements IPaymentServiceStubProvider
{
    private final ManagedChannel channel;
    private final CommonServiceGrpc.CommonServiceBlockingStub blockingStub;

    public PaymentServiceStubProvider ( IGrpcControlRoom grpcControlRoom )
    {
        this.channel = grpcControlRoom.getChannel ();
        // This must follow the channel assignment because createBlockingStub reads the channel
        // field. Swapping the two lines would pass a still-null channel.
        this.blockingStub = createBlockingStub ();
    }

    @Override
    public CommonServiceGrpc.CommonServiceBlockingStub getBlockingStub ()
    {
        return blockingStub;
    }

    private CommonServiceGrpc.CommonServiceBlockingStub createBlockingStub ()
    {

        return CommonServiceGrpc.newBlockingStub ( channel );
    }
}
