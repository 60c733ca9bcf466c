/*
 * Exposes typed references to a container, an image and a title text view for one help-category
 * row; there are no variables to bind. The inflate overloads build the views from
 * nu_item_help_category, and bind wraps a view already built from it. The overloads without a
 * component fill in DataBindingUtil's default component and forward. Each path therefore ends in
 * one ViewDataBinding call that carries this layout id.
 */
package com.ralnotec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralnotec.sdk.R;

/**
 * Typed references to the views of the nu_item_help_category layout, set once in the constructor.
 */
public abstract class NuItemHelpCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Called only by subclasses, with the three views already located; the leading three arguments
   * go unchanged to ViewDataBinding.
   */
  protected NuItemHelpCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout2,
      ImageView logo,
      TextView categoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout2 = layout2;
    this.logo = logo;
    this.categoryTitle = categoryTitle;
  }

  @NonNull
  public static NuItemHelpCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, and the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuItemHelpCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuItemHelpCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is false, a non-null root only lends layout parameters and the row is not
    // added to it.
    return ViewDataBinding.<NuItemHelpCategoryBinding>inflateInternal(inflater, R.layout.nu_item_help_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuItemHelpCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row comes back unattached and without parent layout parameters.
    return ViewDataBinding.<NuItemHelpCategoryBinding>inflateInternal(inflater, R.layout.nu_item_help_category, null, false, component);
  }

  public static NuItemHelpCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemHelpCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class for the existing view, and the result is cast to
    // this type.
    return (NuItemHelpCategoryBinding) bind(component, view, R.layout.nu_item_help_category);
  }
}
