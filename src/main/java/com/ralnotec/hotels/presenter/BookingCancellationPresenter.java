/*
 * Drives the booking cancellation screen. cancelBooking, getOrderMetaData and
 * makeOrderStateRequest each subscribe to one remote call, add the subscription to the base
 * class's compositeDisposable, and route the outcome to a private handler. Success handlers pass
 * the response unchanged to the matching HotelBookingCancellationView method. Error handlers call
 * view.onError and log the message. Every handler goes through ifViewAttached, so nothing reaches
 * a detached view.
 */
package com.ralnotec.hotels.presenter;

import com.torbetra.commonservice.proto.messages.OrderMetadataRequest;
import com.torbetra.commonservice.proto.messages.OrderMetadataResponse;
import com.torbetra.commonservice.proto.messages.OrderStateRequest;
import com.torbetra.commonservice.proto.messages.OrderStateResponse;
import com.torverio.hotels.proto.v1.message.CancelRequest;
import com.torverio.hotels.proto.v1.message.CancelResponse;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.view.HotelBookingCancellationView;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.utilities.Logger;

import java.util.concurrent.TimeUnit;

public class BookingCancellationPresenter extends BaseMvpHotelPresenter<HotelBookingCancellationView> {

    private HotelsApi hotelsApi;
    private OrderMetadataRequest orderMetadataRequest;
    private static final String TAG = BookingCancellationPresenter.class.getSimpleName();


    public BookingCancellationPresenter(HotelsApi hotelsApi) {
        this.hotelsApi = hotelsApi;
    }

    private void onCancelBookingResponse(final CancelResponse cancelResponse) throws Exception {
        ifViewAttached(view -> view.handleConfirmCancelResponse(cancelResponse));
    }

    /**
     * Logging sits inside the ifViewAttached lambda, so an error that arrives after the view has
     * detached is neither shown nor logged. The same holds for the other two error handlers.
     */
    private void onCancelBookingError(final Throwable throwable) throws Exception {
        ifViewAttached(view -> {
            view.onError(throwable);
            Logger.log(TAG,throwable.getMessage());
        });

    }


    private void onOrderMetaDataResponse(OrderMetadataResponse orderMetaData) throws Exception {
        ifViewAttached(view -> view.handleOrderMetaDataResponse(orderMetaData));

    }

    private void onOrderMetaDataError(Throwable throwable) throws Exception {
        ifViewAttached(view -> {
            view.onError(throwable);
            Logger.log(TAG,throwable.getMessage());
        });

    }

    private void onOrderStateError(Throwable throwable) throws Exception {
        ifViewAttached(view -> {
            view.onError(throwable);
            Logger.log(TAG,throwable.getMessage());
        });

    }

    /**
     * Handle response if need with updating view on UI thread
     *
     * @param orderStateResponse response
     */
    private void onOrderStateResponse(OrderStateResponse orderStateResponse) throws Exception {

        ifViewAttached(view -> view.handleOrderStateResponse(orderStateResponse));
    }

    /**
     * Cancels a hotel booking.
     *
     * @param cancelRequest object generated
     */
    public void cancelBooking(CancelRequest cancelRequest) {

        // The call runs on the IO scheduler and its result is delivered on the main-thread
        // scheduler, so the view handlers run on the main thread.
        getCompositeDisposable()
                .c(hotelsApi.cancelBooking(cancelRequest)
                        .subscribeOn(getRxSchedular().getIOScheduler())
                        .observeOn(getRxSchedular().getMainThreadScheduler())
                        .subscribe(this::onCancelBookingResponse, this::onCancelBookingError));

    }

    /**
     * Fetches order metadata from the order details service.
     *
     * @param service  object generated
     * @param request object generated
     */
    public void getOrderMetaData(IOrderDetailsService service, OrderMetadataRequest request) {

        // Scheduling comes from the rx schedular's transformer. throttleFirst then forwards the
        // first emission and drops any others that arrive within the following second.
        getCompositeDisposable().c(service.getOrderMetadata(request)
                .compose(getRxSchedular().getIOToMainTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onOrderMetaDataResponse, this::onOrderMetaDataError));
    }

    /**
     * Fetches the order state from the order details service.
     *
     * @param request object generated
     */
    public void makeOrderStateRequest(IOrderDetailsService service, OrderStateRequest request) {

        // The caller passes the service on each call, so it chooses which IOrderDetailsService
        // answers. Throttling works the same way as in getOrderMetaData.
        getCompositeDisposable().c(service.getOrderState(request)
                .compose(getRxSchedular().getIOToMainTransformer())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onOrderStateResponse, this::onOrderStateError));
    }

    public void setOrderMetadataRequest(OrderMetadataRequest orderMetadataRequest) {
        this.orderMetadataRequest = orderMetadataRequest;
    }
}
