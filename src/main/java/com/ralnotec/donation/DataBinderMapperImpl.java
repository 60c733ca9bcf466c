/*
 * Maps this module's layout resources to their binding classes for androidx data binding.
 * getDataBinder first turns a layout resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string expected
 * for that layout, and only then builds the binding. getLayoutId goes the other way, from tag to
 * resource id, through LayoutTagMap. collectDependencies names the mappers of other modules so
 * their layouts and property ids can also be resolved, and convertBrIdToString turns property ids
 * into names through BrNameMap.
 */
package com.ralnotec.donation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.donation.databinding.NuFooterProgressBarLayoutBindingImpl;
import com.ralnotec.donation.databinding.NuLayoutDonationLandingRecommendedCauseBindingImpl;
import com.ralnotec.donation.databinding.NuProgramNgoCauseItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_NUFOOTERPROGRESSBARLAYOUT = 1;

  private static final int LAYOUT_NULAYOUTDONATIONLANDINGRECOMMENDEDCAUSE = 2;

  private static final int LAYOUT_NUPROGRAMNGOCAUSEITEM = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nu_footer_progress_bar_layout, LAYOUT_NUFOOTERPROGRESSBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nu_layout_donation_landing_recommended_cause, LAYOUT_NULAYOUTDONATIONLANDINGRECOMMENDEDCAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nu_program_ngo_cause_item, LAYOUT_NUPROGRAMNGOCAUSEITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, returned in this order: the base adapters
    // mapper, then the SDK mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralnotec.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layout ids give 0 here and fall through to the null return at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required: a root view without one is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NUFOOTERPROGRESSBARLAYOUT: {
          // Only this exact tag is accepted; any other tag on this layout throws instead of
          // returning null.
          if ("layout/nu_footer_progress_bar_layout_0".equals(tag)) {
            return new NuFooterProgressBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_footer_progress_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NULAYOUTDONATIONLANDINGRECOMMENDEDCAUSE: {
          if ("layout/nu_layout_donation_landing_recommended_cause_0".equals(tag)) {
            return new NuLayoutDonationLandingRecommendedCauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_layout_donation_landing_recommended_cause is invalid. Received: " + tag);
        }
        case  LAYOUT_NUPROGRAMNGOCAUSEITEM: {
          if ("layout/nu_program_ngo_cause_item_0".equals(tag)) {
            return new NuProgramNgoCauseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_program_ngo_cause_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same as a null tag.
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For these layouts the array form only verifies the first view's tag and then returns null in
    // every case, never creating a binding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for ids not put below; only ids 0 to 3 are present.
    return BrNameMap.brNamesById.get(id);
  }

  static final class BrNameMap {
    static final SparseArray<String> brNamesById;
    static {
      brNamesById = new SparseArray<String>(4);
      brNamesById.put(0, "_all");
      brNamesById.put(1, "appName");
      brNamesById.put(2, "mainMenuTitle");
      brNamesById.put(3, "menuItem");
    }
  }

  static final class LayoutTagMap {
    static final HashMap<String, Integer> layoutIdsByTag;

    static {
      layoutIdsByTag = new HashMap<String, Integer>(3);
      layoutIdsByTag.put("layout/nu_footer_progress_bar_layout_0", R.layout.nu_footer_progress_bar_layout);
      layoutIdsByTag.put("layout/nu_layout_donation_landing_recommended_cause_0", R.layout.nu_layout_donation_landing_recommended_cause);
      layoutIdsByTag.put("layout/nu_program_ngo_cause_item_0", R.layout.nu_program_ngo_cause_item);
    }
  }
}
