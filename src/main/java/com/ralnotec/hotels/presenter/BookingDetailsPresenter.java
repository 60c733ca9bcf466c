/*
 * Loads one booking's details for BookingDetailsView through the BaseMvpLceHotelsPresenter hooks.
 * loadFromServer asks hotelsApi for the details that match the request stored by
 * setBookingDetailRequest.
 */
package com.ralnotec.hotels.presenter;

import com.torverio.hotels.proto.v1.message.BookingDetailRequest;
import com.torverio.hotels.proto.v1.message.BookingDetailResponse;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.BookingDetailsView;

import j.d.n_2;

public class BookingDetailsPresenter extends BaseMvpLceHotelsPresenter<BookingDetailsView, BookingDetailResponse> {

    private BookingDetailRequest bookingDetailRequest;
    private HotelsApi hotelsApi;

    public BookingDetailsPresenter(HotelsApi hotelsApi) {
        this.hotelsApi = hotelsApi;
    }

    @Override
    public n_2<BookingDetailResponse> loadFromServer() {
        // Uses whatever request is stored when it is called, which is null if the setter has not
        // run, so set the request first.
        return hotelsApi.fetchBookingDetails(bookingDetailRequest);
    }

    @Override
    public boolean isNoContent(BookingDetailResponse data) {
        return false;
    }

    public void setBookingDetailRequest(BookingDetailRequest bookingDetailRequest) {
        this.bookingDetailRequest = bookingDetailRequest;
    }
}
