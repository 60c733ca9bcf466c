package com.ralnotec.donation.di;

import com.ralnotec.donation.grpc.rpc.IDonationService;
import com.ralnotec.donation.grpc.stub.IDonationStubProvider;

public interface DonationComponent {
    /**
     * This method is used to provide Service of the donation feature,
     *
     * @return - Donation Service
     */
    IDonationService getDonationService();

    /**
     * This method is used to provide Service stub of the donation feature,
     *
     * @return - Donation Service Stub
     */
    IDonationStubProvider getDonationServiceStub();
}
