/*
 * Builds seven hotel and user service stubs once, all on the single ManagedChannel taken from
 * IGrpcControlRoom, and hands them out through getters. The stubs are final fields, so every
 * getter call returns the same instance and all calls share one channel. HotelsApiObservableImpl
 * fetches them through IHotelsStubProvider on each request.
 */
package com.ralnotec.hotels.grpc;

import app.hotel.rpc.HotelBookingStubs;
import app.hotel.rpc.HotelCancellationStubs;
import app.hotel.rpc.HotelDetailsStubs;
import app.hotel.rpc.HotelLandingGrpc;
import app.hotel.rpc.HotelStubs;
import app.hotel.rpc.ListingServiceGrpc;
import app.hotel.rpc.UserServiceGrpc;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import io.grpc.ManagedChannel;

/**
 * Implements IHotelsStubProvider with stubs fixed at construction; it holds no other state.
 */
public class HotelsStubProvider implements IHotelsStubProvider {

    private final HotelLandingGrpc.HotelLandingStub hotelLandingServiceBlockingStub;
    private final ListingServiceGrpc.ListingServiceStub hotelListingServiceBlockingStub;
    private final HotelDetailsStubs.HotelDetailsBlockingStub hotelDetailsServiceBlockingStub;
    private final HotelStubs.HotelServiceStub hotelFavouriteServiceBlockingStub;
    private final HotelBookingStubs.HotelBookingBlockingStub hotelBookingServiceBlockingStub;
    private final HotelCancellationStubs.HotelCancellationBlockingStub hotelCancellationServiceBlockingStub;
    private final UserServiceGrpc.UserServiceStub userServiceBlockingStub;

    public HotelsStubProvider(IGrpcControlRoom iGrpcControlRoom) {
        // The channel is read once here; if the control room later hands out another channel,
        // these stubs keep using this one.
        ManagedChannel channel = iGrpcControlRoom.getChannel();
        // Each stub comes from its generated class's newStub factory on the same channel, so
        // shutting that channel down affects every stub here.
        hotelLandingServiceBlockingStub = HotelLandingGrpc.newStub(channel);
        hotelListingServiceBlockingStub = ListingServiceGrpc.newStub(channel);
        hotelDetailsServiceBlockingStub = HotelDetailsStubs.newStub(channel);
        hotelFavouriteServiceBlockingStub = HotelStubs.newStub(channel);
        hotelBookingServiceBlockingStub = HotelBookingStubs.newStub(channel);
        hotelCancellationServiceBlockingStub = HotelCancellationStubs.newStub(channel);
        userServiceBlockingStub = UserServiceGrpc.newStub(channel);
    }

    /**
     * The getters do no work beyond returning a field, so they are cheap to call on every request.
     */
    @Override
    public HotelBookingStubs.HotelBookingBlockingStub getHotelBookingServiceBlockingStub() {
        return hotelBookingServiceBlockingStub;
    }

    @Override
    public HotelCancellationStubs.HotelCancellationBlockingStub getHotelCancellationServiceBlockingStub() {
        return hotelCancellationServiceBlockingStub;
    }

    @Override
    public HotelDetailsStubs.HotelDetailsBlockingStub getHotelDetailsServiceBlockingStub() {
        return hotelDetailsServiceBlockingStub;
    }


    @Override
    public HotelStubs.HotelServiceStub getHotelFavouriteServiceBlockingStub() {
        return hotelFavouriteServiceBlockingStub;
    }

    @Override
    public HotelLandingGrpc.HotelLandingStub getHotelLandingServiceBlockingStub() {
        return hotelLandingServiceBlockingStub;
    }

    @Override
    public ListingServiceGrpc.ListingServiceStub getHotelListingServiceBlockingStub() {
        return hotelListingServiceBlockingStub;
    }

    @Override
    public UserServiceGrpc.UserServiceStub getUserServiceBlockingStub() {
        return userServiceBlockingStub;
    }
}
