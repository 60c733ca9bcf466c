package com.ralnotec.hotels.presenter;

import com.common.proto.messages.CartReviewResponse;
import com.torverio.hotels.proto.v1.message.BookingReviewRequest;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingRequest;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse;
import com.torverio.hotels.proto.v1.message.TravellerProfile;
import com.torverio.hotels.proto.v1.message.TravellerProfileResponse;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.BookingPreviewView;
import com.ralnotec.sdk.utilities.Logger;

/**
 * Drives the booking preview: saving the traveller profile, reviewing the cart and making the
 * provisional booking.
 */
public class HotelBookingPreviewPresenter extends BaseMvpHotelPresenter<BookingPreviewView> {

    private static final String TAG = HotelBookingPreviewPresenter.class.getName();
    private HotelsApi mHotelApi;

    public HotelBookingPreviewPresenter(HotelsApi hotelApi) {
        this.mHotelApi = hotelApi;

    }

    /**
     * Handle response if need with updating view on UI thread
     *
     * @param Profile response
     */
    private void onAddOrUpdateTravellerProfileResponse(TravellerProfileResponse Profile) throws Exception {
        ifViewAttached(view -> view.onAddOrUpdateTravellerProfile(Profile));
    }

    /**
     * Handle response if need with updating view on UI thread
     *
     * @param Profile response
     */
    private void onBookingReviewResponse(CartReviewResponse Profile) throws Exception {
        // update view with response

        ifViewAttached(view -> view.bookingReview(Profile));
    }


    /**
     * Handle response if need with updating view on UI thread
     *
     * @param response response
     */
    private void onProvisionalBookingResponse(ProvisionalBookingResponse response) throws Exception {
        // update view with response

        ifViewAttached(view -> view.handleHotelProvisionalBookingResponse(response));
    }


    /**
     * On failure the error is only logged; the view receives no callback at all.
     */
    public void addOrUpdateTravellerProfile(TravellerProfile travellerProfile) {
        getCompositeDisposable()
                .c(mHotelApi.addOrUpdateTravellerProfile(travellerProfile)

                        .subscribeOn(getRxSchedular().getIOScheduler())
                        .observeOn(getRxSchedular().getMainThreadScheduler())
                        .subscribe(this::onAddOrUpdateTravellerProfileResponse,
                                throwable -> Logger.log(TAG, throwable.getMessage())));

    }


    /* @param cartReviewRequest hold the data of cart review request
    */
    public void bookingReview(BookingReviewRequest cartReviewRequest) {
        // As with the profile call, a failed review is logged and never reaches the view.
        getCompositeDisposable().c(mHotelApi.bookingReview(cartReviewRequest)
                .subscribeOn(getRxSchedular().getIOScheduler())
                .observeOn(getRxSchedular().getMainThreadScheduler())
                .subscribe(this::onBookingReviewResponse, throwable -> Logger.log(TAG, throwable.getMessage())));
    }


    /**
     * Generates a provisional booking for the hotel.
     */
    public void hotelProvisionalBooking(ProvisionalBookingRequest request) {
        // A failed provisional booking is only logged, so the view hears nothing on error.
        getCompositeDisposable().c(mHotelApi.hotelProvisionalBooking(request)
                .subscribeOn(getRxSchedular().getIOScheduler())
                .observeOn(getRxSchedular().getMainThreadScheduler())
                .subscribe(this::onProvisionalBookingResponse, throwable -> Logger.log(TAG, throwable.getMessage())));
    }
}
