/*
 * Builds one common-service blocking stub from the control room's channel at construction, and
 * returns that same instance from every getCommonServiceBlockingStub call.
 */
package com.ralnotec.sdk.grpc.commonservices.common;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

import io.grpc.ManagedChannel;

public class CommonStubProvider implements ICommonStubProvider {

    private final ManagedChannel channel;
    private final CommonServiceGrpc.CommonServiceBlockingStub blockingStub;

    /**
     * The control room must already supply its channel here, because the stub is bound to that
     * channel for this object's whole lifetime.
     */
    public CommonStubProvider(IGrpcControlRoom controlRoom) {
        channel = controlRoom.getChannel();
        blockingStub = CommonServiceGrpc.newBlockingStub(channel);
    }

    @Override
    public CommonServiceGrpc.CommonServiceBlockingStub getCommonServiceBlockingStub() {
        return blockingStub;
    }
}
