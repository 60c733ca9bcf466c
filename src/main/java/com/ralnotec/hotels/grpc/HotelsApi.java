/*
 * Declares the hotel feature's remote operations as one interface, each taking a protobuf request
 * and returning an n_2 of the reply, so callers never touch gRPC stubs directly.
 * HotelsApiObservableImpl is the implementation in this package; it routes most calls to hotel
 * service stubs from IHotelsStubProvider and sends the place and address calls to a common
 * location service stub. The two booking methods share CartReviewResponse as their result type,
 * and the listing, filter and sort methods all take the same HotelListingRequest.
 */
package com.ralnotec.hotels.grpc;

import com.torbetra.commonservice.proto.messages.AutoCompleteRequest;
import com.torbetra.commonservice.proto.messages.AutoCompleteResponse;
import com.torbetra.commonservice.proto.messages.LocationResponse;
import com.torbetra.commonservice.proto.messages.PlaceIdRequest;
import com.common.proto.messages.CartReviewResponse;
import com.torverio.hotels.proto.v1.message.BookingDetailRequest;
import com.torverio.hotels.proto.v1.message.BookingDetailResponse;
import com.torverio.hotels.proto.v1.message.BookingInitiateRequest;
import com.torverio.hotels.proto.v1.message.BookingReviewRequest;
import com.torverio.hotels.proto.v1.message.BookingTypeRequest;
import com.torverio.hotels.proto.v1.message.BookingsListResponse;
import com.torverio.hotels.proto.v1.message.CancelRequest;
import com.torverio.hotels.proto.v1.message.CancelResponse;
import com.torverio.hotels.proto.v1.message.GetTravellerProfileListResponse;
import com.torverio.hotels.proto.v1.message.HotelDetailsRequest;
import com.torverio.hotels.proto.v1.message.HotelDetailsResponse;
import com.torverio.hotels.proto.v1.message.HotelEmptyRequest;
import com.torverio.hotels.proto.v1.message.HotelFilterData;
import com.torverio.hotels.proto.v1.message.HotelListingRequest;
import com.torverio.hotels.proto.v1.message.HotelListingResponse;
import com.torverio.hotels.proto.v1.message.HotelSortingOption;
import com.torverio.hotels.proto.v1.message.HotelsConfigRequest;
import com.torverio.hotels.proto.v1.message.HotelsConfigResponse;
import com.torverio.hotels.proto.v1.message.PopularDestination;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingRequest;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse;
import com.torverio.hotels.proto.v1.message.SuggestedLocationRequest;
import com.torverio.hotels.proto.v1.message.SuggestedLocationResponse;
import com.torverio.hotels.proto.v1.message.TravellerProfile;
import com.torverio.hotels.proto.v1.message.TravellerProfileResponse;

import j.d.n_2;

import java.util.List;

public interface HotelsApi {
    n_2<HotelsConfigResponse> fetchConfig(HotelsConfigRequest hotelsConfigRequest);

    n_2<HotelListingResponse> fetchHotelSearchListing(HotelListingRequest hotelListingRequest);

    /**
     * Takes the same request type as the listing search but yields only the filter entries; the
     * implementation unwraps them from the filter reply, so callers get a bare list.
     */
    n_2<List<HotelFilterData>> fetchHotelFilterItems(HotelListingRequest hotelListingRequest);

    /**
     * Like the filter method, this yields the sort options as a bare list taken out of the service
     * reply.
     */
    n_2<List<HotelSortingOption>> fetchHotelSortOptions(HotelListingRequest hotelListingRequest);

    n_2<CancelResponse> cancelBooking(CancelRequest cancelRequest);

    n_2<PopularDestination> fetchPopularDestinations(HotelEmptyRequest hotelEmptyRequest);

    n_2<SuggestedLocationResponse> fetchSuggestedLocation(SuggestedLocationRequest suggestedLocationRequest);

    n_2<HotelDetailsResponse> fetchHotelDetails(HotelDetailsRequest hotelDetailsRequest);

    n_2<BookingDetailResponse> fetchBookingDetails(BookingDetailRequest bookingDetailRequest);

    n_2<BookingsListResponse> fetchBookings(BookingTypeRequest profileListRequest);

    n_2<CartReviewResponse> bookingReview(BookingReviewRequest bookingReviewRequest);

    /**
     * Returns the same CartReviewResponse type as bookingReview, so the review and initiation
     * replies can be handled by shared caller code.
     */
    n_2<CartReviewResponse> initiateBooking(BookingInitiateRequest bookingInitiateRequest);

    n_2<ProvisionalBookingResponse> hotelProvisionalBooking(ProvisionalBookingRequest provisionalBookingRequest);

    /**
     * Served by the common location service stub rather than a hotel stub, as is
     * autoCompleteAddress.
     */
    n_2<LocationResponse> getPlaceDetails(PlaceIdRequest latLngRequest);

    /**
     * Takes no argument; the implementation builds the empty protobuf request itself.
     */
    n_2<GetTravellerProfileListResponse> getTravellerProfileList();

    n_2<AutoCompleteResponse> autoCompleteAddress(AutoCompleteRequest autoCompleteRequest);

    n_2<TravellerProfileResponse> addOrUpdateTravellerProfile(TravellerProfile travellerProfile);
}
