/*
 * Builds presenters for the hotels screens and injects them, along with preference objects and the
 * hotels API, into controllers, one activity and one fragment. A Builder gathers two modules and a
 * required parent Graph, then constructs the graph, which keeps all three in final fields. Every
 * public inject call routes to a private helper that fills the target through its MembersInjector.
 * The presenters it injects come from getters that call provideHotelsApiEndPoint, and that method
 * asks the parent Graph for a control room and a location stub provider on each call. Nothing is
 * cached here, so every injection builds fresh presenters and preference objects.
 */
package com.ralnotec.hotels.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.ralnotec.hotels.activity.HotelListingActivity;
import com.ralnotec.hotels.activity.HotelListingActivity_MembersInjector;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancellationController;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancellationController_MembersInjector;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledController;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledController_MembersInjector;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledSummaryController;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledSummaryController_MembersInjector;
import com.ralnotec.hotels.controller.booking.detail.HotelBookingDetailsController;
import com.ralnotec.hotels.controller.booking.detail.HotelBookingDetailsController_MembersInjector;
import com.ralnotec.hotels.controller.booking.review.HotelCartReviewController;
import com.ralnotec.hotels.controller.booking.review.HotelCartReviewController_MembersInjector;
import com.ralnotec.hotels.controller.booking.review.TravellerSelectionController;
import com.ralnotec.hotels.controller.booking.review.TravellerSelectionController_MembersInjector;
import com.ralnotec.hotels.controller.landing.HotelLandingController;
import com.ralnotec.hotels.controller.landing.HotelLandingController_MembersInjector;
import com.ralnotec.hotels.controller.listing.HotelListingController;
import com.ralnotec.hotels.controller.listing.HotelListingController_MembersInjector;
import com.ralnotec.hotels.controller.listing.HotelRoomSelectionController;
import com.ralnotec.hotels.controller.listing.HotelRoomSelectionController_MembersInjector;
import com.ralnotec.hotels.controller.location.HotelLocationControllerComponent;
import com.ralnotec.hotels.controller.location.HotelLocationControllerComponent_MembersInjector;
import com.ralnotec.hotels.controller.location.HotelPopularCitiesController;
import com.ralnotec.hotels.controller.location.HotelPopularCitiesController_MembersInjector;
import com.ralnotec.hotels.controller.search.HotelSearchController;
import com.ralnotec.hotels.controller.search.HotelSearchController_MembersInjector;
import com.ralnotec.hotels.controller.search.RoomGuestController;
import com.ralnotec.hotels.controller.search.RoomGuestController_MembersInjector;
import com.ralnotec.hotels.controller.sortfilter.HotelFilterController;
import com.ralnotec.hotels.controller.sortfilter.HotelFilterController_MembersInjector;
import com.ralnotec.hotels.controller.sortfilter.HotelSortController;
import com.ralnotec.hotels.controller.sortfilter.HotelSortController_MembersInjector;
import com.ralnotec.hotels.controller.summary.HotelAmenityListController;
import com.ralnotec.hotels.controller.summary.HotelSummaryController;
import com.ralnotec.hotels.controller.summary.HotelSummaryController_MembersInjector;
import com.ralnotec.hotels.di.module.GrpcStubModule;
import com.ralnotec.hotels.di.module.GrpcStubModule_GetHotelsApiEndPointFactory;
import com.ralnotec.hotels.di.module.GrpcStubModule_GetHotelsStubProviderFactory;
import com.ralnotec.hotels.di.module.HotelsModule;
import com.ralnotec.hotels.di.module.HotelsModule_ProvideHotelDataSourceFactory;
import com.ralnotec.hotels.di.module.HotelsModule_ProvideLandingInteractorFactory;
import com.ralnotec.hotels.fragments.HotelBookingFragment;
import com.ralnotec.hotels.fragments.HotelBookingFragment_MembersInjector;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.grpc.IHotelsStubProvider;
import com.ralnotec.hotels.interactor.HotelsLandingInteractor;
import com.ralnotec.hotels.presenter.BookingCancellationPresenter;
import com.ralnotec.hotels.presenter.BookingDetailsPresenter;
import com.ralnotec.hotels.presenter.BookingFragmentPresenter;
import com.ralnotec.hotels.presenter.HotelBookingPreviewPresenter;
import com.ralnotec.hotels.presenter.HotelFilterPresenter;
import com.ralnotec.hotels.presenter.HotelLandingPresenter;
import com.ralnotec.hotels.presenter.HotelListPresenter;
import com.ralnotec.hotels.presenter.HotelRoomGuestPresenter;
import com.ralnotec.hotels.presenter.HotelRoomSelectionPresenter;
import com.ralnotec.hotels.presenter.HotelSearchPresenter;
import com.ralnotec.hotels.presenter.HotelSortPresenter;
import com.ralnotec.hotels.presenter.HotelSummaryPresenter;
import com.ralnotec.hotels.presenter.HotelTravellerPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.sdk.dagger.component.Graph;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.internal.Preconditions;

/**
 * Instances come only from Builder.build, since the constructor is private;
 * HotelsGraph.Initializer does this with the application's component as the parent graph.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerHotelsGraph implements HotelsGraph {
    // Passed to the HotelsModule factories for the data source and the landing interactor; it is a
    // default instance when the builder was given none.
    private final HotelsModule hotelsModule;

    // Parent graph, queried for the gRPC control room and the location stub provider on every API
    // lookup. It is never null, because build requires it.
    private final Graph graph;

    // Passed to both GrpcStubModule factories, once for the stub provider and once for the API
    // endpoint.
    private final GrpcStubModule grpcStubModule;

    // Called only from Builder.build, after both modules are defaulted and the graph is checked,
    // so no argument is null here.
    private DaggerHotelsGraph(HotelsModule hotelsModuleParam, GrpcStubModule grpcStubModuleParam, Graph graphParam) {
        this.hotelsModule = hotelsModuleParam;
        this.graph = graphParam;
        this.grpcStubModule = grpcStubModuleParam;

    }

    // Each call returns a new, empty Builder; graph must be set before build, or build throws.
    public static Builder builder() {
        return new Builder();
    }


    // Each presenter getter below constructs a new instance per call. The three
    // cancellation-related controllers therefore each receive their own
    // BookingCancellationPresenter rather than a shared one, and each comes with its own HotelsApi
    // from provideHotelsApiEndPoint.
    private BookingCancellationPresenter getBookingCancellationPresenter() {
        return new BookingCancellationPresenter(provideHotelsApiEndPoint());
    }

    private BookingDetailsPresenter getBookingDetailsPresenter() {
        return new BookingDetailsPresenter(provideHotelsApiEndPoint());
    }

    private BookingFragmentPresenter getBookingFragmentPresenter() {
        return new BookingFragmentPresenter(provideHotelsApiEndPoint());
    }

    private HotelBookingPreviewPresenter getHotelBookingPreviewPresenter() {
        return new HotelBookingPreviewPresenter(provideHotelsApiEndPoint());
    }

    private HotelFilterPresenter getHotelFilterPresenter() {
        return new HotelFilterPresenter(provideHotelsApiEndPoint());
    }

    // Unlike the others, this presenter takes the interactor, which getHotelLandingInteractor
    // builds from a fresh HotelsApi and data source.
    private HotelLandingPresenter getHotelLandingPresenter() {
        return new HotelLandingPresenter(getHotelLandingInteractor());
    }

    // The only presenter given both the API and the module's data source; the data source factory
    // is called directly with hotelsModule on every call.
    private HotelListPresenter getHotelListPresenter() {
        return new HotelListPresenter(provideHotelsApiEndPoint(), HotelsModule_ProvideHotelDataSourceFactory.provideHotelDataSource(hotelsModule));
    }

    // The room/guest and search presenters get only the data source and no HotelsApi, so building
    // them never touches the parent Graph.
    private HotelRoomGuestPresenter getHotelRoomGuestPresenter() {
        return new HotelRoomGuestPresenter(HotelsModule_ProvideHotelDataSourceFactory.provideHotelDataSource(hotelsModule));
    }

    private HotelRoomSelectionPresenter getHotelRoomSelectionPresenter() {
        return new HotelRoomSelectionPresenter(provideHotelsApiEndPoint());
    }

    private HotelSearchPresenter getHotelSearchPresenter() {
        return new HotelSearchPresenter(HotelsModule_ProvideHotelDataSourceFactory.provideHotelDataSource(hotelsModule));
    }

    private HotelSortPresenter getHotelSortPresenter() {
        return new HotelSortPresenter(provideHotelsApiEndPoint());
    }

    private HotelSummaryPresenter getHotelSummaryPresenter() {
        return new HotelSummaryPresenter(provideHotelsApiEndPoint());
    }

    private HotelTravellerPresenter getHotelTravellerPresenter() {
        return new HotelTravellerPresenter(provideHotelsApiEndPoint());
    }

    // Fetches the control room from the parent Graph on each call. If the Graph returns null,
    // checkNotNull throws NullPointerException with the given message instead of passing null to
    // the factory.
    private IHotelsStubProvider getIHotelsStubProvider() {
        return GrpcStubModule_GetHotelsStubProviderFactory.getHotelsStubProvider(grpcStubModule, Preconditions.checkNotNull(graph.getGrpcControlRoom(), "Cannot return null from a non-@Nullable component method"));
    }

    // Each inject helper returns its argument so calls can be chained, and the annotation lets
    // callers drop that value. Helpers only set members; they never create the target.
    @CanIgnoreReturnValue
    private BookingCancellationController injectBookingCancellationController(BookingCancellationController instance) {
        BookingCancellationController_MembersInjector.injectBookingCancellationPresenter(instance, getBookingCancellationPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private BookingCancelledController injectBookingCancelledController(BookingCancelledController instance) {
        BookingCancelledController_MembersInjector.injectBookingCancelledPresenter(instance, getBookingCancellationPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private BookingCancelledSummaryController injectBookingCancelledSummaryController(BookingCancelledSummaryController instance) {
        BookingCancelledSummaryController_MembersInjector.injectBookingCancellationPresenter(instance, getBookingCancellationPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private HotelBookingDetailsController injectHotelBookingDetailsController(HotelBookingDetailsController instance) {
        HotelBookingDetailsController_MembersInjector.injectMPresenter(instance, getBookingDetailsPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private HotelBookingFragment injectHotelBookingFragment(HotelBookingFragment instance) {
        HotelBookingFragment_MembersInjector.injectMPresenter(instance, getBookingFragmentPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private HotelCartReviewController injectHotelCartReviewController(HotelCartReviewController instance) {
        HotelCartReviewController_MembersInjector.injectHotelBookingPreviewPresenter(instance, getHotelBookingPreviewPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private HotelFilterController injectHotelFilterController(HotelFilterController instance) {
        HotelFilterController_MembersInjector.injectFilterPresenter(instance, getHotelFilterPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private HotelLandingController injectHotelLandingController(HotelLandingController instance) {
        HotelLandingController_MembersInjector.injectMPresenter(instance, getHotelLandingPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private HotelListingActivity injectHotelListingActivity(HotelListingActivity instance) {
        // Builds a new HotelCustomPreferences for each injection, so two activities injected in
        // turn get separate objects.
        HotelListingActivity_MembersInjector.injectHotelCustomPreferences(instance, new HotelCustomPreferences());
        return instance;
    }

    // Sets preferences before the presenter. The presenter getter alone causes exactly one call to
    // the Graph's control-room method and one to its location-stub-provider method, by way of
    // provideHotelsApiEndPoint.
    @CanIgnoreReturnValue
    private HotelListingController injectHotelListingController(HotelListingController instance) {
        HotelListingController_MembersInjector.injectHotelCustomPreferences(instance, new HotelCustomPreferences());
        HotelListingController_MembersInjector.injectHotelListPresenter(instance, getHotelListPresenter());
        return instance;
    }

    // Receives the HotelsApi itself rather than a presenter that wraps it, as
    // HotelPopularCitiesController does below.
    @CanIgnoreReturnValue
    private HotelLocationControllerComponent injectHotelLocationControllerComponent(HotelLocationControllerComponent instance) {
        HotelLocationControllerComponent_MembersInjector.injectHotelCustomPreferences(instance, new HotelCustomPreferences());
        HotelLocationControllerComponent_MembersInjector.injectMHotelsApi(instance, provideHotelsApiEndPoint());
        return instance;
    }

    @CanIgnoreReturnValue
    private HotelPopularCitiesController injectHotelPopularCitiesController(HotelPopularCitiesController instance) {
        HotelPopularCitiesController_MembersInjector.injectMHotelsApi(instance, provideHotelsApiEndPoint());
        return instance;
    }

    @CanIgnoreReturnValue
    private HotelRoomSelectionController injectHotelRoomSelectionController(HotelRoomSelectionController instance) {
        HotelRoomSelectionController_MembersInjector.injectMHotelRoomSelectionPresenter(instance, getHotelRoomSelectionPresenter());
        return instance;
    }

    // Here the presenter is set before the preferences, the reverse of the listing and room/guest
    // helpers.
    @CanIgnoreReturnValue
    private HotelSearchController injectHotelSearchController(HotelSearchController instance) {
        HotelSearchController_MembersInjector.injectHotelSearchPresenter(instance, getHotelSearchPresenter());
        HotelSearchController_MembersInjector.injectHotelCustomPreferences(instance, new HotelCustomPreferences());
        return instance;
    }

    @CanIgnoreReturnValue
    private HotelSortController injectHotelSortController(HotelSortController instance) {
        HotelSortController_MembersInjector.injectHotelSortPresenter(instance, getHotelSortPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private HotelSummaryController injectHotelSummaryController(HotelSummaryController instance) {
        HotelSummaryController_MembersInjector.injectMHotelSummaryPresenter(instance, getHotelSummaryPresenter());
        HotelSummaryController_MembersInjector.injectHotelCustomPreferences(instance, new HotelCustomPreferences());
        return instance;
    }

    @CanIgnoreReturnValue
    private RoomGuestController injectRoomGuestController(RoomGuestController instance) {
        RoomGuestController_MembersInjector.injectHotelCustomPreferences(instance, new HotelCustomPreferences());
        RoomGuestController_MembersInjector.injectRoomGuestPresenter(instance, getHotelRoomGuestPresenter());
        return instance;
    }

    @CanIgnoreReturnValue
    private TravellerSelectionController injectTravellerSelectionController(TravellerSelectionController instance) {
        TravellerSelectionController_MembersInjector.injectHotelTravellerPresenter(instance, getHotelTravellerPresenter());
        return instance;
    }

    // Public, so callers outside the graph get a new interactor on each call. Arguments are
    // evaluated left to right, so the API lookup, and any null-check failure inside it, happens
    // before the data source factory runs.
    @Override
    public final HotelsLandingInteractor getHotelLandingInteractor() {
        return HotelsModule_ProvideLandingInteractorFactory.provideLandingInteractor(hotelsModule, provideHotelsApiEndPoint(), HotelsModule_ProvideHotelDataSourceFactory.provideHotelDataSource(hotelsModule));
    }

    // Each public inject overload below only delegates to the matching private helper; which
    // overload runs depends on the argument's declared type.
    @Override
    public final void inject(HotelLandingController controller) {
        injectHotelLandingController(controller);
    }

    // Builds the endpoint from a new stub provider and the Graph's location stub provider, and
    // both Graph lookups are null-checked. The result is not kept, so repeated calls repeat all of
    // this work.
    @Override
    public final HotelsApi provideHotelsApiEndPoint() {
        return GrpcStubModule_GetHotelsApiEndPointFactory.getHotelsApiEndPoint(grpcStubModule, getIHotelsStubProvider(), Preconditions.checkNotNull(graph.getLocationStubProvider(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void inject(HotelSearchController controller) {
        injectHotelSearchController(controller);
    }

    @Override
    public final void inject(HotelListingController controller) {
        injectHotelListingController(controller);
    }

    @Override
    public final void inject(HotelSortController controller) {
        injectHotelSortController(controller);
    }

    @Override
    public final void inject(HotelLocationControllerComponent controller) {
        injectHotelLocationControllerComponent(controller);
    }

    @Override
    public final void inject(HotelPopularCitiesController controller) {
        injectHotelPopularCitiesController(controller);
    }

    @Override
    public final void inject(HotelSummaryController controller) {
        injectHotelSummaryController(controller);
    }

    @Override
    public final void inject(HotelFilterController controller) {
        injectHotelFilterController(controller);
    }

    @Override
    public final void inject(HotelListingActivity activity) {
        injectHotelListingActivity(activity);
    }

    @Override
    public final void inject(HotelCartReviewController controller) {
        injectHotelCartReviewController(controller);
    }

    @Override
    public final void inject(HotelBookingDetailsController controller) {
        injectHotelBookingDetailsController(controller);
    }

    @Override
    public final void inject(RoomGuestController controller) {
        injectRoomGuestController(controller);
    }

    @Override
    public final void inject(BookingCancellationController controller) {
        injectBookingCancellationController(controller);
    }

    @Override
    public final void inject(HotelRoomSelectionController controller) {
        injectHotelRoomSelectionController(controller);
    }

    @Override
    public final void inject(TravellerSelectionController controller) {
        injectTravellerSelectionController(controller);
    }

    @Override
    public final void inject(BookingCancelledController controller) {
        injectBookingCancelledController(controller);
    }

    @Override
    public final void inject(BookingCancelledSummaryController controller) {
        injectBookingCancelledSummaryController(controller);
    }

    @Override
    public final void inject(HotelBookingFragment controller) {
        injectHotelBookingFragment(controller);
    }

    @Override
    public final void inject(HotelAmenityListController controller) {
        // This component does not support member injection so there is nothing to do
    }

    // Collects the build inputs; each setter returns this for chaining, and a later call
    // overwrites an earlier one.
    public static final class Builder {
        private HotelsModule hotelsModule;

        private GrpcStubModule grpcStubModule;

        private Graph graph;

        private Builder() {
        }

        /**
         * Defaults are written back into the builder's fields, so a second build on the same
         * Builder reuses the module instances created by the first.
         */
        public final HotelsGraph build() {
            if (hotelsModule == null) {
                this.hotelsModule = new HotelsModule();
            }
            if (grpcStubModule == null) {
                this.grpcStubModule = new GrpcStubModule();
            }
            // The parent Graph has no default: if graph(...) was never called, Dagger's check
            // throws IllegalStateException naming Graph.
            Preconditions.checkBuilderRequirement(graph, Graph.class);
            return new DaggerHotelsGraph(hotelsModule, grpcStubModule, graph);
        }

        /**
         * Rejects null at once with NullPointerException, so a module can be missing only when the
         * setter was never called, and build then supplies a default.
         */
        public final Builder hotelsModule(HotelsModule hotelsModule) {
            this.hotelsModule = Preconditions.checkNotNull(hotelsModule);
            return this;
        }

        public final Builder grpcStubModule(GrpcStubModule grpcStubModule) {
            this.grpcStubModule = Preconditions.checkNotNull(grpcStubModule);
            return this;
        }

        public final Builder graph(Graph graph) {
            this.graph = Preconditions.checkNotNull(graph);
            return this;
        }
    }
}
