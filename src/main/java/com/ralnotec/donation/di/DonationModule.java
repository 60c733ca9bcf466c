/*
 * Module that creates the donation stub provider from a gRPC control room, and the donation
 * service from that stub provider. Each method call constructs a new object.
 */
package com.ralnotec.donation.di;

import com.ralnotec.donation.grpc.rpc.DonationService;
import com.ralnotec.donation.grpc.rpc.IDonationService;
import com.ralnotec.donation.grpc.stub.DonationStubProvider;
import com.ralnotec.donation.grpc.stub.IDonationStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

public class DonationModule {

    @DonationScope
    public IDonationService providerDonationService(IDonationStubProvider iDonationStubProvider) {
        return new DonationService(iDonationStubProvider);
    }

    @DonationScope
    public IDonationStubProvider providerDonationStubProvider(IGrpcControlRoom iGrpcControlRoom) {
        return new DonationStubProvider(iGrpcControlRoom);
    }
}
