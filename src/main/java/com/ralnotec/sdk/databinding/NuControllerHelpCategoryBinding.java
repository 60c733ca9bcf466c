/*
 * Exposes the help category layout as final fields: a header, a content frame, the category list,
 * a progress bar, an error view, and the bindings of the included toolbar and no-content layouts.
 * The short inflate and bind overloads add DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.nu_controller_help_category to ViewDataBinding. The fields
 * are set only in the protected constructor, which NuControllerHelpCategoryBindingImpl calls with
 * slots from its mapped array.
 */
package com.ralnotec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.R;

/**
 * Typed references to the views of the nu_controller_help_category layout, set once in the constructor.
 */
public abstract class NuControllerHelpCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ErrorView errorView;

  /**
   * Binding of the included nu_toolbar_layout, not a view; its views are reached through it.
   */
  @NonNull
  public final NuToolbarLayoutBinding toolbarLayout;

  /**
   * Binding of the included nu_layout_no_content_view, reached the same way.
   */
  @NonNull
  public final NuLayoutNoContentViewBinding noContentView;

  /**
   * Arguments follow the slot order the Impl uses, bindings[1] to bindings[7].
   */
  protected NuControllerHelpCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header,
      FrameLayout contentView,
      RecyclerView categoryRv,
      ProgressBar progressBar,
      ErrorView errorView,
      NuToolbarLayoutBinding toolbarLayout,
      NuLayoutNoContentViewBinding noContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.contentView = contentView;
    this.categoryRv = categoryRv;
    this.progressBar = progressBar;
    this.errorView = errorView;
    this.toolbarLayout = toolbarLayout;
    this.noContentView = noContentView;
  }

  @NonNull
  public static NuControllerHelpCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuControllerHelpCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuControllerHelpCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NuControllerHelpCategoryBinding>inflateInternal(inflater, R.layout.nu_controller_help_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuControllerHelpCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuControllerHelpCategoryBinding>inflateInternal(inflater, R.layout.nu_controller_help_category, null, false, component);
  }

  public static NuControllerHelpCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuControllerHelpCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuControllerHelpCategoryBinding) bind(component, view, R.layout.nu_controller_help_category);
  }
}
