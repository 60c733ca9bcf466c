/*
 * Re-exports the BR ids the hotel screens use under fixed names, so callers depend on this class
 * rather than on the whole BR list. Every field is a constant expression over a BR constant, which
 * makes it a compile-time constant as well: its number is fixed when this class compiles and is
 * copied into callers. The lower-case block copies the BR field of the same name one to one. The
 * upper-case block maps a role name to a BR id that may carry a different name, and several roles
 * share an id with a lower-case field.
 */
package com.example.hotels;

/**
 * The names under which the hotel screens hand their objects to the layouts. Each stands for the
 * id in BR of the variable that the layout binds: the named ones for the variable of that name, the
 * upper-case ones for the variable that the layout they are set on declares.
 */
public final class BindingVariables {

    /**
     * Private and never called here, so the class only holds constants and is never instantiated.
     */
    private BindingVariables() {
    }

    /**
     * Id 0, kept beside the named ids so callers need not import BR for it.
     */
    public static final int _all = BR._all;

    public static final int amenity = BR.amenity;
    public static final int amenityModel = BR.amenityModel;
    public static final int bookingAmenity = BR.bookingAmenity;
    public static final int bookingCancellationView = BR.bookingCancellationView;
    public static final int bookingCancelled = BR.bookingCancelled;
    public static final int bookingDetails = BR.bookingDetails;
    public static final int bookingResponse = BR.bookingResponse;
    public static final int cancelDetail = BR.cancelDetail;
    public static final int cancelDetailData = BR.cancelDetailData;
    public static final int cancelledSummary = BR.cancelledSummary;
    public static final int childrenAge = BR.childrenAge;
    public static final int controller = BR.controller;
    public static final int destinationModels = BR.destinationModels;
    public static final int filterController = BR.filterController;
    public static final int filterData = BR.filterData;
    public static final int galleryImageUrl = BR.galleryImageUrl;
    public static final int galleryModel = BR.galleryModel;
    public static final int galleryMoreModel = BR.galleryMoreModel;
    public static final int galleryThumbnail = BR.galleryThumbnail;
    public static final int gridFilterItem = BR.gridFilterItem;
    public static final int gridFilterTitle = BR.gridFilterTitle;
    public static final int hotelAmenity = BR.hotelAmenity;
    public static final int hotelInfoList = BR.hotelInfoList;
    public static final int hotelItem = BR.hotelItem;
    public static final int hotelSearch = BR.hotelSearch;
    public static final int hotelSortingOptions = BR.hotelSortingOptions;
    public static final int hotelSummaryAmenityList = BR.hotelSummaryAmenityList;
    public static final int imageUrl = BR.imageUrl;
    public static final int landmark = BR.landmark;
    public static final int listFilterItem = BR.listFilterItem;
    public static final int listFilterTitle = BR.listFilterTitle;
    public static final int listTitle = BR.listTitle;
    public static final int listingController = BR.listingController;
    public static final int modelList = BR.modelList;
    public static final int popularDestination = BR.popularDestination;
    public static final int recentHotelSearchList = BR.recentHotelSearchList;
    public static final int recentViewedHotelModelList = BR.recentViewedHotelModelList;
    public static final int recentlyViewed = BR.recentlyViewed;
    public static final int roomGuest = BR.roomGuest;
    public static final int roomGuestModel = BR.roomGuestModel;
    public static final int roomGuestModelList = BR.roomGuestModelList;
    public static final int roomSelection = BR.roomSelection;
    public static final int salutation = BR.salutation;
    public static final int searchObservable = BR.searchObservable;
    public static final int sliderTitle = BR.sliderTitle;
    public static final int sortController = BR.sortController;
    public static final int sortingOption = BR.sortingOption;
    public static final int summaryController = BR.summaryController;
    public static final int traveller = BR.traveller;
    public static final int viewModel = BR.viewModel;

    /**
     * Same value as bookingResponse, 17. FILTER_CONTROLLER, FILTER_DATA and GALLERY_MODEL likewise
     * equal their lower-case twins, so mixing the two spellings targets one variable.
     */
    public static final int BOOKING_RESPONSE = BR.bookingResponse;
    /**
     * Resolves to landingController, 64, not to controller, 25; TRAVELLER_SELECTION is the one
     * equal to controller.
     */
    public static final int CONTROLLER = BR.landingController;
    public static final int FILTER_CONTROLLER = BR.filterController;
    public static final int FILTER_DATA = BR.filterData;
    public static final int GALLERY_MODEL = BR.galleryModel;
    /**
     * POPULAR_DESTINATION, RECENTLY_VIEWED and RECENT_SEARCH take the list-observable ids 26, 89
     * and 85. They do not take popularDestination 79, recentlyViewed 90 or recentHotelSearchList
     * 84, so each reaches only a layout that declares the observable variable.
     */
    public static final int POPULAR_DESTINATION = BR.destinationListObservable;
    public static final int RECENTLY_VIEWED = BR.recentViewedListObservable;
    public static final int RECENT_SEARCH = BR.recentSearchListObservable;
    public static final int TRAVELLER_SELECTION = BR.controller;
    /**
     * UPCOMING_STAY through RATING have no lower-case counterpart in this class; their ids are
     * 109, 9, 31, 63 and 83.
     */
    public static final int UPCOMING_STAY = BR.upcomingStay;
    public static final int APPLY_FILTER = BR.applyFilter;
    public static final int FILTER_VISIBILITY = BR.filterVisibility;
    public static final int ITEM_MODEL = BR.itemModel;
    public static final int RATING = BR.rating;
}
