/*
 * Declares what the hotels graph offers: a landing-interactor factory, a hotels API provider, and
 * inject overloads that fill members of hotel controllers, one activity and one fragment.
 * DaggerHotelsGraph implements it through HotelsGraph and builds fresh objects for every call.
 */
package com.ralnotec.hotels.di.component;

import com.ralnotec.hotels.activity.HotelListingActivity;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancellationController;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledController;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledSummaryController;
import com.ralnotec.hotels.controller.booking.detail.HotelBookingDetailsController;
import com.ralnotec.hotels.controller.booking.review.HotelCartReviewController;
import com.ralnotec.hotels.controller.booking.review.TravellerSelectionController;
import com.ralnotec.hotels.controller.landing.HotelLandingController;
import com.ralnotec.hotels.controller.listing.HotelListingController;
import com.ralnotec.hotels.controller.listing.HotelRoomSelectionController;
import com.ralnotec.hotels.controller.location.HotelLocationControllerComponent;
import com.ralnotec.hotels.controller.location.HotelPopularCitiesController;
import com.ralnotec.hotels.controller.search.HotelSearchController;
import com.ralnotec.hotels.controller.search.RoomGuestController;
import com.ralnotec.hotels.controller.sortfilter.HotelFilterController;
import com.ralnotec.hotels.controller.sortfilter.HotelSortController;
import com.ralnotec.hotels.controller.summary.HotelAmenityListController;
import com.ralnotec.hotels.controller.summary.HotelSummaryController;
import com.ralnotec.hotels.fragments.HotelBookingFragment;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.interactor.HotelsLandingInteractor;

/**
 * Overloads are resolved at compile time from the argument's declared type, not from the object's
 * runtime class.
 */
public interface HotelsComponent {

    /**
     * Factory method to retrieve the interactor used by the hotels landing screen.
     */
    HotelsLandingInteractor getHotelLandingInteractor();

    /**
     * In DaggerHotelsGraph the activity receives only a new HotelCustomPreferences, no presenter.
     */
    void inject(HotelListingActivity activity);

    void inject(BookingCancellationController controller);

    void inject(BookingCancelledController controller);

    void inject(BookingCancelledSummaryController controller);

    void inject(HotelBookingDetailsController controller);

    void inject(HotelCartReviewController controller);

    void inject(TravellerSelectionController controller);

    void inject(HotelLandingController controller);

    void inject(HotelListingController controller);

    void inject(HotelRoomSelectionController controller);

    void inject(HotelLocationControllerComponent controller);

    void inject(HotelPopularCitiesController controller);

    void inject(HotelSearchController controller);

    void inject(RoomGuestController controller);

    void inject(HotelFilterController controller);

    void inject(HotelSortController controller);

    /**
     * DaggerHotelsGraph implements this overload as a no-op, so the controller receives nothing
     * from the graph.
     */
    void inject(HotelAmenityListController controller);

    void inject(HotelSummaryController controller);

    /**
     * Takes the booking fragment, which DaggerHotelsGraph fills with a new
     * BookingFragmentPresenter.
     */
    void inject(HotelBookingFragment controller);

    /**
     * Factory method for providing the hotels API through the IHotelsStubProvider.
     */
    HotelsApi provideHotelsApiEndPoint();
}
