/*
 * Declares the integer ids that data binding uses to name bindable properties and layout variables
 * in this module, one public constant per name. Each value is unique. The values run without gaps
 * from 0 to 65, in alphabetical order of the names. In androidx data binding, ids like these are
 * what notifyPropertyChanged and setVariable take, so properties are told apart by these numbers
 * rather than by their names.
 */
package com.ralnotec.donation;

public class BR {
  /**
   * Id 0 is reserved by the data binding library to mean every property at once, so a change
   * notification with this id refreshes all bound expressions rather than one.
   */
  public static final int _all = 0;

  /**
   * A new name needs its own unused value, because two constants sharing a value would make their
   * notifications indistinguishable.
   */
  public static final int adapter = 1;

  public static final int advisorRating = 2;

  public static final int amenity = 3;

  public static final int amenityListObservable = 4;

  public static final int amountDetail = 5;

  public static final int appName = 6;

  public static final int bookingCancellation = 7;

  public static final int bookingDetailsController = 8;

  public static final int bookingPreview = 9;

  public static final int bookingResponse = 10;

  public static final int cancelPolicyController = 11;

  public static final int cancelSummary = 12;

  public static final int childAge = 13;

  public static final int destinationModels = 14;

  public static final int filterController = 15;

  public static final int galleryModel = 16;

  public static final int galleryMore = 17;

  public static final int gridItem = 18;

  public static final int gridTitle = 19;

  public static final int hotelAmenity = 20;

  public static final int hotelBookingAmenity = 21;

  public static final int hotelBookingModel = 22;

  public static final int hotelController = 23;

  public static final int hotelGallery = 24;

  public static final int hotelInfo = 25;

  public static final int hotelInfoList = 26;

  public static final int hotelListController = 27;

  public static final int hotelRoomSelectionController = 28;

  public static final int hotelSearchData = 29;

  public static final int hotelSearchModel = 30;

  public static final int hotelSortingOptions = 31;

  public static final int hotelSummaryAmenity = 32;

  public static final int hotelSummaryAmenityAdapter = 33;

  public static final int hotelSummaryAmenityList = 34;

  public static final int hotelSummaryController = 35;

  public static final int imageUrl = 36;

  public static final int landmark = 37;

  public static final int listItem = 38;

  public static final int listTitle = 39;

  public static final int mainMenuTitle = 40;

  public static final int menuItem = 41;

  public static final int modelList = 42;

  public static final int partnerName = 43;

  public static final int partnerUrl = 44;

  public static final int popularDestination = 45;

  public static final int popularDestinationObservable = 46;

  public static final int price = 47;

  public static final int recentHotelSearchList = 48;

  public static final int recentSearchListObservable = 49;

  public static final int recentViewedHotel = 50;

  public static final int recentViewedHotelListAdapter = 51;

  public static final int recentViewedHotelModelList = 52;

  public static final int recentViewedListObservable = 53;

  public static final int roomGuest = 54;

  public static final int roomGuestController = 55;

  public static final int roomGuestModelList = 56;

  public static final int salutation = 57;

  public static final int searchController = 58;

  public static final int sliderFilter = 59;

  public static final int sortController = 60;

  public static final int sortItem = 61;

  public static final int title = 62;

  public static final int traveller = 63;

  public static final int travellerController = 64;

  /**
   * Highest id in the table; the next free value is 66.
   */
  public static final int upcomingStay = 65;
}
