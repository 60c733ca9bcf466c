/*
 * Wraps one gRPC channel taken from the control room and builds a single blocking donation stub
 * from it at construction, so every call to the getter returns that same stub instance.
 */
package com.ralnotec.donation.grpc.stub;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import app.donation.rpc.DonationServiceStubs;

import io.grpc.ManagedChannel;

public class DonationStubProvider implements IDonationStubProvider {
    private final ManagedChannel channel;
    private final DonationServiceStubs.DonationServiceBlockingStub donationServiceBlockingStub;

    public DonationStubProvider(IGrpcControlRoom grpcControlRoom) {
        this.channel = grpcControlRoom.getChannel();
        // Runs after the channel field is assigned, because the stub factory reads that field.
        donationServiceBlockingStub = initializeDonationBloackingStub();
    }

    private DonationServiceStubs.DonationServiceBlockingStub initializeDonationBloackingStub() {
        return DonationServiceStubs.newStub(channel);
    }


    @Override
    public DonationServiceStubs.DonationServiceBlockingStub getDonationBloackingStub() {
        return donationServiceBlockingStub;
    }
}
