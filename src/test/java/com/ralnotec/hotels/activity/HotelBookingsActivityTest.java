/*
 * Covers HotelBookingsActivity, the bookings list. The first test checks for three tabs and a
 * HotelBookingFragment. The second books a future stay on a local HotelsServer and waits until the
 * list adapter holds exactly that one booking. It then binds row 0 by hand and reads the hotel
 * name from it. bookAStay is public and static so other tests can use it to put a real order on
 * the server. It drives the booking gRPC stubs over its own plaintext channel: first
 * hotelInitiateBooking to get a cart, then provisionalBooking on that cart.
 */
package com.ralnotec.hotels.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.example.hotels.R;
import com.google.android.material.tabs.TabLayout;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HotelBookingsActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** The hotels deep link hotelBooking opens the bookings list with a tab per booking type. */
    @Test
    public void opensWithTheBookingTabs() {
        TestSdk.init();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelBookingsActivity.class);

        HotelBookingsActivity activity = Robolectric.buildActivity(HotelBookingsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        TabLayout tabs = activity.findViewById(R.id.bookings_tabs);
        // Three tabs are expected; the count comes from the activity, not from the test.
        assertEquals(3, tabs.getTabCount());
        // Fragments are added by the activity itself, so the test scans the fragment manager
        // instead of looking for a view id.
        org.junit.Assert.assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.ralnotec.hotels.fragments.HotelBookingFragment));
    }

    /** A stay booked ahead shows under the upcoming tab, as the hotels server on this machine lists it. */
    @Test
    public void upcomingTabListsTheBookedStay() throws Exception {
        com.torverio.hotels.server.HotelsServer server = new com.torverio.hotels.server.HotelsServer(
                new com.torverio.hotels.server.HotelsServer.Hotel(1, "Sea View", "Marine Drive, Mumbai", 18.94, 72.82, 4,
                        new com.torverio.hotels.server.HotelsServer.Room("STD", "Standard", 3000)));
        int port = server.start();
        try {
            // The order id is not needed here; the booking only has to exist on the server before
            // the list loads.
            bookAStay(port, System.currentTimeMillis() + 10 * 86_400_000L);
            TestSdk.init(port);

            HotelBookingsActivity activity = Robolectric.buildActivity(HotelBookingsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), HotelBookingsActivity.class)).setup().get();
            // Waits for exactly one item, the single booking made above; a list that is still
            // loading has no adapter or zero items.
            TestSdk.await(() -> {
                androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rv_bookings);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
            });
            androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rv_bookings);
            // Creates and binds the first row directly through the adapter, so its text can be
            // read without waiting for the RecyclerView to lay out children.
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
            ((androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(row, 0);
            // The row's tv_hotel_location view is expected to hold the hotel's name, as this test
            // reads it.
            assertEquals("Sea View", ((android.widget.TextView) row.itemView.findViewById(R.id.tv_hotel_location)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Books hotel 1 for two nights from checkIn as the cart review does (a cart, then the provisional booking): its
     * order id. Before TestSdk.init, whose name resolver takes the SDK's host only.
     */
    public static String bookAStay(int port, long checkIn) throws Exception {
        // A plaintext OkHttp channel straight to the local server, separate from any channel the
        // SDK builds later.
        io.grpc.ManagedChannel channel = io.grpc.okhttp.OkHttpChannelBuilder.forAddress("localhost", port).usePlaintext().build();
        try {
            // HotelsStubProvider gets its channel through an IGrpcControlRoom, so an anonymous one
            // is supplied that always returns this channel.
            com.ralnotec.hotels.grpc.HotelsStubProvider stubs = new com.ralnotec.hotels.grpc.HotelsStubProvider(
                    new com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom() {
                        @Override public io.grpc.ManagedChannel getChannel() { return channel; }
                        // Left empty because the test does not log channel state.
                        @Override public void printChannelState() { }
                        @Override public void shutDownChannel() { channel.shutdownNow(); }
                    });
            // One room in hotel 1, with checkout 2 × 86,400,000 ms after check-in, which is two
            // nights.
            com.common.proto.messages.CartReviewResponse cart = stubs.getHotelBookingServiceBlockingStub().hotelInitiateBooking(
                    com.torverio.hotels.proto.v1.message.BookingInitiateRequest.newBuilder().setHotelId(1).setNumberOfRooms(1)
                            .setCheckinDate(checkIn).setCheckoutDate(checkIn + 2 * 86_400_000L).build());
            // The cart id comes back packed inside the response's category data, so its value
            // bytes are parsed as a BookingInitiateResponse to read it.
            String cartId = com.torverio.hotels.proto.v1.message.BookingInitiateResponse.parseFrom(cart.getCategoryData().getValue()).getCartId();
            // The provisional booking on that cart records the customer's first and last name,
            // which later tests expect to see as a past guest.
            return stubs.getHotelBookingServiceBlockingStub().provisionalBooking(
                    com.torverio.hotels.proto.v1.message.ProvisionalBookingRequest.newBuilder().setCartId(cartId)
                            .setCustomerInfo(com.torverio.hotels.proto.v1.message.Customer.newBuilder().setFirstName("Asha").setLastName("Rao").build()).build())
                    .getOrderId();
        } finally {
            // shutdownNow in finally so the channel is torn down even when a call throws.
            channel.shutdownNow();
        }
    }
}
