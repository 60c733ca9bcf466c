/*
 * Data-binding mapper for this app module that owns no bound layouts itself. The layout lookup
 * table and tag-to-id map are both empty, so both getDataBinder overloads return null and
 * getLayoutId returns 0. The data-binding library then resolves each layout through the five
 * mappers returned by collectDependencies. The one table with content maps binding-resource ids 0
 * to 65 to property names, and it is built lazily inside a holder class.
 */
package com.velviria.icici.bank.imobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty with capacity 0, so get returns the default 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.hotels.DataBinderMapperImpl());
    result.add(new com.ralnotec.donation.DataBinderMapperImpl());
    result.add(new com.ralnotec.recharge.DataBinderMapperImpl());
    result.add(new com.ralnotec.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Always 0 here, so the tag check is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // For a layout owned by this module, a view without its binding tag cannot be bound.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // sKeys has no entries, so every non-null tag also gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 65.
    String tmpVal = BrIdHolder.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Nested static holder. The JVM initialises it, and so fills brIdNames, on the first call to
   * convertBrIdToString.
   */
  private static class BrIdHolder {
    /**
     * Capacity 66 fits the entries 0 through 65 exactly.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(66);
    static {
      // Id 0, "_all", comes first; the other names follow in alphabetical order, with each id one
      // more than the previous.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "adapter");
      brIdNames.put(2, "advisorRating");
      brIdNames.put(3, "amenity");
      brIdNames.put(4, "amenityListObservable");
      brIdNames.put(5, "amountDetail");
      brIdNames.put(6, "appName");
      brIdNames.put(7, "bookingCancellation");
      brIdNames.put(8, "bookingDetailsController");
      brIdNames.put(9, "bookingPreview");
      brIdNames.put(10, "bookingResponse");
      brIdNames.put(11, "cancelPolicyController");
      brIdNames.put(12, "cancelSummary");
      brIdNames.put(13, "childAge");
      brIdNames.put(14, "destinationModels");
      brIdNames.put(15, "filterController");
      brIdNames.put(16, "galleryModel");
      brIdNames.put(17, "galleryMore");
      brIdNames.put(18, "gridItem");
      brIdNames.put(19, "gridTitle");
      brIdNames.put(20, "hotelAmenity");
      brIdNames.put(21, "hotelBookingAmenity");
      brIdNames.put(22, "hotelBookingModel");
      brIdNames.put(23, "hotelController");
      brIdNames.put(24, "hotelGallery");
      brIdNames.put(25, "hotelInfo");
      brIdNames.put(26, "hotelInfoList");
      brIdNames.put(27, "hotelListController");
      brIdNames.put(28, "hotelRoomSelectionController");
      brIdNames.put(29, "hotelSearchData");
      brIdNames.put(30, "hotelSearchModel");
      brIdNames.put(31, "hotelSortingOptions");
      brIdNames.put(32, "hotelSummaryAmenity");
      brIdNames.put(33, "hotelSummaryAmenityAdapter");
      brIdNames.put(34, "hotelSummaryAmenityList");
      brIdNames.put(35, "hotelSummaryController");
      brIdNames.put(36, "imageUrl");
      brIdNames.put(37, "landmark");
      brIdNames.put(38, "listItem");
      brIdNames.put(39, "listTitle");
      brIdNames.put(40, "mainMenuTitle");
      brIdNames.put(41, "menuItem");
      brIdNames.put(42, "modelList");
      brIdNames.put(43, "partnerName");
      brIdNames.put(44, "partnerUrl");
      brIdNames.put(45, "popularDestination");
      brIdNames.put(46, "popularDestinationObservable");
      brIdNames.put(47, "price");
      brIdNames.put(48, "recentHotelSearchList");
      brIdNames.put(49, "recentSearchListObservable");
      brIdNames.put(50, "recentViewedHotel");
      brIdNames.put(51, "recentViewedHotelListAdapter");
      brIdNames.put(52, "recentViewedHotelModelList");
      brIdNames.put(53, "recentViewedListObservable");
      brIdNames.put(54, "roomGuest");
      brIdNames.put(55, "roomGuestController");
      brIdNames.put(56, "roomGuestModelList");
      brIdNames.put(57, "salutation");
      brIdNames.put(58, "searchController");
      brIdNames.put(59, "sliderFilter");
      brIdNames.put(60, "sortController");
      brIdNames.put(61, "sortItem");
      brIdNames.put(62, "title");
      brIdNames.put(63, "traveller");
      brIdNames.put(64, "travellerController");
      brIdNames.put(65, "upcomingStay");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
