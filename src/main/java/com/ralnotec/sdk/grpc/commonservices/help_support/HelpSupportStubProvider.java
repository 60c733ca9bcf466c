/*
 * Builds one CommonService blocking stub on the channel that the control room returns at
 * construction, and hands that same stub to every caller.
 */
package com.ralnotec.sdk.grpc.commonservices.help_support;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

import io.grpc.ManagedChannel;

public class HelpSupportStubProvider implements IHelpSupportStubProvider {

    private final ManagedChannel channel;
    private final CommonServiceGrpc.CommonServiceBlockingStub blockingStub;

    public HelpSupportStubProvider(IGrpcControlRoom controlRoom) {
        this.channel = controlRoom.getChannel();
        // This must follow the channel assignment, because createBlockingStub reads the channel
        // field.
        this.blockingStub = createBlockingStub();
    }

    private CommonServiceGrpc.CommonServiceBlockingStub createBlockingStub() {
        return CommonServiceGrpc.newBlockingStub(channel);
    }

    @Override
    public CommonServiceGrpc.CommonServiceBlockingStub getBlockingStub() {
        return blockingStub;
    }
}
