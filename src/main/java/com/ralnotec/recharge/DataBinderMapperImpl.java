/*
 * Resolves data bindings for the single layout of this module, nu_layout_abandonent_cart_item,
 * returns null for any other layout, and lists two dependency mappers that cover layouts it does
 * not know.
 */
package com.ralnotec.recharge;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.recharge.databinding.NuLayoutAbandonentCartItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the layout resource ids of the recharge category to their binding classes, and layout tags
 * back to layout ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local index starts at 1 because SparseIntArray.get returns 0 for an id it does not hold,
   * so 0 means "not ours".
   */
  private static final int LAYOUT_NULAYOUTABANDONENTCARTITEM = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nu_layout_abandonent_cart_item, LAYOUT_NULAYOUTABANDONENTCARTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters' mapper and the SDK's own mapper are the dependencies consulted alongside
    // this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralnotec.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, which matches no local index and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId == LAYOUT_NULAYOUTABANDONENTCARTITEM) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The view's tag must equal this exact string; any other tag throws rather than binding a
      // mismatched class.
      if ("layout/nu_layout_abandonent_cart_item_0".equals(tag)) {
        return new NuLayoutAbandonentCartItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for nu_layout_abandonent_cart_item is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this form returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The inverse of the tag check: the known tag gives the layout id, any other tag gives 0.
    return "layout/nu_layout_abandonent_cart_item_0".equals(tag) ? R.layout.nu_layout_abandonent_cart_item : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only binding id 0 has a name, "_all"; every other id gives null.
    return id == 0 ? "_all" : null;
  }
}
