/*
 * Declares the single accessor through which callers obtain the blocking donation service stub.
 */
package com.ralnotec.donation.grpc.stub;

import app.donation.rpc.DonationServiceStubs;

/**
 * Interface to provide DonationServicesStub
 */
public interface IDonationStubProvider {

    DonationServiceStubs.DonationServiceBlockingStub getDonationBloackingStub();
}
