/*
 * Builds one user-service blocking stub on the channel that the control room returns at
 * construction time, and hands out that same stub on every call. The channel is captured only
 * once, so a channel the control room rebuilds later is not picked up here.
 */
package com.ralnotec.sdk.grpc.commonservices.user_service;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import userservice.grpc.UserServiceGrpc;

import io.grpc.ManagedChannel;

public class UserServiceStubProvider implements IUserServiceStubProvider {

    private final ManagedChannel channel;
    private UserServiceGrpc.UserServiceBlockingStub blockingStub;


    public UserServiceStubProvider(IGrpcControlRoom mGrpcControlRoom) {
        channel = mGrpcControlRoom.getChannel();
        // The stub is created eagerly, so getUserServiceBlockingStub never returns null after
        // construction.
        this.blockingStub = createBlockingStub();
    }

    private UserServiceGrpc.UserServiceBlockingStub createBlockingStub() {
        return UserServiceGrpc.newBlockingStub(channel);
    }

    @Override
    public UserServiceGrpc.UserServiceBlockingStub getUserServiceBlockingStub() {
        return blockingStub;
    }

}
