/*
 * Feeds the hotels landing screen from three independent requests made through
 * hotelsLandingInteractor. The hotel config comes from the hotels service, recent searches from
 * the hotel data source, and the next upcoming stay from the bookings list. Each subscription is
 * added to the base class's compositeDisposable, and each result reaches HotelLandingView only
 * through ifViewAttached. Schedulers are taken straight from the application component, the same
 * lookup the base constructor caches.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.util.SerializationUtils;
import com.torverio.hotels.proto.v1.message.BookingData;
import com.torverio.hotels.proto.v1.message.BookingTypeRequest;
import com.torverio.hotels.proto.v1.message.HotelsConfigRequest;
import com.torverio.hotels.proto.v1.message.HotelsConfigResponse;
import com.ralnotec.hotels.interactor.HotelsLandingInteractor;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.view.HotelLandingView;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.n_2;

import java.util.List;

public class HotelLandingPresenter extends BaseMvpLceHotelsPresenter<HotelLandingView, HotelsConfigResponse> {


    private static final String TAG = HotelLandingPresenter.class.getSimpleName();
    private HotelsLandingInteractor hotelsLandingInteractor;

    public HotelLandingPresenter(HotelsLandingInteractor hotelsLandingInteractor) {
        this.hotelsLandingInteractor = hotelsLandingInteractor;
    }

    @Override
    public n_2<HotelsConfigResponse> loadFromServer() {
        return null;
    }

    /**
     * A failed or empty upcoming-booking lookup shows the no-booking state instead of an error.
     * The log call sits outside the view check, so it runs even when no view is attached.
     */
    private void onUpcomingBookingError(Throwable error) throws Exception {
        ifViewAttached(view -> view.noUpcomingBookingFound());
        Logger.log(TAG,error.getMessage());
    }

    private void onHotelConfigResponse(HotelsConfigResponse hotelsConfigResponse) throws Exception {
        ifViewAttached(view -> view.updateHotelConfig(hotelsConfigResponse));
    }

    private void onRecentSearchesResponse(List<HotelSearch> list) throws Exception {
        ifViewAttached(view -> view.updateRecentSearches(list));
    }

    /**
     * Logs before the view check, so the error is recorded even when no view is attached. It then
     * shows the no-recent-search state.
     */
    private void onRecentSearchError(Throwable e) throws Exception {
        Logger.log(TAG,e.getMessage());
        ifViewAttached(view -> view.noRecentSearchFound());
    }

    private void onUpcomingStayResponse(BookingData bookingData) throws Exception {
        ifViewAttached(view -> view.updateUpcomingStay(bookingData));
    }


    /**
     * Errors are only logged, so the view gets no callback when the config request fails.
     */
    public void fetchHotelConfig(HotelsConfigRequest hotelsConfigRequest) {

        getCompositeDisposable().c(hotelsLandingInteractor.getHotelsService()
                .fetchConfig(hotelsConfigRequest)
                .subscribeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOScheduler())
                .observeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getMainThreadScheduler())
                .subscribe(this::onHotelConfigResponse,
                        throwable -> Logger.log(TAG, throwable.getMessage())));
    }

    /**
     * count is passed to the data source. Each byte array it returns is turned back into a
     * HotelSearch by SerializationUtils.deserialize. The resulting list goes to
     * onRecentSearchesResponse, and onRecentSearchError is the error handler.
     */
    public void fetchRecentSearches(int count) {
        getCompositeDisposable()
                .c(hotelsLandingInteractor.getHotelDataSource().fetchRecentHotelSearches(count)
                        .d(bytes -> {
                            // only the three most recent searches are shown
                            List<byte[]> objectList = null;
                            // With 5 stored searches, subList(0, 3) keeps entries 0 to 2. With 2,
                            // the list passes through whole, so count above three only changes
                            // what the data source loads.
                            if (bytes != null && bytes.size() > 3) {
                                objectList = bytes.subList(0, 3);
                            } else {
                                objectList = bytes;
                            }
                            return n_2.fromIterable(objectList)
                                    .map(b -> (HotelSearch) SerializationUtils.deserialize(b))
                                    .toList().q();
                        })
                        .k(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOScheduler())
                        .g(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getMainThreadScheduler())
                        .h(this::onRecentSearchesResponse, this::onRecentSearchError));
    }

    /**
     * Only the first booking of the first detail entry is kept. If either list is empty, the
     * indexed getter throws, and that error ends up in onUpcomingBookingError, which shows the
     * no-booking state.
     */
    public void fetchUpcomingBookings(BookingTypeRequest bookingTypeRequest) {
        getCompositeDisposable().c(hotelsLandingInteractor.getHotelsService()
                .fetchBookings(bookingTypeRequest)
                .map(bookingListResponse -> bookingListResponse.getBookingDataDetail(0)
                        .getBookingData(0))
                .subscribeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getIOScheduler())
                .observeOn(com.ralnotec.sdk.NucleiApplication.getInstance().getComponent().getRxSchedular().getMainThreadScheduler())
                .subscribe(this::onUpcomingStayResponse, this::onUpcomingBookingError));


    }

    @Override
    public boolean isNoContent(HotelsConfigResponse data) {
        return false;
    }
}
