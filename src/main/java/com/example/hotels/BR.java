/*
 * Holds one int constant per layout variable name. Each is a compile-time constant that javac
 * copies into every class that reads it, so BindingVariables and the bindings carry the numbers
 * themselves rather than references to these fields. The values run from 0 to 110 without gaps,
 * one for each name in alphabetical order. Adding or removing a name therefore shifts every later
 * id, and any class compiled against the old numbers keeps the stale ones until it is rebuilt.
 */
package com.example.hotels;

/**
 * Binding variable ids of the hotel layouts, assigned in alphabetical order of name starting at 1;
 * 0 is _all. A binding matches a variable by this integer alone.
 */
public class BR {
  /**
   * Zero is also the property id that androidx BaseObservable.notifyChange reports when every
   * property of an observable is marked changed at once.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  /**
   * Worked example of the ordering: a new name "address" sorts after "adapter" and before
   * "advisorRating". It would take 2, push advisorRating to 3, and so on up to viewModel at 111.
   */
  public static final int advisorRating = 2;

  public static final int amenitiesData = 3;

  public static final int amenity = 4;

  public static final int amenityListObservable = 5;

  public static final int amenityModel = 6;

  public static final int amountDetail = 7;

  /**
   * BindingVariables.TRAVELLER_SELECTION also resolves to this id, 25, so code using either name
   * sets the same variable.
   */
  public static final int appName = 8;

  /**
   * BindingVariables.APPLY_FILTER takes this id, 9, which has no lower-case alias there.
   */
  public static final int applyFilter = 9;

  public static final int bookingAmenity = 10;

  public static final int bookingCancellation = 11;

  public static final int bookingCancellationView = 12;

  public static final int bookingCancelled = 13;

  public static final int bookingDetails = 14;

  public static final int bookingDetailsController = 15;

  public static final int bookingPreview = 16;

  public static final int bookingResponse = 17;

  public static final int cancelDetail = 18;

  public static final int cancelDetailData = 19;

  public static final int cancelPolicyController = 20;

  public static final int cancelSummary = 21;

  public static final int cancelledSummary = 22;

  public static final int childAge = 23;

  public static final int childrenAge = 24;

  public static final int controller = 25;

  /**
   * BindingVariables.POPULAR_DESTINATION resolves to this 26, not to popularDestination's 79.
   */
  public static final int destinationListObservable = 26;

  public static final int destinationModels = 27;

  public static final int filterController = 28;

  public static final int filterData = 29;

  public static final int filterValue = 30;

  public static final int filterVisibility = 31;

  public static final int galleryImageUrl = 32;

  public static final int galleryModel = 33;

  public static final int galleryMore = 34;

  public static final int galleryMoreModel = 35;

  public static final int galleryThumbnail = 36;

  public static final int gridFilterItem = 37;

  public static final int gridFilterTitle = 38;

  public static final int gridItem = 39;

  public static final int gridTitle = 40;

  public static final int handler = 41;

  public static final int hotelAmenity = 42;

  public static final int hotelBookingAmenity = 43;

  public static final int hotelBookingModel = 44;

  public static final int hotelController = 45;

  public static final int hotelGallery = 46;

  public static final int hotelInfo = 47;

  public static final int hotelInfoList = 48;

  public static final int hotelItem = 49;

  public static final int hotelListController = 50;

  public static final int hotelListObservable = 51;

  public static final int hotelRoomSelectionController = 52;

  public static final int hotelSearch = 53;

  public static final int hotelSearchData = 54;

  public static final int hotelSearchModel = 55;

  public static final int hotelSortingOptions = 56;

  public static final int hotelSummary = 57;

  public static final int hotelSummaryAmenity = 58;

  public static final int hotelSummaryAmenityAdapter = 59;

  public static final int hotelSummaryAmenityList = 60;

  public static final int hotelSummaryController = 61;

  public static final int imageUrl = 62;

  public static final int itemModel = 63;

  /**
   * BindingVariables.CONTROLLER resolves here, to 64, not to controller's 25.
   */
  public static final int landingController = 64;

  public static final int landmark = 65;

  public static final int list = 66;

  public static final int listFilterItem = 67;

  public static final int listFilterTitle = 68;

  public static final int listItem = 69;

  public static final int listTitle = 70;

  public static final int listingController = 71;

  public static final int mainMenuTitle = 72;

  public static final int menuItem = 73;

  public static final int modelList = 74;

  public static final int models = 75;

  public static final int observable = 76;

  public static final int partnerName = 77;

  public static final int partnerUrl = 78;

  public static final int popularDestination = 79;

  public static final int popularDestinationObservable = 80;

  public static final int price = 81;

  public static final int priceDetails = 82;

  public static final int rating = 83;

  public static final int recentHotelSearchList = 84;

  /**
   * BindingVariables.RECENT_SEARCH is this 85, one above recentHotelSearchList's 84.
   */
  public static final int recentSearchListObservable = 85;

  public static final int recentViewedHotel = 86;

  public static final int recentViewedHotelListAdapter = 87;

  public static final int recentViewedHotelModelList = 88;

  /**
   * BindingVariables.RECENTLY_VIEWED is this 89, one below recentlyViewed's 90, so the two names
   * pick different variables.
   */
  public static final int recentViewedListObservable = 89;

  public static final int recentlyViewed = 90;

  public static final int roomGuest = 91;

  public static final int roomGuestController = 92;

  public static final int roomGuestModel = 93;

  public static final int roomGuestModelList = 94;

  public static final int roomSelection = 95;

  public static final int salutation = 96;

  public static final int search = 97;

  public static final int searchController = 98;

  public static final int searchObservable = 99;

  public static final int sliderFilter = 100;

  public static final int sliderTitle = 101;

  public static final int sortController = 102;

  public static final int sortItem = 103;

  public static final int sortingOption = 104;

  public static final int summaryController = 105;

  public static final int title = 106;

  public static final int traveller = 107;

  public static final int travellerController = 108;

  public static final int upcomingStay = 109;

  /**
   * The highest id, 110, so there are 110 named ids plus _all.
   */
  public static final int viewModel = 110;
}
