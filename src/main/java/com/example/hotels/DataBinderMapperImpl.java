package com.example.hotels;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.databinding.FragmentHotelSearchBinding;
import com.example.hotels.databinding.HotelSearchBinding;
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
  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View view);
  }

  private static final SparseArray<Factory> BINDINGS = new SparseArray<>();
  private static final Map<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>();

  private static void add(String name, int layoutId, Factory factory) {
    BINDINGS.put(layoutId, factory);
    LAYOUT_IDS_BY_TAG.put("layout/" + name + "_0", layoutId);
  }

  static {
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
    add("nu_recent_searches_layout", R.layout.nu_recent_searches_layout, RecentSearchListBindingImpl::new);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralnotec.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Factory factory = BINDINGS.get(layoutId);
    if (factory == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!LAYOUT_IDS_BY_TAG.containsKey(tag) || LAYOUT_IDS_BY_TAG.get(tag) != layoutId) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    return factory.create(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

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
