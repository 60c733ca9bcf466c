/*
 * Starts an in-process recharge server seeded with three operators and one bill, and connects to
 * it over an in-process channel. It gets a stub from RechargeStubProvider through a control room
 * that hands out that channel, and the tests call listOperators, listCircles and getBill on that
 * stub. setUp gives each test a fresh server and channel, and tearDown shuts both down.
 */
package com.ralnotec.recharge.grpc.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;
import com.torverio.proto.message.ResponseCode;
import com.torverio.recharge.proto.messages.v1.GetBillRequest;
import com.torverio.recharge.proto.messages.v1.GetBillResponse;
import com.torverio.recharge.proto.messages.v1.ListCirclesRequest;
import com.torverio.recharge.proto.messages.v1.ListCirclesResposne;
import com.torverio.recharge.proto.messages.v1.ListOperatorsRequest;
import com.torverio.recharge.proto.messages.v1.ListOperatorsResposne;
import com.torverio.recharge.server.RechargeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.grpc.ManagedChannel;
import io.grpc.inprocess.InProcessChannelBuilder;

import recharge.services.grpc.RechargeClientServiceGrpc;

/** Operators, circles and bill fetch through the app's recharge stub against the local recharge server. */
public class RechargeStubProviderTest {
    /**
     * These are the sub-category values given both to the seeded operators and to the requests.
     */
    private static final int PREPAID = 1, POSTPAID = 2;

    private RechargeServer server;
    private ManagedChannel channel;
    private RechargeClientServiceGrpc.RechargeClientServiceStub stub;

    @Before
    public void setUp() throws Exception {
        // Each Operator gets an id, a name, a country code, a sub-category, a boolean, and then
        // its circles in order. bill() attaches an amount due to operator 21 for one number.
        server = new RechargeServer(
                new RechargeServer.Operator(11, "Airtel", 91, PREPAID, false, "Mumbai", "Delhi NCR", "Karnataka"),
                new RechargeServer.Operator(12, "Jio", 91, PREPAID, false, "Mumbai", "Gujarat"),
                new RechargeServer.Operator(21, "Airtel Postpaid", 91, POSTPAID, true, "Mumbai"))
                .bill(21, "9820012345", 749.5);
        // The in-process name must match the one the channel is built for on the next line, or
        // calls find no server.
        server.startInProcess("recharge");
        channel = InProcessChannelBuilder.forName("recharge").build();
        // The control room gives the stub provider the test's own channel; printChannelState does
        // nothing, and shutDownChannel closes that same channel.
        stub = new RechargeStubProvider(new IGrpcControlRoom() {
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
        }).getRechargeBloackingStub();
    }

    @After
    public void tearDown() {
        // The channel is shut before the server stops; shutdownNow does not wait for calls still
        // in flight.
        channel.shutdownNow();
        server.stop();
    }

    @Test
    public void operatorsOfTheSubCategoryAndTheirCircles() {
        ListOperatorsResposne prepaid = stub.listOperators(
                ListOperatorsRequest.newBuilder().setCountryCode4(91).setSubcategoryId3(PREPAID).build());
        // Of the three operators for country 91, only the two seeded with PREPAID come back, so
        // the postpaid one is left out by sub-category.
        assertEquals(2, prepaid.getOperatorsCount());
        // Index 1 is the second prepaid operator as seeded, so the response keeps the seeding
        // order.
        assertEquals("Jio", prepaid.getOperatorsList().get(1).getName());

        ListCirclesResposne circles = stub.listCircles(ListCirclesRequest.newBuilder().setOperatorId(11).build());
        assertEquals(3, circles.getCirclesCount());
        assertEquals("Delhi NCR", circles.getCircles(1).getName());
        // Delhi NCR is the second circle of operator 11, and it is expected to carry id 2.
        assertEquals(2, circles.getCircles(1).getId());
    }

    @Test
    public void billOfAPostpaidNumberIsFetched() {
        // The seeded number with operator 21 as postpaid returns SUCCESS and the amount given to
        // bill().
        GetBillResponse bill = stub.getBill(GetBillRequest.newBuilder()
                .setMobileNumber2("9820012345").setOperator2(21).setSubcategoryId2(POSTPAID).build());
        assertEquals(ResponseCode.SUCCESS, bill.getStatus().getResponseCode());
        // The 0.001 delta is there because the amount is a double.
        assertEquals(749.5, bill.getBillAmount(), 0.001);

        // A number with no bill on the same operator does not throw: it returns a FAILED status
        // with a message.
        GetBillResponse none = stub.getBill(GetBillRequest.newBuilder()
                .setMobileNumber2("9820099999").setOperator2(21).setSubcategoryId2(POSTPAID).build());
        assertEquals(ResponseCode.FAILED, none.getStatus().getResponseCode());
        assertTrue(none.getMessage().startsWith("No bill is due"));
    }
}
