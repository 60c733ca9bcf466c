package com.ralnotec.hotels.presenter;

import com.torverio.hotels.proto.v1.message.BookingTypeRequest;
import com.torverio.hotels.proto.v1.message.BookingsListResponse;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.BookingsFragmentView;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads the booking list for the bookings screen and hands the view only the detail list.
 */
public class BookingFragmentPresenter extends BaseMvpHotelPresenter<BookingsFragmentView> {

    HotelsApi mHotelsApi;
    private static final String TAG = BookingFragmentPresenter.class.getSimpleName();

    public BookingFragmentPresenter(HotelsApi hotelsApi) {
        mHotelsApi = hotelsApi;
    }

    /**
     * Handle error if need with show error view on UI thread
     *
     * @param error error
     */
    private void onFetchBookingsError(Throwable error) throws Exception {
        // The view is told only if attached, but the error is logged either way.
        ifViewAttached(view -> view.onFetchBookingError(error));
        Logger.log(TAG,error.getMessage());
    }

    /**
     * Handle response if need with updating view on UI thread
     *
     * @param bookingsListResponse response
     */
    private void onFetchBookingsResponse(BookingsListResponse bookingsListResponse) throws Exception {
        // update view with response

        ifViewAttached(view -> view.onFetchBookingsSuccess(bookingsListResponse.getBookingDataDetailList()));
    }


    public void fetchBookings(BookingTypeRequest bookingTypeRequest) {

        // Results are delivered on the Android main thread directly, not through the shared
        // scheduler holder.
        getCompositeDisposable().c(mHotelsApi.fetchBookings(bookingTypeRequest).subscribeOn(j.d.j0.a.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFetchBookingsResponse, this::onFetchBookingsError));

    }
}
