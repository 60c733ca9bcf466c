/*
 * Lets HotelsApiObservableImpl obtain each hotel and user service stub without building channels
 * itself, so a different provider can be supplied in its place; HotelsStubProvider returns stubs
 * it built once on one channel.
 */
package com.ralnotec.hotels.grpc;

import app.hotel.rpc.HotelBookingStubs;
import app.hotel.rpc.HotelCancellationStubs;
import app.hotel.rpc.HotelDetailsStubs;
import app.hotel.rpc.HotelLandingGrpc;
import app.hotel.rpc.HotelStubs;
import app.hotel.rpc.ListingServiceGrpc;
import app.hotel.rpc.UserServiceGrpc;

public interface IHotelsStubProvider {
    public HotelBookingStubs.HotelBookingBlockingStub getHotelBookingServiceBlockingStub();

    HotelCancellationStubs.HotelCancellationBlockingStub getHotelCancellationServiceBlockingStub();

    HotelDetailsStubs.HotelDetailsBlockingStub getHotelDetailsServiceBlockingStub();

    HotelStubs.HotelServiceStub getHotelFavouriteServiceBlockingStub();

    HotelLandingGrpc.HotelLandingStub getHotelLandingServiceBlockingStub();

    ListingServiceGrpc.ListingServiceStub getHotelListingServiceBlockingStub();

    /**
     * Used for the traveller profile list and profile save calls.
     */
    UserServiceGrpc.UserServiceStub getUserServiceBlockingStub();
}
