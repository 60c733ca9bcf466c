/*
 * Adapts blocking gRPC stubs to the n_2-returning HotelsApi. Every public method hands a lambda to
 * RpcCallUtil.getObservableIOToMain and does no work itself. The lambda calls a private loader,
 * which makes one blocking call on a stub and returns its reply, or, for filters and sort options,
 * a list taken out of it. Hotel calls fetch their stub from IHotelsStubProvider on each
 * invocation, while place and address calls use a common service stub captured once in the
 * constructor.
 */
package com.ralnotec.hotels.grpc;

import app.torbetra.stubs.placeholder.CommonServiceGrpc;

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
import com.google.protobuf.Empty;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import j.d.n_2;

import java.util.List;

public class HotelsApiObservableImpl implements HotelsApi {

    /**
     * Package-private and not final, unlike blockingStub; each loader asks it for a stub at call
     * time, so whatever stub it returns then is the one used.
     */
    IHotelsStubProvider hotelsStubProvider;
    /**
     * Fixed at construction, so the place and address calls keep using this stub even if the
     * location provider would later hand out another.
     */
    private final CommonServiceGrpc.CommonServiceBlockingStub blockingStub;

    /**
     * The second parameter is a provider despite its name; only its getBlockingStub result is
     * kept, and the provider itself is not retained.
     */
    public HotelsApiObservableImpl(IHotelsStubProvider hotelsStubProvider, ILocationStubProvider blockingStub) {
        this.hotelsStubProvider = hotelsStubProvider;
        this.blockingStub = blockingStub.getBlockingStub();
    }

    @Override
    public n_2<HotelsConfigResponse> fetchConfig(HotelsConfigRequest hotelsConfigRequest1) {
        // This method only builds a lambda; when and on which thread loadConfig runs is left to
        // RpcCallUtil. Every public method below follows the same pattern, so a new API method
        // needs only a loader and this one-line wrapper.
        return RpcCallUtil.getObservableIOToMain(() -> loadConfig(hotelsConfigRequest1));
    }

    @Override
    public n_2<HotelListingResponse> fetchHotelSearchListing(HotelListingRequest hotelListingRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> loadSearchListing(hotelListingRequest));
    }

    @Override
    public n_2<List<HotelFilterData>> fetchHotelFilterItems(HotelListingRequest hotelListingRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> loadFilterItems(hotelListingRequest));
    }

    @Override
    public n_2<List<HotelSortingOption>> fetchHotelSortOptions(HotelListingRequest hotelListingRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> loadSortOptions(hotelListingRequest));
    }

    @Override
    public n_2<CancelResponse> cancelBooking(CancelRequest cancelRequest) {
        // Cancellation goes to the cancellation stub, as does fetchBookingDetails, while
        // fetchBookings goes to the booking stub.
        return RpcCallUtil.getObservableIOToMain(() -> requestCancellation(cancelRequest));
    }

    @Override
    public n_2<PopularDestination> fetchPopularDestinations(HotelEmptyRequest hotelEmptyRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> loadPopularDestinations(hotelEmptyRequest));
    }

    @Override
    public n_2<SuggestedLocationResponse> fetchSuggestedLocation(SuggestedLocationRequest suggestedLocationRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> loadSuggestedLocation(suggestedLocationRequest));
    }

    @Override
    public n_2<HotelDetailsResponse> fetchHotelDetails(HotelDetailsRequest hotelDetailsRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> loadHotelDetails(hotelDetailsRequest));
    }

    @Override
    public n_2<BookingDetailResponse> fetchBookingDetails(BookingDetailRequest bookingDetailRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> loadBookingDetail(bookingDetailRequest));
    }

    @Override
    public n_2<BookingsListResponse> fetchBookings(BookingTypeRequest profileListRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> loadBookings(profileListRequest));
    }

    @Override
    public n_2<CartReviewResponse> bookingReview(BookingReviewRequest bookingReviewRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> reviewBooking(bookingReviewRequest));
    }

    @Override
    public n_2<CartReviewResponse> initiateBooking(BookingInitiateRequest bookingInitiateRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> startBooking(bookingInitiateRequest));
    }

    @Override
    public n_2<ProvisionalBookingResponse> hotelProvisionalBooking(ProvisionalBookingRequest provisionalBookingRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> createProvisionalBooking(provisionalBookingRequest));
    }

    @Override
    public n_2<LocationResponse> getPlaceDetails(PlaceIdRequest latLngRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> loadPlaceDetails(latLngRequest));
    }

    @Override
    public n_2<GetTravellerProfileListResponse> getTravellerProfileList() {
        // A method reference suffices because loadTravellerProfileList needs no argument, matching
        // the argument-less interface method.
        return RpcCallUtil.getObservableIOToMain(this::loadTravellerProfileList);
    }

    @Override
    public n_2<AutoCompleteResponse> autoCompleteAddress(AutoCompleteRequest autoCompleteRequest) {
        return RpcCallUtil.getObservableIOToMain(() -> suggestAddress(autoCompleteRequest));
    }

    @Override
    public n_2<TravellerProfileResponse> addOrUpdateTravellerProfile(TravellerProfile travellerProfile) {
        return RpcCallUtil.getObservableIOToMain(() -> saveTravellerProfile(travellerProfile));
    }

    /**
     * Uses the common service stub fixed in the constructor rather than the hotel provider, and
     * passes the PlaceIdRequest through unchanged.
     */
    private LocationResponse loadPlaceDetails(PlaceIdRequest latLngRequest) throws Throwable {
        return blockingStub.getPlaceDetails(latLngRequest);
    }

    private GetTravellerProfileListResponse loadTravellerProfileList() throws Throwable {
        // The user service call takes a google.protobuf.Empty, built fresh here for each call, so
        // callers of getTravellerProfileList never supply a request.
        return hotelsStubProvider.getUserServiceBlockingStub().getTravellerProfileList(Empty.newBuilder().build());
    }

    private ProvisionalBookingResponse createProvisionalBooking(ProvisionalBookingRequest provisionalBookingRequest) throws Throwable {
        // Provisional booking, initiation and review all go through the same booking stub, fetched
        // anew from the provider on each call.
        return hotelsStubProvider.getHotelBookingServiceBlockingStub().provisionalBooking(provisionalBookingRequest);
    }

    private CartReviewResponse startBooking(BookingInitiateRequest bookingInitiateRequest) throws Throwable {
        return hotelsStubProvider.getHotelBookingServiceBlockingStub().hotelInitiateBooking(bookingInitiateRequest);
    }

    /**
     * Passes the given TravellerProfile unchanged to the user service stub and returns the reply
     * as is.
     */
    private TravellerProfileResponse saveTravellerProfile(TravellerProfile travellerInfoListList) throws Throwable {
        return hotelsStubProvider.getUserServiceBlockingStub().addOrUpdateTravellerProfile(travellerInfoListList);
    }

    private AutoCompleteResponse suggestAddress(AutoCompleteRequest autoCompleteRequest) throws Throwable {
        // Like loadPlaceDetails, this goes to the common service stub, not a hotel stub.
        return blockingStub.autoCompleteAddress(autoCompleteRequest);
    }

    private CartReviewResponse reviewBooking(BookingReviewRequest bookingReviewRequest) throws Throwable {
        return hotelsStubProvider.getHotelBookingServiceBlockingStub().bookingReview(bookingReviewRequest);
    }

    /**
     * Declares throws Throwable, so a failed call propagates out of the lambda to RpcCallUtil; no
     * loader here catches or retries.
     */
    private CancelResponse requestCancellation(CancelRequest cancelRequest) throws Throwable {
        return hotelsStubProvider.getHotelCancellationServiceBlockingStub().cancelBooking(cancelRequest);
    }

    private BookingDetailResponse loadBookingDetail(BookingDetailRequest bookingDetailRequest) throws Throwable {
        // Booking details are read from the cancellation stub, not the booking stub.
        return hotelsStubProvider.getHotelCancellationServiceBlockingStub().bookingDetail(bookingDetailRequest);
    }

    private BookingsListResponse loadBookings(BookingTypeRequest profileListRequest) throws Throwable {
        // Sends the BookingTypeRequest to the booking stub and returns the reply whole, unlike the
        // filter and sort loaders.
        return hotelsStubProvider.getHotelBookingServiceBlockingStub().fetchBookings(profileListRequest);
    }

    private HotelsConfigResponse loadConfig(HotelsConfigRequest hotelsConfigRequest1) throws Throwable {
        // Config, popular destinations and suggested locations all use the landing stub.
        return hotelsStubProvider.getHotelLandingServiceBlockingStub().fetchConfig(hotelsConfigRequest1);
    }

    private HotelDetailsResponse loadHotelDetails(HotelDetailsRequest hotelDetailsRequest) throws Throwable {
        return hotelsStubProvider.getHotelDetailsServiceBlockingStub().fetchHotelDetails(hotelDetailsRequest);
    }

    /**
     * Keeps only getFilterItemDataList from the filter reply; any other fields of that reply are
     * dropped here.
     */
    private List loadFilterItems(HotelListingRequest hotelListingRequest) throws Throwable {
        return hotelsStubProvider.getHotelListingServiceBlockingStub().fetchHotelFilters(hotelListingRequest).getFilterItemDataList();
    }

    private HotelListingResponse loadSearchListing(HotelListingRequest hotelListingRequest) throws Throwable {
        // Unlike the filter and sort loaders, this returns the whole listing reply.
        return hotelsStubProvider.getHotelListingServiceBlockingStub().fetchHotelSearchList(hotelListingRequest);
    }

    /**
     * Uses the same listing stub and request type as the filter loader, and keeps only
     * getSortListList from the reply.
     */
    private List loadSortOptions(HotelListingRequest hotelListingRequest) throws Throwable {
        return hotelsStubProvider.getHotelListingServiceBlockingStub().fetchHotelSortOptions(hotelListingRequest).getSortListList();
    }

    private PopularDestination loadPopularDestinations(HotelEmptyRequest hotelEmptyRequest) throws Throwable {
        return hotelsStubProvider.getHotelLandingServiceBlockingStub().fetchPopularDestination(hotelEmptyRequest);
    }

    private SuggestedLocationResponse loadSuggestedLocation(SuggestedLocationRequest suggestedLocationRequest) throws Throwable {
        // No check is made on the request here or in any loader, so a null request is handed to
        // the stub as is.
        return hotelsStubProvider.getHotelLandingServiceBlockingStub().fetchSuggestedLocation(suggestedLocationRequest);
    }
}
