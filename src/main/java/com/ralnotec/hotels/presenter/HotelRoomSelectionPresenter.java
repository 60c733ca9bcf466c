/*
 * Starts a booking for the chosen room and reports the outcome to the view. initiateBooking sends
 * the request through HotelsApi on the IO scheduler. Back on the main-thread scheduler, a
 * CartReviewResponse goes to handleBookingResponse and a failure goes to onBookingError.
 */
package com.ralnotec.hotels.presenter;

import com.common.proto.messages.CartReviewResponse;
import com.torverio.hotels.proto.v1.message.BookingInitiateRequest;
import com.torverio.hotels.proto.v1.message.HotelDetailsResponse;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.HotelRoomSelectionView;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.Observable;

import javax.inject.Inject;

public class HotelRoomSelectionPresenter extends BaseMvpLceHotelsPresenter<HotelRoomSelectionView, HotelDetailsResponse> {


  private static final String TAG = HotelRoomSelectionPresenter.class.getName();
  private HotelsApi mHotelApi;

  @Inject
  public HotelRoomSelectionPresenter(HotelsApi hotelsApi) {
    this.mHotelApi = hotelsApi;
  }

  @Override
  public boolean isNoContent(HotelDetailsResponse hotelDetailsResponse) {
    return false;
  }

  @Override
  public Observable<HotelDetailsResponse> loadFromServer() {
    return null;
  }

  /**
   * Hands the cart review to the view's handleInitiateBookingResponse through ifViewAttached.
   */
  private void handleBookingResponse(CartReviewResponse cartItemResponse) throws Exception {
    ifViewAttached(view -> view.handleInitiateBookingResponse(cartItemResponse));
  }

  /**
   * Logs the throwable's message under the class-name tag, then asks the view to show its
   * booking-error state; the throwable itself is not passed to the view.
   */
  private void onBookingError(Throwable throwable) throws Exception {
    Logger.log(TAG, throwable.getMessage());
    ifViewAttached(HotelRoomSelectionView::onErrorInitiateBooking);
  }

  public void initiateBooking(BookingInitiateRequest bookingInitiateRequest) {
    // Both callbacks are observed on the main-thread scheduler, so the view is only touched from
    // there.
    getCompositeDisposable().c(mHotelApi.initiateBooking(bookingInitiateRequest)
        .subscribeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOScheduler())
        .observeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getMainThreadScheduler())
        .subscribe(this::handleBookingResponse, this::onBookingError)
    );
  }
}
