/*
 * Calls the app's HotelsStubProvider blocking stubs over an in-process gRPC channel to a local
 * HotelsServer seeded with two Mumbai hotels and one Delhi hotel. The tests cover search, hotel
 * details, booking, cancellation and the booking list. Setup starts the server in process under
 * the name "hotels", opens a channel of the same name and wraps it in an IGrpcControlRoom for the
 * provider; teardown shuts the channel and stops the server. Bookings go through the book helper,
 * which initiates a cart, parses its payload and makes the provisional booking, returning the
 * order id that the cancellation tests use.
 */
package com.ralnotec.hotels.grpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.proto.messages.CartReviewResponse;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;
import com.torverio.hotels.proto.v1.message.AppliedFilterSortData;
import com.torverio.hotels.proto.v1.message.BookingDetailRequest;
import com.torverio.hotels.proto.v1.message.BookingDetailResponse;
import com.torverio.hotels.proto.v1.message.BookingInitiateRequest;
import com.torverio.hotels.proto.v1.message.BookingInitiateResponse;
import com.torverio.hotels.proto.v1.message.BookingTypeRequest;
import com.torverio.hotels.proto.v1.message.BookingsListResponse;
import com.torverio.hotels.proto.v1.message.CancelRequest;
import com.torverio.hotels.proto.v1.message.CancelResponse;
import com.torverio.hotels.proto.v1.message.Customer;
import com.torverio.hotels.proto.v1.message.HotelDetailsRequest;
import com.torverio.hotels.proto.v1.message.HotelDetailsResponse;
import com.torverio.hotels.proto.v1.message.HotelListingRequest;
import com.torverio.hotels.proto.v1.message.HotelListingResponse;
import com.torverio.hotels.proto.v1.message.HotelRoomData;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingRequest;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse;
import com.torverio.hotels.server.HotelsServer;
import com.torverio.proto.message.ResponseCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

import io.grpc.ManagedChannel;
import io.grpc.inprocess.InProcessChannelBuilder;

/** Search, details, booking and cancellation through the app's hotel stubs against the local hotels server. */
public class HotelsStubProviderTest {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private HotelsServer server;
    private ManagedChannel channel;
    private HotelsStubProvider stubs;
    /**
     * Ten days ahead, so the stays lie in the future. JUnit makes a new instance for each test, so
     * each test gets its own value.
     */
    private final long checkIn = System.currentTimeMillis() + 10 * DAY;

    @Before
    public void setUp() throws Exception {
        server = new HotelsServer(
                new HotelsServer.Hotel(1, "Sea View", "Marine Drive, Mumbai", 18.94, 72.82, 4,
                        new HotelsServer.Room("DLX", "Deluxe", 5000), new HotelsServer.Room("STD", "Standard", 3000)),
                new HotelsServer.Hotel(2, "Harbour Inn", "Colaba, Mumbai", 18.91, 72.81, 3,
                        new HotelsServer.Room("STD", "Standard", 2500)),
                new HotelsServer.Hotel(3, "Capital Stay", "Connaught Place, Delhi", 28.63, 77.22, 5,
                        new HotelsServer.Room("STD", "Standard", 4000)));
        // The channel below is built on this same name, which is how it reaches this server.
        server.startInProcess("hotels");
        channel = InProcessChannelBuilder.forName("hotels").build();
        // The provider gets its channel only through this control room. Printing the state does
        // nothing, and shutting down closes the same channel.
        stubs = new HotelsStubProvider(new IGrpcControlRoom() {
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
        });
    }

    @After
    public void tearDown() {
        // shutdownNow also cancels any call still open on the channel.
        channel.shutdownNow();
        server.stop();
    }

    @Test
    public void searchListsNearbyHotelsPricedForTheStay() {
        // A point near both Mumbai hotels, two nights, one room with two adults, and sort value 1.
        HotelListingRequest request = HotelListingRequest.newBuilder()
                .setLatitude(18.93).setLongitude(72.83)
                .setCheckInTime(checkIn).setCheckOutTime(checkIn + 2 * DAY)
                .addAllRoomsList(Collections.singletonList(HotelRoomData.newBuilder().setAdultCount2(2).build()))
                .setAppliedFilterSortData(AppliedFilterSortData.newBuilder().setSort2(1).build())
                .build();

        HotelListingResponse response = stubs.getHotelListingServiceBlockingStub().fetchHotelSearchList(request);

        // Only the two Mumbai hotels come back; the Delhi hotel is not listed.
        assertEquals(2, response.getCount());
        // Harbour Inn at 2500 a night comes ahead of Sea View, whose cheapest room is 3000. Its
        // final price of 5000.00 is 2500 times two nights.
        assertEquals("Harbour Inn", response.getHotelListingDataList().get(0).getHotelItemData().getTitle());
        assertEquals("5000.00", response.getHotelListingDataList().get(0).getHotelItemData().getFinalPrice());
        assertEquals("Sea View", response.getHotelListingDataList().get(1).getHotelItemData().getTitle());
    }

    @Test
    public void detailsPriceEachRoomOfTheHotel() {
        HotelDetailsResponse details = stubs.getHotelDetailsServiceBlockingStub().fetchHotelDetails(
                HotelDetailsRequest.newBuilder().setHotelId(1).setCheckInTime(checkIn).setCheckOutTime(checkIn + 3 * DAY).build());

        assertEquals("Sea View", details.getSummaryData().getTitle());
        assertEquals(2, details.getRoomsListCount());
        // Three nights of the first room, Deluxe at 5000, give 15000.00.
        assertEquals("15000.00", details.getRoomsList(0).getRoomOptions(0).getFinalPrice());
    }

    @Test
    public void bookingIsMadeThenCancelledOnce() throws Exception {
        String orderId = book(checkIn);

        BookingDetailResponse detail = stubs.getHotelCancellationServiceBlockingStub()
                .bookingDetail(BookingDetailRequest.newBuilder().setOrderId(orderId).build());
        assertEquals("CONFIRMED", detail.getOrderStatus());
        assertTrue(detail.getShowCancel());
        // 6000 is two nights at 3000, the Standard rate, even though the booking request names no
        // room.
        assertEquals(6000.0, detail.getTotalAmount(), 0.001);

        CancelResponse cancelled = stubs.getHotelCancellationServiceBlockingStub()
                .cancelBooking(CancelRequest.newBuilder().setOrderId(orderId).build());
        assertEquals(ResponseCode.SUCCESS, cancelled.getStatus().getResponseCode());
        // A second cancel of the same order must fail, so an order is cancelled at most once.
        CancelResponse again = stubs.getHotelCancellationServiceBlockingStub()
                .cancelBooking(CancelRequest.newBuilder().setOrderId(orderId).build());
        assertEquals(ResponseCode.FAILED, again.getStatus().getResponseCode());

        // After the cancellation, the booking list for type value 3 must have this order first in
        // its first group.
        BookingsListResponse list = stubs.getHotelBookingServiceBlockingStub()
                .fetchBookings(BookingTypeRequest.newBuilder().setBookingTypeRequestValue(3).build());
        assertEquals(orderId, list.getBookingDataDetail(0).getBookingData(0).getOrderId());
    }

    @Test
    public void bookingPastItsCheckInCannotBeCancelled() throws Exception {
        // Check-in was two days ago.
        String orderId = book(System.currentTimeMillis() - 2 * DAY);

        CancelResponse response = stubs.getHotelCancellationServiceBlockingStub()
                .cancelBooking(CancelRequest.newBuilder().setOrderId(orderId).build());

        assertEquals(ResponseCode.FAILED, response.getStatus().getResponseCode());
        // The detail does not offer cancelling either.
        assertFalse(stubs.getHotelCancellationServiceBlockingStub()
                .bookingDetail(BookingDetailRequest.newBuilder().setOrderId(orderId).build()).getShowCancel());
    }

    /** Initiates a booking of hotel 1 for two nights and one room, reads the cart as the review screen does, books it. */
    private String book(long from) throws Exception {
        CartReviewResponse cart = stubs.getHotelBookingServiceBlockingStub().hotelInitiateBooking(
                BookingInitiateRequest.newBuilder().setHotelId(1).setNumberOfRooms(1)
                        .setCheckinDate(from).setCheckoutDate(from + 2 * DAY).build());
        // The cart's category data carries a serialized BookingInitiateResponse, which gives the
        // cart id the provisional booking needs.
        BookingInitiateResponse initiated = BookingInitiateResponse.parseFrom(cart.getCategoryData().getValue());

        // The provisional booking names the initiated cart and a customer.
        ProvisionalBookingResponse booked = stubs.getHotelBookingServiceBlockingStub().provisionalBooking(
                ProvisionalBookingRequest.newBuilder().setCartId(initiated.getCartId())
                        .setCustomerInfo(Customer.newBuilder().setFirstName("Asha").setLastName("Rao").build()).build());
        assertEquals(ResponseCode.SUCCESS, booked.getStatus().getResponseCode());
        // Two nights at 3000 give the 6000.00 amount in the payment data.
        assertEquals("6000.00", booked.getPaymentDataMap().get("amount"));
        return booked.getOrderId();
    }
}
