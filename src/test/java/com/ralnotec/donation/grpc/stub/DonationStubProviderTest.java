/*
 * Exercises the donation gRPC service through the blocking stub that DonationStubProvider builds,
 * against a DonationServer running in process. setUp starts the server under the in-process name
 * "donation", opens an in-process channel of the same name and hands it to the provider through a
 * minimal IGrpcControlRoom. tearDown shuts the channel before stopping the server, and no network
 * socket is used.
 */
package com.ralnotec.donation.grpc.stub;

import static org.junit.Assert.assertEquals;

import app.donation.rpc.DonationServiceStubs;
import com.google.protobuf.Empty;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;
import com.torverio.donation.server.DonationServer;
import com.torverio.donation.v1.messages.CartCreationRequest;
import com.torverio.donation.v1.messages.CartCreationResponse;
import com.torverio.donation.v1.messages.CauseDetailsRequest;
import com.torverio.donation.v1.messages.CauseDetailsResponse;
import com.torverio.donation.v1.messages.CreateOrderRequest;
import com.torverio.donation.v1.messages.CreateOrderResponse;
import com.torverio.donation.v1.messages.LandingScreenResponse;
import com.torverio.donation.v1.messages.ProgramNgoDetailsRequest;
import com.torverio.donation.v1.messages.ProgramNgoDetailsResponse;
import com.torverio.proto.message.ResponseCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.grpc.ManagedChannel;
import io.grpc.inprocess.InProcessChannelBuilder;

/** Causes, programmes, a donation's cart and order through the app's donation stub against the local server. */
public class DonationStubProviderTest {
    private DonationServer server;
    private ManagedChannel channel;
    private DonationServiceStubs.DonationServiceBlockingStub stub;

    @Before
    public void setUp() throws Exception {
        server = new DonationServer().cause(1, "Education").cause(2, "Health")
                .programme(new DonationServer.Programme(101, 1, "School meals", "Akshara Trust", "Pune", true))
                .programme(new DonationServer.Programme(102, 1, "Girls' scholarships", "Vidya Foundation", "Mumbai", false))
                .programme(new DonationServer.Programme(201, 2, "Eye camps", "Drishti Seva", "Nagpur", false));
        // The name here and in the channel builder must match, or the channel reaches no server.
        server.startInProcess("donation");
        channel = InProcessChannelBuilder.forName("donation").build();
        // The control room hands out the test's own channel, does nothing when asked to print its
        // state and shuts that same channel when asked to shut down.
        stub = new DonationStubProvider(new IGrpcControlRoom() {
            @Override
            public ManagedChannel getChannel() {
                return channel;
            }

            @Override
            public void printChannelState() {
            }

            @Override
            public void shutDownChannel() {
                channel.shutdownNow();
            }
        }).getDonationBloackingStub();
    }

    @After
    public void tearDown() {
        // shutdownNow cancels any call still in flight, so stopping the server does not wait on
        // it.
        channel.shutdownNow();
        server.stop();
    }

    @Test
    public void landingListsCausesAndTheirProgrammes() {
        LandingScreenResponse landing = stub.landingScreen(Empty.getDefaultInstance());
        // Two causes, Education and Health.
        assertEquals(2, landing.getCauseCategoryCount());
        // Programme 101 is expected to be the first recommended entry.
        assertEquals("School meals", landing.getRecommenedCauseDataList().get(0).getProgramName());

        // Cause 1 holds programmes 101 and 102, so two entries.
        ProgramNgoDetailsResponse education = stub.programNgoList(ProgramNgoDetailsRequest.newBuilder().setCauseId2(1).build());
        assertEquals(2, education.getProgramNgoDataCount());
        // The search "eye" is expected to find programme 201 first.
        ProgramNgoDetailsResponse search = stub.programNgoList(ProgramNgoDetailsRequest.newBuilder().setSearchKey2("eye").build());
        assertEquals(201, search.getProgramNgoData(0).getProgramNgoId());
    }

    @Test
    public void donationBecomesACartThenAnOrder() {
        CauseDetailsResponse details = stub.causeDetails(CauseDetailsRequest.newBuilder().setProgramNgoId3(102).build());
        assertEquals("Vidya Foundation", details.getProgramNgoDetails().getNgoName());
        long amount = details.getAmountList(1);

        CartCreationResponse cart = stub.cartCreation(CartCreationRequest.newBuilder()
                .setProgramNgoId2(102).setAmount2(amount).setOneTime2(true).build());
        assertEquals(ResponseCode.SUCCESS, cart.getResponseStatus().getResponseCode());
        // The order is created from the cart id that cartCreation returned.
        CreateOrderResponse order = stub.createOrder(CreateOrderRequest.newBuilder().setCartUid10(cart.getCartId()).build());
        assertEquals("1000.00", order.getPayLoadMap().get("amount"));

        // A cart for amount 0, with no one-time flag set, is expected to be refused with FAILED.
        CartCreationResponse zero = stub.cartCreation(CartCreationRequest.newBuilder().setProgramNgoId2(102).setAmount2(0).build());
        assertEquals(ResponseCode.FAILED, zero.getResponseStatus().getResponseCode());
    }
}
