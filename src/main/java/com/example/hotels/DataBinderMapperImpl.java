/*
 * Lets the data binding runtime turn an inflated hotel layout into its binding object. A static
 * block registers, for each layout, a constructor reference under the layout id, and the root tag
 * "layout/<name>_0" expected for it under the same id. getDataBinder looks up the factory by
 * layout id, checks that the view's tag names that same layout, and only then builds the binding.
 * getLayoutId answers from the tag map for callers that start from a tag, and collectDependencies
 * lists two other modules' mappers for the runtime to consult alongside this one. Both maps are
 * filled once during class initialization and only read afterwards.
 */
package com.example.hotels;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.databinding.FragmentHotelSearchBinding;
import com.example.hotels.databinding.HotelSearchBinding;
import com.example.hotels.databinding.AmenityListBinding;
import com.example.hotels.databinding.HotelSummaryBinding;
import com.example.hotels.databinding.HotelSummaryGalleryBinding;
import com.example.hotels.databinding.HotelSummaryPolicyBinding;
import com.example.hotels.databinding.NuHotelSummaryBookingLayoutBindingImpl;
import com.example.hotels.databinding.NuLayoutHotelDetailCardBindingImpl;
import com.example.hotels.databinding.NuLayoutHotelSummaryDirectionBindingImpl;
import com.example.hotels.databinding.ToolbarSummaryBindingImpl;
import com.example.hotels.databinding.TripAdvisorBadgeBinding;
import com.example.hotels.databinding.BookingFormBinding;
import com.example.hotels.databinding.BookingPreviewBinding;
import com.example.hotels.databinding.BookingViewBindingImpl;
import com.example.hotels.databinding.ContactDetailBinding;
import com.example.hotels.databinding.HotelCartReviewBindingImpl;
import com.example.hotels.databinding.SummaryDetailBindingImpl;
import com.example.hotels.databinding.TravellerSelectionBinding;
import com.example.hotels.databinding.BookingAmenitiesBindingImpl;
import com.example.hotels.databinding.BookingHotelInfoBindingImpl;
import com.example.hotels.databinding.BookingPartnerBindingImpl;
import com.example.hotels.databinding.BookingRoomDetailsBindingImpl;
import com.example.hotels.databinding.CancellationPolicyBindingImpl;
import com.example.hotels.databinding.CheckInOutBindingImpl;
import com.example.hotels.databinding.NuCancelPolicyToolbarBindingImpl;
import com.example.hotels.databinding.NuControllerBookingDetailsBindingImpl;
import com.example.hotels.databinding.CancelHotelInfoBindingImpl;
import com.example.hotels.databinding.NuControllerBookingCancellationBindingImpl;
import com.example.hotels.databinding.NuControllerBookingCancelledBindingImpl;
import com.example.hotels.databinding.NuToolbarHotelBookingCancelBindingImpl;
import com.example.hotels.databinding.CancelledSummaryBinding;
import com.example.hotels.databinding.HotelRowBinding;
import com.example.hotels.databinding.RoomGuestBinding;
import com.example.hotels.databinding.RoomGuestItemBinding;
import com.example.hotels.databinding.TravellerSelectionBinding2;
import com.example.hotels.databinding.TravellerItemBinding;
import com.example.hotels.databinding.HotelSummaryAmenityBindingImpl;
import com.example.hotels.databinding.AmenityBinding;
import com.example.hotels.databinding.NuControllerHotelRoomSelectionBindingImpl;
import com.example.hotels.databinding.HotelItemCardBinding;
import com.example.hotels.databinding.NuHotelFilterGridLayoutBindingImpl;
import com.example.hotels.databinding.NuHotelFilterListLayoutBindingImpl;
import com.example.hotels.databinding.NuHotelFilterSliderLayoutBindingImpl;
import com.example.hotels.databinding.NuFilterListCardBindingImpl;
import com.example.hotels.databinding.HotelGridFilterItemBinding;
import com.example.hotels.databinding.HotelSortBindingImpl;
import com.example.hotels.databinding.NuSortListCardBindingImpl;
import com.example.hotels.databinding.HotelGalleryBindingImpl;
import com.example.hotels.databinding.GalleryThumbnailBindingImpl;
import com.example.hotels.databinding.NuControllerHotelGalleryPreviewBindingImpl;
import com.example.hotels.databinding.GalleryBinding;
import com.example.hotels.databinding.HotelSummaryToolbarBinding;
import com.example.hotels.databinding.HotelGalleryItemBinding;
import com.example.hotels.databinding.NuToolbarHotelRoomSelectionBindingImpl;
import com.example.hotels.databinding.FilterHeaderBinding;
import com.example.hotels.databinding.HotelDateSelectBinding;
import com.example.hotels.databinding.HotelFilterBinding;
import com.example.hotels.databinding.HotelListingBinding;
import com.example.hotels.databinding.NuHotelFilterBoxBindingImpl;
import com.example.hotels.databinding.NuHotelListingToolbarBindingImpl;
import com.example.hotels.databinding.NuHotelSortBoxBindingImpl;
import com.example.hotels.databinding.NuControllerHotelBookingBindingImpl;
import com.example.hotels.databinding.NuDateControllerViewBindingImpl;
import com.example.hotels.databinding.NuToolbarHotelModifySearchBindingImpl;
import com.example.hotels.databinding.RecentSearchListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the hotel module's binding layouts to their generated binding classes, and layout tags back to
 * layout ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constructor shape shared by every binding class registered below, so each entry can be a
   * method reference such as HotelSearchBinding::new. create receives the component and root view
   * that getDataBinder was given.
   */
  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View view);
  }

  /**
   * Layout id to factory. SparseArray keys by primitive int without boxing, and get returns null
   * for an id never registered, which getDataBinder reads as a layout this mapper doesn't handle.
   */
  private static final SparseArray<Factory> BINDINGS = new SparseArray<>();
  /**
   * Expected root tag to layout id. getDataBinder uses it to check a view against the requested
   * id, and getLayoutId uses it to turn a tag into an id.
   */
  private static final Map<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>();

  /**
   * Registers one layout in both maps under the same id. Both puts replace any earlier entry with
   * the same key, so a repeated id keeps only the last factory, and a repeated name keeps only the
   * last id.
   */
  private static void add(String name, int layoutId, Factory factory) {
    BINDINGS.put(layoutId, factory);
    // Builds the tag the layout's root view is expected to carry; for example, "nu_hotel_sort_box"
    // becomes "layout/nu_hotel_sort_box_0". The exact string matters because getDataBinder
    // compares it by equality.
    LAYOUT_IDS_BY_TAG.put("layout/" + name + "_0", layoutId);
  }

  static {
    // The two map initializers above run first because they precede this block in the source;
    // placed after it, add would hit null maps. Each entry pairs a layout name with that layout's
    // own R.layout id, so the built tag and the id describe the same layout.
    add("nu_controller_hotel_search", R.layout.nu_controller_hotel_search, FragmentHotelSearchBinding::new);
    add("nu_hotel_search_layout", R.layout.nu_hotel_search_layout, HotelSearchBinding::new);
    add("nu_date_controller_view", R.layout.nu_date_controller_view, NuDateControllerViewBindingImpl::new);
    add("nu_toolbar_hotel_modify_search", R.layout.nu_toolbar_hotel_modify_search, NuToolbarHotelModifySearchBindingImpl::new);
    add("nu_controller_hotel_booking", R.layout.nu_controller_hotel_booking, NuControllerHotelBookingBindingImpl::new);
    add("nu_controller_hotel_listing", R.layout.nu_controller_hotel_listing, HotelListingBinding::new);
    add("nu_hotel_listing_toolbar", R.layout.nu_hotel_listing_toolbar, NuHotelListingToolbarBindingImpl::new);
    add("nu_hotel_sort_box", R.layout.nu_hotel_sort_box, NuHotelSortBoxBindingImpl::new);
    add("nu_hotel_filter_box", R.layout.nu_hotel_filter_box, NuHotelFilterBoxBindingImpl::new);
    add("nu_hotel_sold_out_layout", R.layout.nu_hotel_sold_out_layout, HotelDateSelectBinding::new);
    add("nu_controller_hotel_filter", R.layout.nu_controller_hotel_filter, HotelFilterBinding::new);
    add("nu_filter_toolbar", R.layout.nu_filter_toolbar, FilterHeaderBinding::new);
    add("nu_controller_hotel_summary", R.layout.nu_controller_hotel_summary, HotelSummaryBinding::new);
    add("nu_toolbar_summary", R.layout.nu_toolbar_summary, ToolbarSummaryBindingImpl::new);
    add("nu_layout_hotel_summary_picture", R.layout.nu_layout_hotel_summary_picture, HotelSummaryGalleryBinding::new);
    add("nu_layout_hotel_detail_card", R.layout.nu_layout_hotel_detail_card, NuLayoutHotelDetailCardBindingImpl::new);
    add("nu_trip_advisor_rating_badge", R.layout.nu_trip_advisor_rating_badge, TripAdvisorBadgeBinding::new);
    add("nu_hotel_summary_amenities", R.layout.nu_hotel_summary_amenities, AmenityListBinding::new);
    add("nu_layout_hotel_summary_policy", R.layout.nu_layout_hotel_summary_policy, HotelSummaryPolicyBinding::new);
    add("nu_hotel_summary_booking_layout", R.layout.nu_hotel_summary_booking_layout, NuHotelSummaryBookingLayoutBindingImpl::new);
    add("nu_layout_hotel_summary_direction", R.layout.nu_layout_hotel_summary_direction, NuLayoutHotelSummaryDirectionBindingImpl::new);
    add("nu_controller_hotel_booking_preview", R.layout.nu_controller_hotel_booking_preview, HotelCartReviewBindingImpl::new);
    add("nu_toolbar_cart_review", R.layout.nu_toolbar_cart_review, SummaryDetailBindingImpl::new);
    add("nu_layout_booking_preview", R.layout.nu_layout_booking_preview, BookingPreviewBinding::new);
    add("nu_layout_traveller_details", R.layout.nu_layout_traveller_details, BookingFormBinding::new);
    add("nu_layout_contact_details", R.layout.nu_layout_contact_details, ContactDetailBinding::new);
    add("nu_layout_booking_coupon", R.layout.nu_layout_booking_coupon, BookingViewBindingImpl::new);
    add("nu_layout_traveller_selection", R.layout.nu_layout_traveller_selection, TravellerSelectionBinding::new);
    add("nu_controller_booking_details", R.layout.nu_controller_booking_details, NuControllerBookingDetailsBindingImpl::new);
    add("nu_cancel_policy_toolbar", R.layout.nu_cancel_policy_toolbar, NuCancelPolicyToolbarBindingImpl::new);
    add("nu_layout_booking_hotel_info", R.layout.nu_layout_booking_hotel_info, BookingHotelInfoBindingImpl::new);
    add("nu_layout_check_in_out", R.layout.nu_layout_check_in_out, CheckInOutBindingImpl::new);
    add("nu_layout_booking_room_details", R.layout.nu_layout_booking_room_details, BookingRoomDetailsBindingImpl::new);
    add("nu_layout_booking_amenities", R.layout.nu_layout_booking_amenities, BookingAmenitiesBindingImpl::new);
    add("nu_layout_booking_partner", R.layout.nu_layout_booking_partner, BookingPartnerBindingImpl::new);
    add("nu_controller_cancellation_policy", R.layout.nu_controller_cancellation_policy, CancellationPolicyBindingImpl::new);
    add("nu_controller_booking_cancellation", R.layout.nu_controller_booking_cancellation, NuControllerBookingCancellationBindingImpl::new);
    add("nu_layout_cancel_hotel_info", R.layout.nu_layout_cancel_hotel_info, CancelHotelInfoBindingImpl::new);
    add("nu_controller_booking_cancelled", R.layout.nu_controller_booking_cancelled, NuControllerBookingCancelledBindingImpl::new);
    add("nu_controller_booking_cancelled_summary", R.layout.nu_controller_booking_cancelled_summary, CancelledSummaryBinding::new);
    add("nu_toolbar_hotel_booking_cancel", R.layout.nu_toolbar_hotel_booking_cancel, NuToolbarHotelBookingCancelBindingImpl::new);
    add("nu_cancel_booking_hotel_card", R.layout.nu_cancel_booking_hotel_card, HotelRowBinding::new);
    add("nu_hotel_room_guest_controller", R.layout.nu_hotel_room_guest_controller, RoomGuestBinding::new);
    add("nu_room_guest_card", R.layout.nu_room_guest_card, RoomGuestItemBinding::new);
    add("nu_controller_hotel_change_traveller", R.layout.nu_controller_hotel_change_traveller, TravellerSelectionBinding2::new);
    add("nu_traveller_selection_card", R.layout.nu_traveller_selection_card, TravellerItemBinding::new);
    add("nu_controller_hotel_summary_amenity", R.layout.nu_controller_hotel_summary_amenity, HotelSummaryAmenityBindingImpl::new);
    add("nu_hotel_summary_amenity_list_card", R.layout.nu_hotel_summary_amenity_list_card, AmenityBinding::new);
    add("nu_controller_hotel_room_selection", R.layout.nu_controller_hotel_room_selection, NuControllerHotelRoomSelectionBindingImpl::new);
    add("nu_toolbar_hotel_room_selection", R.layout.nu_toolbar_hotel_room_selection, NuToolbarHotelRoomSelectionBindingImpl::new);
    add("nu_controller_hotel_gallery_page", R.layout.nu_controller_hotel_gallery_page, GalleryBinding::new);
    add("nu_toolbar_hotel_gallery", R.layout.nu_toolbar_hotel_gallery, HotelSummaryToolbarBinding::new);
    add("nu_controller_hotel_gallery", R.layout.nu_controller_hotel_gallery, HotelGalleryBindingImpl::new);
    add("nu_gallery_thumbnail_card", R.layout.nu_gallery_thumbnail_card, GalleryThumbnailBindingImpl::new);
    add("nu_controller_hotel_gallery_preview", R.layout.nu_controller_hotel_gallery_preview, NuControllerHotelGalleryPreviewBindingImpl::new);
    add("nu_hotel_gallery_preview_card", R.layout.nu_hotel_gallery_preview_card, HotelGalleryItemBinding::new);
    add("nu_controller_hotel_sort", R.layout.nu_controller_hotel_sort, HotelSortBindingImpl::new);
    add("nu_sort_list_card", R.layout.nu_sort_list_card, NuSortListCardBindingImpl::new);
    add("nu_hotel_filter_grid_layout", R.layout.nu_hotel_filter_grid_layout, NuHotelFilterGridLayoutBindingImpl::new);
    add("nu_hotel_filter_list_layout", R.layout.nu_hotel_filter_list_layout, NuHotelFilterListLayoutBindingImpl::new);
    add("nu_hotel_filter_slider_layout", R.layout.nu_hotel_filter_slider_layout, NuHotelFilterSliderLayoutBindingImpl::new);
    add("nu_filter_list_card", R.layout.nu_filter_list_card, NuFilterListCardBindingImpl::new);
    add("nu_filter_grid_card", R.layout.nu_filter_grid_card, HotelGridFilterItemBinding::new);
    add("nu_hotel_listing_card", R.layout.nu_hotel_listing_card, HotelItemCardBinding::new);
    add("nu_recent_searches_layout", R.layout.nu_recent_searches_layout, RecentSearchListBindingImpl::new);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the two mappers added below; each call builds fresh instances and nothing here
    // caches them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters module's own mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of an SDK module that the hotel bindings draw their view types from.
    result.add(new com.ralnotec.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null rather than failing for a layout id this mapper never registered. For a
   * registered id, a view without the matching tag is a hard failure.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Factory factory = BINDINGS.get(layoutId);
    if (factory == null) {
      return null;
    }
    // The root view's plain tag must be the string add built for this layout.
    // BookingAmenitiesBindingImpl, for one, sets it to null in its constructor, so the same view
    // cannot pass this check a second time.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // containsKey runs first, so the get that follows never returns null, which comparing with the
    // int layoutId would otherwise unbox into a NullPointerException. A tag that isn't a String
    // fails here, and so does another registered layout's tag, such as
    // "layout/nu_hotel_filter_box_0" passed with the sort box id.
    if (!LAYOUT_IDS_BY_TAG.containsKey(tag) || LAYOUT_IDS_BY_TAG.get(tag) != layoutId) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    // Reached only once the id has a factory and the tag names that same id.
    return factory.create(component, view);
  }

  /**
   * Returns null for every layout id, the same answer the single-view overload gives for an id it
   * doesn't know.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * A null tag and an unregistered tag both come back as 0, so the caller sees the same result for
   * either.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer id = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
